// Stand-in for agraham's Dialogs library: InputDialog, a modal dialog with a text field, and its ColorPickerDialog.
// Show returns only when the user has answered: it runs the main queue's messages itself until then.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.lang.reflect.Method;

/**
 * Show builds an AlertDialog around an EditText or a colour-picker box. showModal then blocks by
 * calling MessageQueue's non-public next through reflection and dispatching each message until a
 * button sets the result. A dismissal without a press gives DialogResponse.CANCEL, and buttons
 * with empty text are left out. After the loop the typed text or the slider colour is read back
 * into the object, so getInput and getRGB hold it even when the user cancelled.
 */
public class InputDialog {
	public static final int INPUT_TYPE_TEXT = android.text.InputType.TYPE_CLASS_TEXT;
	public static final int INPUT_TYPE_NUMBERS = android.text.InputType.TYPE_CLASS_NUMBER;
	private String input = "";
	private String hint = "";
	private int hintColor = 0xFF888888;
	private int inputType = INPUT_TYPE_TEXT;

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
	public static int showModal(AlertDialog.Builder b, String positive, String cancel, String negative, Bitmap icon, BA ba) {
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

	/** A modal colour picker: a swatch of the colour and one SeekBar (0-255) for each of red, green and blue. */
	public static class ColorPickerDialog {
		private int rgb = 0xFF000000;

		/** The colour chosen (opaque). */
		public int getRGB() {
			return rgb;
		}

		/** The colour the sliders start from. */
		public void setRGB(int color) {
			rgb = 0xFF000000 | color;
		}

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			android.content.Context context = ba.getActivityBA().activity;
			LinearLayout box = new LinearLayout(context);
			box.setOrientation(LinearLayout.VERTICAL);
			int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
			box.setPadding(pad, pad, pad, pad);
			final View swatch = new View(context);
			swatch.setBackgroundColor(rgb);
			box.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * pad));
			final SeekBar[] bars = new SeekBar[3];
			String[] names = {"R", "G", "B"};
			SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
					swatch.setBackgroundColor(colorOf(bars));
				}

				@Override
				public void onStartTrackingTouch(SeekBar sb) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar sb) {
				}
			};
			for (int i = 0; i < 3; i++) {
				TextView label = new TextView(context);
				label.setText(names[i]);
				box.addView(label);
				bars[i] = new SeekBar(context);
				bars[i].setMax(255);
				bars[i].setProgress((rgb >> (16 - 8 * i)) & 0xFF);
				bars[i].setTag(names[i]);
				box.addView(bars[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			for (SeekBar bar : bars) {
				bar.setOnSeekBarChangeListener(listener);
			}
			AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setView(box);
			int result = showModal(b, positive, cancel, negative, icon, ba);
			rgb = colorOf(bars);
			return result;
		}

		private static int colorOf(SeekBar[] bars) {
			return 0xFF000000 | (bars[0].getProgress() << 16) | (bars[1].getProgress() << 8) | bars[2].getProgress();
		}
	}
}
