/*
 * Adds multipart upload calls to a Volley request wrapper: files, string parameters and typed
 * parts go to the MultiPartRequest, and upload progress can be raised to B4A as an event named
 * after the eventName given at construction.
 */
package requests;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.request.MultiPartRequest;

import helper.MySingleton;

@BA.ShortName("Mellalix_MultiPartRequest")
public class Mellalix_MultiPartRequest extends Mellalix_Request{
	private MultiPartRequest multiPartRequest;
	private String EventName;
	
	public Mellalix_MultiPartRequest()
	{
		
	}

	/**
	 * The request must be a MultiPartRequest, or the cast throws ClassCastException; the same
	 * object is both the wrapped request and the target of every multipart call here. The methods
	 * here need this constructor, since the no-argument one leaves multiPartRequest unset.
	 */
	public Mellalix_MultiPartRequest(Request request,String eventName)
	{
		setObject(request);
		multiPartRequest = (MultiPartRequest) request;
		EventName = eventName;
	}
	
	public void AddFile(String name,String file)
	{
		multiPartRequest.addFile(name, file);
	}
	
	public void AddStringParam(String key,String value)
	{
		this.multiPartRequest.addStringParam(key,value);
	}

	public void setFixedStreamingMode(boolean value)
	{
		multiPartRequest.setFixedStreamingMode(value);
	}
	
	public boolean getFixedStreamingMode()
	{
		return multiPartRequest.isFixedStreamingMode();
	}
	
	public String getGetProtocolCharset()
	{
		return multiPartRequest.getProtocolCharset();
	}
	
	public Map getGetFilesToUpload()
	{
		return MySingleton.getBasicMap(multiPartRequest.getFilesToUpload());
	}
	
	public Map getGetMultipartParams()
	{
		return MySingleton.getBasicMap(multiPartRequest.getMultipartParams());
	}
	
	public void AddMultipartParam(String key,String contentType,String value)
	{
		this.multiPartRequest.addMultipartParam(key,contentType,value);
	}
	
	/**
	 * With fire false no listener is set. The event goes through raiseEventFromDifferentThread
	 * because the listener may be called from a worker thread, and it carries the transferred and
	 * total byte counts as its two arguments.
	 */
	public void SetOnProgressListener(final BA ba,boolean fire)
	{
		if(fire)
		{
			this.multiPartRequest.setOnProgressListener(new Response.ProgressListener() {
				
				@Override
				public void onProgress(long transferredBytes, long totalSize) {
					// progress is only reported when the total size is known
					if(totalSize != -1)
					{
						ba.raiseEventFromDifferentThread(getObject(), null, 2, EventName+"_onprogress", true, new Object[] { transferredBytes,totalSize });
					}
				}
			});
		}
	}
}
