/*
 * Wraps a Volley NetworkResponse so B4A code can build one from raw bytes, headers, status and
 * timing, and read those fields back. Headers cross between B4A Map and java.util.Map in both
 * directions. getMap flattens a B4A Map to string pairs when a response is built, and getHeaders
 * copies the response's headers into a new B4A Map on each call.
 */
package objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.android.volley.NetworkResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

@BA.ShortName("Mellalix_NetworkResponse")
public class Mellalix_NetworkResponse extends
		AbsObjectWrapper<NetworkResponse> implements Serializable{

	/**
	 * Leaves no response wrapped; one of the Initialize methods or the one-argument constructor
	 * supplies it.
	 */
	public Mellalix_NetworkResponse() {

	}

	public Mellalix_NetworkResponse(NetworkResponse response) {
		setObject(response);
	}

	public void Initialize(byte[] data) {
		setObject(new NetworkResponse(data));
	}

	public void Initialize2(byte[] data, Map headers) {
		setObject(new NetworkResponse(data, getMap(headers)));
	}

	public void Initialize3(int statusCode, byte[] data, Map headers,
			boolean notModified) {
		setObject(new NetworkResponse(statusCode, data, getMap(headers),
				notModified));
	}

	public void Initialize4(int statusCode, byte[] data, Map headers,
			boolean notModified, long networkTimeMs) {
		setObject(new NetworkResponse(statusCode, data, getMap(headers),
				notModified, networkTimeMs));
	}

	public int getStatusCode() {
		return getObject().statusCode;
	}

	public byte[] getData() {
		return getObject().data;
	}

	public long getNetworkTimeMs() {
		return getObject().networkTimeMs;
	}

	public boolean getNotModified() {
		return getObject().notModified;
	}

	public Map getHeaders() {
		java.util.Map<String, String> h = getObject().headers;
		Map out = new Map();
		out.Initialize();

		Set set = h.keySet();
		Iterator iter = set.iterator();
		while(iter.hasNext())
		{
			String key = (String) iter.next();
			out.Put(key, h.get(key));
		}
		
		return out;
	}

	private java.util.Map<String, String> getMap(Map in) {
		java.util.Map<String, String> out = new HashMap<String, String>();
		// Keys and values go through String.valueOf, so a numeric header value 30 becomes "30";
		// keys with the same string form keep the later value.
		for (int i = 0; i < in.getSize(); i++) {
			out.put(String.valueOf(in.GetKeyAt(i)),
					String.valueOf(in.GetValueAt(i)));
		}

		return out;
	}
}
