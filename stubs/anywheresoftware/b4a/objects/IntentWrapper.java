// Stand-in for B4A Core's Intent object: wraps an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_SEND = Intent.ACTION_SEND;

	/** An intent with the action and, when {@code uri} is not empty, that data uri. */
	public void Initialize(String action, String uri) {
		Intent intent = new Intent(action);
		if (uri != null && uri.length() > 0) {
			intent.setData(Uri.parse(uri));
		}
		setObject(intent);
	}

	public void SetType(String type) {
		Intent intent = getObject();
		if (intent.getData() != null) {
			intent.setDataAndType(intent.getData(), type);
		} else {
			intent.setType(type);
		}
	}

	public void PutExtra(String name, Object value) {
		Intent intent = getObject();
		if (value instanceof String) {
			intent.putExtra(name, (String) value);
		} else if (value instanceof Parcelable) {
			intent.putExtra(name, (Parcelable) value);
		} else if (value instanceof Serializable) {
			intent.putExtra(name, (Serializable) value);
		} else {
			intent.putExtra(name, String.valueOf(value));
		}
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}

	/** Replaces the intent with a chooser that shows {@code title} and offers the apps that handle it. */
	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
