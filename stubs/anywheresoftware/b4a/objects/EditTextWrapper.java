// Stand-in for B4A Core's EditTextWrapper: an EditText raising <event>_enterpressed and <event>_focuschanged(hasFocus).
package anywheresoftware.b4a.objects;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/**
 * Wraps an EditText whose listeners are attached only when the event name is non-empty and the
 * matching sub exists.
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText createView(BA ba) {
		return new EditText(ba.context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (eventName.length() == 0) {
			return;
		}
		if (ba.subExists(eventName + "_enterpressed")) {
			getObject().setOnEditorActionListener((v, actionId, event) -> {
				ba.raiseEvent(v, eventName + "_enterpressed");
				return false;
			});
		}
		if (ba.subExists(eventName + "_focuschanged")) {
			getObject().setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(v, eventName + "_focuschanged", hasFocus));
		}
	}

	/** Shows "Done" on the keyboard's action key. */
	public void setForceDoneButton(boolean done) {
		getObject().setImeOptions(done ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}
}
