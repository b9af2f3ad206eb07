// Stand-in for the B4A runtime (anywheresoftware.b4a), written from the app's calls: what every activity module implements.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
