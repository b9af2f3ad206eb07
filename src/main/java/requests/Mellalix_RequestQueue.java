/*
 * Wraps a Volley RequestQueue so B4A code can start and stop it, add Mellalix_Request objects,
 * cancel requests by tag, and clear all of its cache or one entry.
 */
package requests;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.android.volley.RequestQueue;

@BA.ShortName("Mellalix_RequestQueue")
public class Mellalix_RequestQueue extends AbsObjectWrapper<RequestQueue>{
	public Mellalix_RequestQueue() {

	}

	public Mellalix_RequestQueue(RequestQueue que) {
		setObject(que);
	}

	public void Add(Mellalix_Request request) {
		getObject().add(request.getObject());
	}

	public void CancelAll(Object tag) {
		// Cancels each request in the queue whose tag is the same object as tag, as set through
		// SetTag.
		getObject().cancelAll(tag);
	}

	public int getSequenceNumber() {
		return getObject().getSequenceNumber();
	}

	public void Start() {
		getObject().start();
	}

	public void Stop() {
		getObject().stop();
	}
	
	public void ClearCache()
	{
		getObject().getCache().clear();
	}
	
	public void RemoveCache(String key)
	{
		getObject().getCache().remove(key);
	}
}
