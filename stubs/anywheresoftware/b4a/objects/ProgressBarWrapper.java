// Stand-in for the B4A runtime (anywheresoftware.b4a.objects), written from the app's calls: a horizontal progress bar (0-100).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	protected ProgressBar newView(Context context) {
		ProgressBar pb = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		pb.setMax(100);
		return pb;
	}

	public void setProgress(int progress) {
		getObject().setProgress(progress);
	}
}
