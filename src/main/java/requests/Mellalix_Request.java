/*
 * Wraps any Volley Request so B4A code can set its parameters, headers, tag, caching and retry
 * policy, read back its state, and submit or cancel it. A request is submitted either through an
 * explicit Mellalix_RequestQueue or, with QuickStart, through the queue kept by MySingleton.
 * Setters that Volley chains are returned as new wrappers around the same request, so the result
 * and this wrapper act on one object.
 */
package requests;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.error.AuthFailureError;

import helper.MySingleton;

import java.util.HashMap;

@BA.ShortName("Mellalix_Request")
public class Mellalix_Request extends AbsObjectWrapper<Request>{

	public Mellalix_Request(){}
	
	public Mellalix_Request(Request request)
	{
		setObject(request);
	}
	
	public int getTimeoutMs()
	{
		return getObject().getTimeoutMs();
	}
	
	public void SetParams(Map in)
	{
		// Each call hands the request a newly built map, with keys and values passed through
		// String.valueOf, so 8 becomes "8".
		java.util.Map<String,String> out = new HashMap<String,String>();
		for (int i = 0; i < in.getSize(); i++) {
			out.put(String.valueOf(in.GetKeyAt(i)),
					String.valueOf(in.GetValueAt(i)));
		}
		getObject().setParams(out);
	}
	
	public void SetHeaders(Map in)
	{
		// Built the same way as in SetParams.
		java.util.Map<String,String> out = new HashMap<String,String>();
		for (int i = 0; i < in.getSize(); i++) {
			out.put(String.valueOf(in.GetKeyAt(i)),
					String.valueOf(in.GetValueAt(i)));
		}
		getObject().setHeaders(out);
	}
	
	public Map GetHeaders() throws AuthFailureError
	{
		return MySingleton.getBasicMap(getObject().getHeaders());
	}
	
	public void setSequence(int sequence)
	{
		getObject().setSequence(sequence);
	}
	
	public String getEncodedUrlParams() throws AuthFailureError
	{
		return getObject().getEncodedUrlParams();
	}
	
	public boolean ShouldOverridePatch()
	{
		return getObject().shouldOverridePatch();
	}
	
	public boolean getHasHadResponseDelivered()
	{
		return getObject().hasHadResponseDelivered();
	}
	
	public int getMethod()
	{
		return getObject().getMethod();
	}
	public int getTrafficStatsTag()
	{
		return getObject().getTrafficStatsTag();
	}
	
	
	public int getSequence()
	{
		return getObject().getSequence();
	}
	
	public String getBodyContentType()
	{
		return getObject().getBodyContentType();
	}
	
	public String getCacheKey()
	{
		return getObject().getCacheKey();
	}
	
	public String getUrl()
	{
		return getObject().getUrl();
	}
	
	public Object getTag()
	{
		return getObject().getTag();
	}
	
	public Mellalix_Request SetTag(Object tag)
	{
		return new Mellalix_Request(getObject().setTag(tag));
	}
	
	public void SetShouldCache(boolean shouldCache)
	{
		getObject().setShouldCache(shouldCache);
	}
	
	public void MarkDelivered()
	{
		getObject().markDelivered();
	}
	
	public void AddMarker(String tag)
	{
		getObject().addMarker(tag);
	}
	
	public boolean getShouldCache()
	{
		return getObject().shouldCache();
	}
	
	public boolean getIsCanceled()
	{
		return getObject().isCanceled();
	}
	
	public void SetRequestQueue(Mellalix_RequestQueue requestQueue)
	{
		getObject().setRequestQueue(requestQueue.getObject());
	}
	
	public void QuickStart()
	{
		// Submits through MySingleton's shared queue, so no Mellalix_RequestQueue is needed.
		MySingleton.getmInstance().AddToRequestQueue(getObject());
	}
	
	public byte[] getBody() throws AuthFailureError
	{
		return getObject().getBody();
	}

	public Mellalix_Request SetRetryPolicy(int timeOut,int retrys,float backOffMultiMultiplier)
	{
		// Volley's DefaultRetryPolicy grows the timeout by the current timeout times the
		// multiplier on each retry: 2500 ms, 1 retry and 1.0 give a first try of 2500 ms and a
		// retry of 5000 ms.
		return new Mellalix_Request(getObject().setRetryPolicy(new DefaultRetryPolicy(timeOut, retrys, backOffMultiMultiplier)));
	}
	
	public void Cancel()
	{
		getObject().cancel();
	}
}
