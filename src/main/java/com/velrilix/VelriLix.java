/*
 * Turns B4A folder/file pairs or single paths into Glide sources and returns a Hi_RequestBuilder
 * for them, and also clears Glide caches.
 */
package com.velrilix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import com.bumptech.glide.Glide;

import java.io.IOException;

@BA.Version(4.00f)
@BA.Author("Sample Author")
@BA.ShortName("VelriLix")
public class VelriLix {
	public Hi_RequestBuilder Load(BA ba, String pathOrDir, String fileNameOrURL) throws IOException {
		return new Hi_RequestBuilder(Glide.with(ba.context).load(getRealPath(pathOrDir, fileNameOrURL)));
	}

	public Hi_RequestBuilder Load2(BA ba, String path) throws IOException {
		return new Hi_RequestBuilder(Glide.with(ba.context).load(getRealPath(path)));
	}

	/**
	 * Glide clears its disk cache only off the main thread, so this starts a new thread and
	 * returns at once.
	 */
	public void ClearDiskCache(final BA ba) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Glide.get(ba.context).clearDiskCache();
			}
		}).start();
	}

	/**
	 * Memory clearing must run on the main thread.
	 */
	public void ClearMemory(final BA ba) {
		ba.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Glide.get(ba.context).clearMemory();
			}
		});
	}

	public String GetPhotoCacheDir(BA ba) {
		return Glide.getPhotoCacheDir(ba.context).getPath();
	}

	private String getRealPath(String pathOrDir, String fileNameOrURL) throws IOException {
		// The folder name "http" passes the second argument through as a URL.
		if (pathOrDir.equals(File.getDirAssets())) {
			if (File.virtualAssetsFolder != null)
				return File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(fileNameOrURL));
			else
				return "file:///android_asset/" + fileNameOrURL;
		} else if (pathOrDir.equals("http"))
			return fileNameOrURL;
		else
			return File.Combine(pathOrDir, fileNameOrURL);
	}

	private String getRealPath(String path) throws IOException {
		if (path.startsWith(File.getDirAssets())) {
			String realPath = path.replace(File.getDirAssets(), "");
			if (File.virtualAssetsFolder != null) {
				path = File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(realPath));
			} else {
				path = "file:///android_asset" + realPath;
			}
		}

		return path;
	}
}
