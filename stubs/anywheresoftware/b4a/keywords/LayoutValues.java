// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords), written from the app's calls: what LoadLayout returns
// and designer scripts receive; nothing in the app reads it.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
