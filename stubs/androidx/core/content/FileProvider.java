// Stand-in for AndroidX's FileProvider: serves the app's external files folder (Context.getExternalFilesDir(null))
// under the root name "external_files": content://<authority>/external_files/<path relative to that folder>.
// getUriForFile builds such a Uri; the provider (declared in the manifest with the same authority) resolves it back
// to the file for openFile, query (display name and size), getType and delete.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
	public static final String ROOT_NAME = "external_files";

	/** The folder served: the app's external files folder. */
	private static File root(Context context) throws IOException {
		File dir = context.getExternalFilesDir(null);
		if (dir == null) {
			throw new IOException("No external files folder");
		}
		return dir.getCanonicalFile();
	}

	/** content://authority/external_files/relative/path; the file must be inside the folder served. */
	public static Uri getUriForFile(Context context, String authority, File file) {
		String path;
		String rootPath;
		try {
			path = file.getCanonicalPath();
			rootPath = root(context).getPath();
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
		}
		String relative;
		if (path.equals(rootPath)) {
			relative = "";
		} else if (path.startsWith(rootPath + File.separator)) {
			relative = path.substring(rootPath.length() + 1);
		} else {
			throw new IllegalArgumentException("Failed to find configured root that contains " + path);
		}
		return new Uri.Builder().scheme("content").authority(authority)
				.encodedPath("/" + Uri.encode(ROOT_NAME) + "/" + Uri.encode(relative, "/")).build();
	}

	/** The file a Uri of this provider names; FileNotFoundException when it names none inside the folder. */
	File getFileForUri(Uri uri) throws FileNotFoundException {
		String path = uri.getEncodedPath();
		if (path == null) {
			throw new FileNotFoundException("No path: " + uri);
		}
		if (path.startsWith("/")) {
			path = path.substring(1);
		}
		int slash = path.indexOf('/');
		String rootName = Uri.decode(slash < 0 ? path : path.substring(0, slash));
		if (!ROOT_NAME.equals(rootName)) {
			throw new FileNotFoundException("Unable to find configured root for " + uri);
		}
		try {
			File root = root(getContext());
			File file = slash < 0 ? root : new File(root, Uri.decode(path.substring(slash + 1))).getCanonicalFile();
			if (!file.equals(root) && !file.getPath().startsWith(root.getPath() + File.separator)) {
				throw new SecurityException("Resolved path jumped beyond configured root");
			}
			return file;
		} catch (IOException e) {
			throw new FileNotFoundException("Failed to resolve " + uri);
		}
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(getFileForUri(uri), ParcelFileDescriptor.parseMode(mode));
	}

	/** One row with the columns asked for among display name and size (both when none is asked). */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		File file;
		try {
			file = getFileForUri(uri);
		} catch (FileNotFoundException e) {
			return null;
		}
		if (projection == null) {
			projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
		}
		String[] cols = new String[projection.length];
		Object[] values = new Object[projection.length];
		int n = 0;
		for (String col : projection) {
			if (OpenableColumns.DISPLAY_NAME.equals(col)) {
				cols[n] = col;
				values[n++] = file.getName();
			} else if (OpenableColumns.SIZE.equals(col)) {
				cols[n] = col;
				values[n++] = file.length();
			}
		}
		String[] c = new String[n];
		Object[] v = new Object[n];
		System.arraycopy(cols, 0, c, 0, n);
		System.arraycopy(values, 0, v, 0, n);
		MatrixCursor cursor = new MatrixCursor(c, 1);
		cursor.addRow(v);
		return cursor;
	}

	/** From the file's extension; application/octet-stream when unknown. */
	@Override
	public String getType(Uri uri) {
		String name = uri.getLastPathSegment();
		int dot = name == null ? -1 : name.lastIndexOf('.');
		if (dot >= 0) {
			String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
			if (mime != null) {
				return mime;
			}
		}
		return "application/octet-stream";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("No external inserts");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("No external updates");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		try {
			return getFileForUri(uri).delete() ? 1 : 0;
		} catch (FileNotFoundException e) {
			return 0;
		}
	}
}
