// Stand-in for the B4A MediaPlayer (anywheresoftware.b4a.objects), written from the app's calls: an
// android.media.MediaPlayer that plays a file of the assets (File.DirAssets) or of a folder. Under Robolectric the
// shadow player accepts only media it was told about (e.g. ShadowMediaPlayer.setMediaInfoProvider in the run).
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	public void Initialize() {
		setObject(new MediaPlayer());
	}

	/** dir is a folder holding fileName, or else (File.DirAssets, "AssetsDir") fileName is an asset. */
	public void Load(String dir, String fileName) throws IOException {
		MediaPlayer mp = getObject();
		mp.reset();
		File f = new File(dir, fileName);
		if (f.isFile()) {
			mp.setDataSource(f.getAbsolutePath());
		} else {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			try {
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			} finally {
				closeQuietly(fd);
			}
		}
		mp.prepare();
	}

	/** The player keeps its own copy of the descriptor. (Closing fails under Robolectric on a JVM that does not open java.io.) */
	private static void closeQuietly(AssetFileDescriptor fd) {
		try {
			fd.close();
		} catch (IOException | RuntimeException e) {
			BA.LogInfo("MediaPlayer: " + e);
		}
	}

	public void Play() {
		getObject().start();
	}
}
