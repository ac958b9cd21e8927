// Stand-in for B4A's ContentResolver library: queries the application's android.content.ContentResolver.
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper extends AbsObjectWrapper<ContentResolver> {

	public void Initialize(String eventName) {
		setObject(BA.applicationContext.getContentResolver());
	}

	/** The rows of the provider; the cursor stays uninitialized when the provider returns none. */
	public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		Cursor c = getObject().query(uri.getObject(), projection, selection, selectionArgs, sortOrder);
		SQL.CursorWrapper cursor = new SQL.CursorWrapper();
		cursor.setObject(c);
		return cursor;
	}

	public static class UriWrapper extends AbsObjectWrapper<Uri> {

		public void Parse(String uri) {
			setObject(Uri.parse(uri));
		}
	}
}
