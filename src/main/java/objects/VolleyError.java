/*
 * Wraps a Volley error so B4A code can read its message, stack trace and timing, and reach the
 * server response as a Mellalix_NetworkResponse.
 */
package objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("VolleyError")
public class VolleyError extends AbsObjectWrapper<com.android.volley.error.VolleyError>{
	public VolleyError()
	{
		
	}
	
	public boolean IsInitialized()
	{
		return super.IsInitialized();
	}
	
	public VolleyError(com.android.volley.error.VolleyError error)
	{
		setObject(error);
	}

	public long getNetworkTimeMs() {
		return getObject().getNetworkTimeMs();
	}

	public void setNetworkTimeMs(long networkTimeMs) {
		getObject().setNetworkTimeMs(networkTimeMs);
	}
	
	public Mellalix_NetworkResponse getNetworkResponse()
	{
		// Builds a new wrapper on each call around the error's networkResponse field, holding
		// whatever that field holds, null included.
		return new Mellalix_NetworkResponse(getObject().networkResponse);
	}
	
	public String getMessage()
	{
		return getObject().getMessage();
	}
	
	public StackTraceElement[] getStackTrace()
	{
		return getObject().getStackTrace();
	}
	
	public String getLocalizedMessage()
	{
		return getObject().getLocalizedMessage();
	}
	
	public String getToString()
	{
		return getObject().toString();
	}
}
