// Stand-in for the B4A runtime (anywheresoftware.b4a.objects), written from the app's calls: a view of any kind.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
