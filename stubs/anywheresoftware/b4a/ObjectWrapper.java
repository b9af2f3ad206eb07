// Stand-in for the B4A runtime (anywheresoftware.b4a), written from the app's calls: a wrapper of one object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
	void setObject(T object);
}
