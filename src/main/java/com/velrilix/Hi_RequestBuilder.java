/*
 * Wraps a Glide request so B4A code can set it up in one fluent chain and then start the load.
 * Most setters store settings in a separate RequestOptions object and return this, while Thumbnail
 * changes the Glide builder directly. The stored options reach Glide only when Into or Into2 runs,
 * so every setting must be chained before either call.
 */
package com.velrilix;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.ExecutionException;

public class Hi_RequestBuilder {
	/**
	 * Glide builder for one source, created by VelriLix.Load or Load2.
	 */
	private RequestBuilder<Drawable> requestBuilder;
	/**
	 * Collects options across chained calls until they are applied at load time.
	 */
	private RequestOptions requestOptions;

	Hi_RequestBuilder(RequestBuilder<Drawable> requestBuilder) {
		this.requestBuilder = requestBuilder;
		requestOptions = new RequestOptions();
	}

	public Hi_RequestBuilder DontAnimate() {
		requestOptions.dontAnimate();

		return this;
	}

	public Hi_RequestBuilder CenterCrop() {
		requestOptions.centerCrop();

		return this;
	}

	public Hi_RequestBuilder OptionalCenterCrop() {
		requestOptions.optionalCenterCrop();

		return this;
	}

	/**
	 * Unlike the other setters this changes the Glide builder at once; for example 0.25 asks for a
	 * quarter-size preview first.
	 */
	public Hi_RequestBuilder Thumbnail(float sizeMultiplier) {
		requestBuilder.thumbnail(sizeMultiplier);

		return this;
	}

	public void Into(ImageViewWrapper imageViewWrapper) {
		// Applying here rather than in each setter lets the options be set in any order before the
		// load.
		requestBuilder.apply(requestOptions);
		requestBuilder.into(imageViewWrapper.getObject());
	}

	/**
	 * Loads into a callback target instead of a view, so B4A code gets the drawable as an event.
	 */
	public void Into2(final BA ba, final String EventName, final Object Tag) throws InterruptedException, ExecutionException {
		requestBuilder.apply(requestOptions);
		requestBuilder.into(new SimpleTarget<Drawable>() {
			@Override
			public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
				// The event name is the lowercased prefix plus a fixed suffix, e.g. "Img" gives
				// img_onresourceready, and Tag is passed so one handler can tell requests apart.
				ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onresourceready", true, new Object[] { Tag, drawable });
			}
		});
	}

	public Hi_RequestBuilder Error(CanvasWrapper.BitmapWrapper errorBitmapWrapper) {
		// RequestOptions takes drawables, so the B4A bitmap is wrapped with the application
		// resources; Placeholder and FallBack do the same.
		Drawable errorDrawable = new BitmapDrawable(BA.applicationContext.getResources(), errorBitmapWrapper.getObject());
		requestOptions.error(errorDrawable);

		return this;
	}

	public Hi_RequestBuilder Placeholder(CanvasWrapper.BitmapWrapper placeholderBitmapWrapper) {
		Drawable placeholderDrawable = new BitmapDrawable(BA.applicationContext.getResources(), placeholderBitmapWrapper.getObject());
		requestOptions.placeholder(placeholderDrawable);

		return this;
	}

	public Hi_RequestBuilder FallBack(CanvasWrapper.BitmapWrapper fallBackBitmapWrapper) {
		Drawable fallBackDrawable = new BitmapDrawable(BA.applicationContext.getResources(), fallBackBitmapWrapper.getObject());
		requestOptions.fallback(fallBackDrawable);

		return this;
	}

	public Hi_RequestBuilder FitCenter() {
		requestOptions.fitCenter();

		return this;
	}

	public Hi_RequestBuilder Override(int width, int height) {
		requestOptions.override(width, height);

		return this;
	}

	public Hi_RequestBuilder Override2(int squareSize) {
		// One value sets both sides, e.g. 200 means 200 by 200.
		requestOptions.override(squareSize);

		return this;
	}

	public Hi_RequestBuilder SizeMultiplier(float sizeMultiplier) {
		requestOptions.sizeMultiplier(sizeMultiplier);

		return this;
	}

	public Hi_RequestBuilder CircleCrop() {
		requestOptions.circleCrop();

		return this;
	}

	public Hi_RequestBuilder OptionalCircleCrop() {
		requestOptions.optionalCircleCrop();

		return this;
	}

	public Hi_RequestBuilder EncodeQuality(int quality) {
		requestOptions.encodeQuality(quality);

		return this;
	}

	public Hi_RequestBuilder Frame(long frameTimeMicros) {
		requestOptions.frame(frameTimeMicros);

		return this;
	}

	public Hi_RequestBuilder DiskCacheStrategy(String strategyName) {
		// Names match case-insensitively; any other name leaves index at -1, which hits no case
		// below and keeps the current strategy.
		int index = -1;
		switch (strategyName.toUpperCase()) {
		case "NONE":
			index = 0;
			break;
		case "ALL":
			index = 1;
			break;
		case "DATA":
			index = 2;
			break;
		case "RESOURCE":
			index = 3;
			break;
		case "AUTOMATIC":
			index = 4;
			break;
		}

		switch (index) {
		case 0:
			requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
			break;
		case 1:
			requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
			break;
		case 2:
			requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
			break;
		case 3:
			requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
			break;
		case 4:
			requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
			break;
		}

		return this;
	}

	public Hi_RequestBuilder SkipMemoryCache(boolean skipMemoryCache) {
		requestOptions.skipMemoryCache(skipMemoryCache);

		return this;
	}
}
