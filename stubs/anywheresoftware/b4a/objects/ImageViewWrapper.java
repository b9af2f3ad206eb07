// Stand-in for the B4A runtime (anywheresoftware.b4a.objects), written from the app's calls: an image view, its image
// stretched over it as B4A's default.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView newView(Context context) {
		ImageView v = new ImageView(context);
		v.setScaleType(ImageView.ScaleType.FIT_XY);
		return v;
	}
}
