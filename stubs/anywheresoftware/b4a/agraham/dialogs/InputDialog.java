// Stand-in for agraham's Dialogs library: InputDialog, a modal dialog with a text field. Show returns only when the
// user has answered: it runs the main queue's messages itself until then.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.lang.reflect.Method;

public class InputDialog {
	private String input = "";
	private String hint = "";
	private int hintColor = 0xFF888888;
	private int inputType = 1;

	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setHintColor(int color) {
		this.hintColor = color;
	}

	public void setInputType(int type) {
		this.inputType = type;
	}

	public int Show(String message, String title, String positive, String cancel, String negative, BA ba,
			Bitmap icon) {
		final EditText edit = new EditText(ba.context);
		edit.setInputType(inputType);
		edit.setText(input);
		edit.setHint(hint);
		edit.setHintTextColor(hintColor);
		AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivityBA().activity).setTitle(title)
				.setMessage(message).setView(edit);
		int result = showModal(b, positive, cancel, negative, icon, ba);
		input = edit.getText().toString();
		return result;
	}

	/** Shows the dialog and dispatches the main queue's messages until a button is pressed or it is dismissed. */
	static int showModal(AlertDialog.Builder b, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = {Integer.MIN_VALUE};
		android.content.DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
		if (positive.length() > 0) {
			b.setPositiveButton(positive, click);
		}
		if (cancel.length() > 0) {
			b.setNeutralButton(cancel, click);
		}
		if (negative.length() > 0) {
			b.setNegativeButton(negative, click);
		}
		if (icon != null) {
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		}
		b.setOnDismissListener(d -> {
			if (result[0] == Integer.MIN_VALUE) {
				result[0] = DialogResponse.CANCEL;
			}
		});
		AlertDialog dialog = b.create();
		dialog.show();
		try {
			MessageQueue queue = Looper.getMainLooper().getQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (result[0] == Integer.MIN_VALUE) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null) {
					break;
				}
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		return result[0];
	}
}
