// Stand-in for B4A Core's ProgressBarWrapper: a horizontal ProgressBar from 0 to 100.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	protected ProgressBar createView(BA ba) {
		ProgressBar pb = new ProgressBar(ba.context, null, android.R.attr.progressBarStyleHorizontal);
		pb.setIndeterminate(false);
		pb.setMax(100);
		return pb;
	}

	public int getProgress() {
		return getObject().getProgress();
	}

	public void setProgress(int progress) {
		getObject().setProgress(progress);
	}
}
