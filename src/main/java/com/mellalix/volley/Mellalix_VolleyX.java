/*
 * Builds Volley requests for B4A code and reports their outcome as B4A events named from the
 * lowercased prefix given to Initialize, such as prefix_onresponse or prefix_onerrorresponse. Each
 * builder method replaces the request held by this wrapper through setObject and returns a fresh
 * wrapper around it, so one instance holds only the most recently built request. Requests go
 * either to the shared MySingleton queue or, with AddToRequestQueueSSL, to a queue owned by this
 * instance whose connections anchor trust in a certificate bundled as a raw resource. Initialize
 * must run first, since every listener reads ba and EventName when it fires.
 */
package com.mellalix.volley;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.StrictMode;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.cache.plus.ImageRequest;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.DownloadRequest;
import com.android.volley.request.JsonArrayRequest;
import com.android.volley.request.JsonObjectRequest;
import com.android.volley.request.SimpleMultiPartRequest;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import helper.MySingleton;
import helper.VolleyMultipartRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import objects.Mellalix_JSONArray;
import objects.Mellalix_JSONObject;

import org.json.JSONArray;
import org.json.JSONObject;

import requests.Mellalix_MultiPartRequest;
import requests.Mellalix_Request;
import requests.Mellalix_RequestQueue;

@BA.ShortName("Mellalix_VolleyX")
@BA.Version(1.30f)
public class Mellalix_VolleyX extends AbsObjectWrapper<Request<?>> {
 
	private String EventName;
	public BA ba;
	private static boolean isPolicy = false;

	/**
	 * Method ids are instance fields so B4A code can read them from an object and pass them as the
	 * Method argument of the builder methods.
	 */
	public int GET = Request.Method.GET;
	public int POST = Request.Method.POST;
	public int PUT = Request.Method.PUT;
	public int DELETE = Request.Method.DELETE;
	public int HEAD = Request.Method.HEAD;
	public int OPTIONS = Request.Method.OPTIONS;
	public int TRACE = Request.Method.TRACE;
	public int PATCH = Request.Method.PATCH;
	/**
	 * Used only by AddToRequestQueueSSL; created lazily on the first such call and kept for this
	 * instance, apart from the MySingleton queue.
	 */
	private RequestQueue requestQueue;

	/**
	 * Installs a process-wide default CookieHandler that accepts every cookie, which
	 * HttpURLConnection consults; passing false leaves any handler already installed in place.
	 */
	public void SetCookieEnabled(boolean CookieEnabled) {
		if (CookieEnabled) {
			CookieManager cm = new CookieManager();
			cm.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
			CookieHandler.setDefault(cm);
		}
	}

	/**
	 * The static flag means the policy is set once per process for this class, whichever instance
	 * runs first; the lowercased eventName becomes the prefix of every event raised below.
	 */
	public void Initialize(BA ba1, String eventName) {
		if (isPolicy == false) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
			isPolicy = true;
		}
		EventName = eventName.toLowerCase(BA.cul);
		ba = ba1;
	}

	/**
	 * The reply string is raised as prefix_onresponse with Name as sender; failures go through the
	 * shared error listener.
	 */
	public Mellalix_Request StringRequest(final Object Name, int Method, String URL) {
		setObject(new StringRequest(Method, URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ba.raiseEventFromDifferentThread(Name, null, 0,
								EventName + "_onresponse", false,
								new String[] { response });
					}
				}, getErrorListener()) {
			@Override
			public byte[] getBody() throws AuthFailureError {

				return super.getBody();
			}
		});
		return new Mellalix_Request(getObject());
	}

	/**
	 * Like StringRequest, but the body is the given string encoded as UTF-8 when Volley asks for
	 * it, so "a=1" is sent as three bytes; a null body fails only at that point.
	 */
	public Mellalix_Request StringRequest2(final Object Name, int Method,
			String URL, final String body) {
		setObject(new StringRequest(Method, URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ba.raiseEventFromDifferentThread(Name, null, 0,
								EventName + "_onresponse", false,
								new String[] { response });
					}
				}, getErrorListener()) {
			@Override
			public byte[] getBody() {
				return body.getBytes(StandardCharsets.UTF_8);
			}
		});
		return new Mellalix_Request(getObject());
	}

	/**
	 * An uninitialized Json wrapper sends a null body; the parsed reply is wrapped in a new
	 * Mellalix_JSONObject and raised as prefix_onjsonobjectresponse with Name as sender.
	 */
	public Mellalix_Request JsonObjectRequest(final Object Name, int Method,
			String URL, Mellalix_JSONObject Json) {
		setObject(new JsonObjectRequest(Method, URL,
				Json.IsInitialized() ? Json.getObject() : null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						ba.raiseEventFromDifferentThread(Name, null, 1,
								EventName + "_onjsonobjectresponse", false,
								new Object[] { new Mellalix_JSONObject(response) });
					}
				}, getErrorListener()));
		return new Mellalix_Request(getObject());
	}

	/**
	 * An uninitialized Json wrapper sends a null body; the reply is wrapped in a new
	 * Mellalix_JSONArray and raised as prefix_onjsonarrayresponse.
	 */
	public Mellalix_Request JsonArrayRequest(final Object Name, int Method,
			String URL, Mellalix_JSONArray Json) {
		setObject(new JsonArrayRequest(Method, URL,
				Json.IsInitialized() ? Json.getObject() : null,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						ba.raiseEventFromDifferentThread(Name, null, 1,
								EventName + "_onjsonarrayresponse", false,
								new Object[] { new Mellalix_JSONArray(response) });
					}
				}, getErrorListener()));
		return new Mellalix_Request(getObject());
	}

	/**
	 * The response listener uses getObject() as sender at the moment it fires, so the sender is
	 * whatever request this wrapper holds then; the returned multipart wrapper also receives
	 * EventName.
	 */
	public Mellalix_MultiPartRequest SimpleMultiPartRequest(int Method, String URL) {
		setObject(new SimpleMultiPartRequest(Method, URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ba.raiseEventFromDifferentThread(getObject(), null, 1,
								EventName + "_onresponse", false,
								new Object[] { response });
					}
				}, getErrorListener()));

		return new Mellalix_MultiPartRequest(getObject(), EventName);
	}

	/**
	 * The file part and form fields are produced when Volley builds the body, not at this call, so
	 * a bad FilePath fails only then; the reply bytes are decoded with the platform default
	 * charset.
	 */
	public Mellalix_Request SimpleMultiPartRequestFixed(final Object Name,
			int Method, String URL, final Map Params, final String FilePath) {

		setObject(new VolleyMultipartRequest(Method, URL,
				new Response.Listener<NetworkResponse>() {
					@Override
					public void onResponse(NetworkResponse response) {
						ba.raiseEventFromDifferentThread(Name, null, 1,
								EventName + "_onresponse", false,
								new Object[] { new String(response.data) });
					}
				}, getErrorListener()) {
			@Override
			protected java.util.Map<String, VolleyMultipartRequest.DataPart> getByteData() throws AuthFailureError {
				// With a FilePath, the only byte part is keyed document with file name 1.txt
				// whatever the real file is called, filled by FileToByteArray; without one, the
				// parent's byte data is used.
				java.util.Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
				if (FilePath != null)
					params.put("document", new VolleyMultipartRequest.DataPart("1.txt", FileToByteArray(FilePath)));
				else
					params = super.getByteData();
				return params;
			}

			@Override
			protected java.util.Map<String, String> getParams() throws AuthFailureError {
				// Form fields come from the B4A Map only when it is non-null and initialized;
				// otherwise the parent's parameters are used.
				if (Params != null && Params.IsInitialized())
					return getJavaMap(Params);
				else
					return super.getParams();
			}

			// Returns an empty map, so the request carries no extra headers.
			@Override
			public java.util.Map<String, String> getHeaders() {
				return new HashMap<>();
			}

			@Override
			public String getBodyContentType() {
				return super.getBodyContentType();
			}
		});
		return new Mellalix_Request(getObject());
	}

	/**
	 * The buffer is sized from the file length. A missing or unreadable file is logged and fails
	 * the request. The cast to int limits the size to 2 GB.
	 */
	private byte[] FileToByteArray(String FilePath) {
		File file = new File(FilePath);
		// For a missing file file.length() is 0, but opening the stream below throws before the
		// empty buffer matters.
		byte bytesArray[] = new byte[(int) file.length()];

		try (FileInputStream fis = new FileInputStream(file)) {
			fis.read(bytesArray); // read file into bytes[]
			for (int i = 0; i < bytesArray.length; i++) {
				System.out.print((char) bytesArray[i]);
			}

		} catch (FileNotFoundException e) {
			BA.Log("File Not Found.");
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (IOException e1) {
			BA.Log("Error Reading The File.");
			e1.printStackTrace();
			throw new RuntimeException(e1);
		}

		return bytesArray;
	}

	/**
	 * Copies entries by index with String.valueOf, so a null key or value becomes the text null;
	 * the HashMap keeps no order, so the B4A map's order is lost.
	 */
	private java.util.Map<String, String> getJavaMap(Map map) {
		java.util.Map<String, String> out = new HashMap<String, String>();
		for (int i = 0; i < map.getSize(); i++)
			out.put(String.valueOf(map.GetKeyAt(i)),
					String.valueOf(map.GetValueAt(i)));

		return out;
	}

	/**
	 * Volley writes the download to StoreFilePath and the response string is raised as
	 * prefix_onresponse with Name as sender.
	 */
	public Mellalix_Request DownloadRequest(final Object Name, String URL,
			String StoreFilePath) {

		DownloadRequest req = new DownloadRequest(URL, StoreFilePath,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						ba.raiseEventFromDifferentThread(Name, null, 2,
								EventName + "_onresponse", false,
								new Object[] { response });
					}
				}, getErrorListener());
		setObject(req);
		// The progress listener is attached only when the B4A code defines prefix_onprogress,
		// which then gets transferred and total byte counts with the currently held request as
		// sender.
		if (ba.subExists(EventName + "_onprogress")) {
			req.setOnProgressListener(new Response.ProgressListener() {

				@Override
				public void onProgress(long transferredBytes, long totalSize) {

					ba.raiseEventFromDifferentThread(getObject(), null, 2,
							EventName + "_onprogress", true, new Object[] {
									transferredBytes, totalSize });
				}
			});
		}
		return new Mellalix_Request(getObject());
	}

	/**
	 * Reads the activity through the process BA's activity reference, so ImageRequest needs an
	 * activity to be present.
	 */
	private Activity GetActivity(BA ba1) {
		return ba1.sharedProcessBA.activityBA.get().activity;
	}

	/**
	 * Resources and content resolver come from the current activity, and maxWidth and maxHeight
	 * are passed on to the image request; the decoded BitmapDrawable is wrapped in a B4A
	 * BitmapDrawable and raised as prefix_onimageresponse.
	 */
	public Mellalix_Request ImageRequest(final Object Name, String URL,
			int maxWidth, int maxHeight) {
		setObject(new ImageRequest(URL, GetActivity(ba).getResources(),
				GetActivity(ba).getContentResolver(),
				new Response.Listener<BitmapDrawable>() {
					@Override
					public void onResponse(BitmapDrawable response) {
						anywheresoftware.b4a.objects.drawable.BitmapDrawable b4abitmap = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
						b4abitmap.setObject(response);
						ba.raiseEventFromDifferentThread(Name, null, 2,
								EventName + "_onimageresponse", false,
								new Object[] { b4abitmap });
					}
				}, maxWidth, maxHeight, null, getErrorListener()));
		return new Mellalix_Request(getObject());
	}

	/**
	 * Sends through the shared MySingleton queue, not through the SSL queue of this instance.
	 */
	public void AddToRequestQueue(Mellalix_Request request) {
		MySingleton.getmInstance().AddToRequestQueue(
				request.getObject());
	}

    public void AddToRequestQueueSSL(Mellalix_Request request, String certName){
        // Spaces are removed and a trailing .crt is stripped to get the raw resource name, so "my
        // cert.crt" becomes mycert.
        String requestedCert = certName.replace(" ", "").trim();
        final String certName_ = requestedCert.endsWith(".crt") ?
                requestedCert.substring(0, requestedCert.lastIndexOf(".crt")) : requestedCert;

        // A new stack is built on every call, but only the one from the first call reaches the
        // queue created below, so the certificate named in that first call stays in use for this
        // instance.
        HurlStack stack = new HurlStack(){
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                // The cast needs an https URL; a plain http connection fails here, before the
                // trust setup.
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) super.createConnection(url);

                // If the trust setup fails, the stack trace is printed and the connection fails
                // instead of keeping its default factory and verifier.
                try {
                    httpsURLConnection
                            .setSSLSocketFactory(getSSLSocketFactory(certName_));
                    httpsURLConnection.setHostnameVerifier(getHostnameVerifier());
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IOException(e);
                }

                return httpsURLConnection;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ba.context, stack);
        }
        requestQueue.add((Request<?>) request.getObject());
    }
     
    /**
     * Delegates to the platform default verifier and logs its verdict before returning the same
     * verdict.
     */
    private HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                BA.LogInfo("isVerified ? " + hv.verify(hostname, session));
                return hv.verify(hostname, session);
            }
        };
    }

    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        // Only the first trust manager from the factory is wrapped, and it must be an
        // X509TrustManager or the cast fails.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[] {
            new X509TrustManager() {
                public X509Certificate[] getAcceptedIssuers() {
                    return originalTrustManager.getAcceptedIssuers();
                }
                public void checkClientTrusted(X509Certificate[] certs, String authType) {
                    try {
                        if (certs != null && certs.length > 0){
                            certs[0].checkValidity();
                        } else {
                            originalTrustManager.checkClientTrusted(certs, authType);
                        }
                    } catch (CertificateException e) {
                        BA.LogInfo("Check Client Trusted : " + e.toString());
                    }
                }
                // The server chain must be valid and anchored in the bundled certificate.
                public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    try {
                        // The leaf's validity dates are checked first, then the chain is handed to
                        // the original manager built from the bundled certificate; a failure is
                        // logged and rethrown, which fails the handshake.
                        if (certs != null && certs.length > 0){
                            certs[0].checkValidity();
                        }
                        originalTrustManager.checkServerTrusted(certs, authType);
                    } catch (CertificateException e) {
                        BA.LogInfo("Check Server Trusted : " + e.toString());
                        throw e;
                    }
                }
            }
        };
    }

    /**
     * Loads the certificate from the raw resource named certName in the app package and stores it
     * as the only entry, under alias ca, of an empty BKS key store.
     */
    private SSLSocketFactory getSSLSocketFactory(String certName)
            throws CertificateException, KeyStoreException, IOException,
            NoSuchAlgorithmException, KeyManagementException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // An unknown name gives resource id 0, and openRawResource then throws, which
        // createConnection turns into an IOException.
        InputStream caInput = BA.applicationContext.getResources().openRawResource(
                BA.applicationContext.getResources().getIdentifier(certName,
                        "raw", BA.packageName));
        Certificate ca = cf.generateCertificate(caInput);
        caInput.close();

        KeyStore keyStore = KeyStore.getInstance("BKS");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // Trust managers built from this key store accept only server chains that lead to the
        // bundled certificate.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

        tmf.init(keyStore);

        TrustManager[] wrappedTrustManagers = getWrappedTrustManagers(tmf.getTrustManagers());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, wrappedTrustManagers, null);

        return context.getSocketFactory();
    }
    
	/**
	 * Wraps the shared MySingleton queue, so requests added with AddToRequestQueueSSL are not in
	 * it.
	 */
	public Mellalix_RequestQueue getGetRequestQueue() {
		return new Mellalix_RequestQueue(
				MySingleton.getmInstance().getGetRequestQueue());
	}

	/**
	 * Raises prefix_onerrorresponse with the VolleyError wrapped in objects.VolleyError; the
	 * sender is the request this wrapper holds when the error arrives, which is the failed request
	 * only if no other was built since.
	 */
	private Response.ErrorListener getErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ba.raiseEventFromDifferentThread(getObject(), null, 1,
						EventName + "_onerrorresponse", false,
						new Object[] { new objects.VolleyError(error) });
			}
		};
	}
}
