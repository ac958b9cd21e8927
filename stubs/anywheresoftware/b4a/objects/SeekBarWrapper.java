// Stand-in for B4A Core's SeekBarWrapper: a SeekBar raising <event>_valuechanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	protected SeekBar createView(BA ba) {
		SeekBar sb = new SeekBar(ba.context);
		sb.setMax(100);
		return sb;
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (eventName.length() > 0 && ba.subExists(eventName + "_valuechanged")) {
			getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
					ba.raiseEvent(sb, eventName + "_valuechanged", progress, fromUser);
				}

				@Override
				public void onStartTrackingTouch(SeekBar sb) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar sb) {
				}
			});
		}
	}

	public int getMax() {
		return getObject().getMax();
	}

	public void setMax(int max) {
		getObject().setMax(max);
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}
}
