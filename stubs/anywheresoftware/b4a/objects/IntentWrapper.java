// Stand-in for the B4A runtime (anywheresoftware.b4a.objects), written from the app's calls: an Android intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri == null || uri.length() == 0 ? null : Uri.parse(uri)));
	}

	public void SetComponent(String component) {
		getObject().setComponent(ComponentName.unflattenFromString(component));
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof Serializable)
			getObject().putExtra(name, (Serializable) value);
		else
			getObject().putExtra(name, String.valueOf(value));
	}

	public Object GetExtra(String name) {
		Bundle b = getObject().getExtras();
		return b == null ? null : b.get(name);
	}

	/** "" when the intent has no extras. */
	public String ExtrasToString() {
		Bundle b = getObject().getExtras();
		if (b == null || b.isEmpty())
			return "";
		StringBuilder sb = new StringBuilder("Bundle[{");
		for (String key : b.keySet()) {
			if (sb.length() > 8)
				sb.append(", ");
			sb.append(key).append('=').append(b.get(key));
		}
		return sb.append("}]").toString();
	}

	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
