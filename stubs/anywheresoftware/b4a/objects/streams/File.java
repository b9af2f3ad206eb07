// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.streams), written from the app's calls: file paths, with
// the app's assets as a folder of their own.
package anywheresoftware.b4a.objects.streams;

public class File {
	/** The assets are read through the AssetManager, not unpacked to a folder. */
	public static String virtualAssetsFolder = null;

	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public static String getUnpackedVirtualAssetFile(String fileName) {
		return fileName.toLowerCase(java.util.Locale.US);
	}
}
