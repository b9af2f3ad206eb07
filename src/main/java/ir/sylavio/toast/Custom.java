/*
 * Wraps one Toast made by CreateNew, and each setter returns this so calls can be chained before
 * show.
 */
package ir.sylavio.toast;

import android.view.View;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

/** A toast that shows a view of the app's own. */
@BA.ShortName("CustomToast")
public class Custom {

    Toast toast;

    /**
     * Must run before any other method, since they all use this toast. Calling it again starts a
     * fresh toast without the earlier view or duration.
     */
    public Custom CreateNew(BA ba) {
        toast = new Toast(ba.context);
        return this;
    }

    public int LENGTH_LONG() {
        return Toast.LENGTH_LONG;
    }

    public Custom setDuration(int duration) {
        toast.setDuration(duration);
        return this;
    }

    @SuppressWarnings("deprecation")
    public Custom setView(View view) {
        toast.setView(view);
        return this;
    }

    @SuppressWarnings("deprecation")
    public View getgetView() {
        return toast.getView();
    }

    public void show() {
        toast.show();
    }
}
