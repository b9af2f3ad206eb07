// Stand-in for the VolleyPlus library (com.android.volley.cache.plus), written from the app's calls: a GET whose reply is an image.
package com.android.volley.cache.plus;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * The reply is decoded (with decodeConfig, the default config when null) and scaled down, keeping
 * its proportions, to fit maxWidth x maxHeight (0 = no limit). A reply that is no image is an
 * error. Only http(s) URLs are fetched; the content resolver is not used.
 */
public class ImageRequest extends Request<BitmapDrawable> {
	private final Resources resources;
	private final Response.Listener<BitmapDrawable> listener;
	private final int maxWidth;
	private final int maxHeight;
	private final Bitmap.Config decodeConfig;

	public ImageRequest(String url, Resources resources, ContentResolver contentResolver,
			Response.Listener<BitmapDrawable> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig,
			Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.resources = resources;
		this.listener = listener;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.decodeConfig = decodeConfig;
	}

	@Override
	protected BitmapDrawable parseNetworkResponse(NetworkResponse response) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (decodeConfig != null)
			options.inPreferredConfig = decodeConfig;
		Bitmap bitmap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length, options);
		if (bitmap == null)
			throw new IllegalArgumentException("The reply is not an image: " + getUrl());
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		double scale = 1;
		if (maxWidth > 0 && w > maxWidth)
			scale = (double) maxWidth / w;
		if (maxHeight > 0 && h * scale > maxHeight)
			scale = (double) maxHeight / h;
		if (scale < 1)
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)),
					true);
		return new BitmapDrawable(resources, bitmap);
	}

	@Override
	protected void deliverResponse(BitmapDrawable response) {
		if (listener != null)
			listener.onResponse(response);
	}
}
