// Stand-in for the B4A FirebaseNotifications library (anywheresoftware.b4a.objects), written from the app's
// calls. A plain stand-in, no Google service behind it. The design:
// - A message is an Intent with action ACTION_MESSAGE whose extras are the message's data (key -> text); a
//   token refresh is an Intent with action ACTION_NEW_TOKEN (extra "token" replaces the kept token).
// - A run or a test hands such an Intent to the app's "firebasemessaging" service (its onStartCommand, e.g. with
//   Robolectric's buildService(...).startCommand), or to this service, which forwards it there the way the real
//   one forwards Google's messages.
// - The app's service_start passes its starting intent to FirebaseMessageWrapper.HandleIntent, which raises
//   <eventname>_messagearrived(RemoteMessageWrapper) or <eventname>_tokenrefresh(token) and returns true; other
//   intents return false. An intent wrapped by a receiver (extra "b4a_internal_intent") is unwrapped first.
// - The token is made once (random) and kept in SharedPreferences, as are the subscribed topics.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.UUID;

public class FirebaseNotificationsService extends Service {
	public static final String ACTION_MESSAGE = "anywheresoftware.b4a.objects.firebase.MESSAGE";
	public static final String ACTION_NEW_TOKEN = "anywheresoftware.b4a.objects.firebase.NEW_TOKEN";
	public static final String PREFS = "anywheresoftware.b4a.objects.firebase";

	/** Forwards the message or token intent to the app's firebasemessaging service. */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			Intent forward = new Intent(intent);
			forward.setClassName(getPackageName(), getPackageName() + ".firebasemessaging");
			startService(forward);
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static class FirebaseMessageWrapper extends AbsObjectWrapper<SharedPreferences> {
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
			setObject(ba.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
		}

		/** The device's token, made on first use and kept. */
		public String getToken() {
			SharedPreferences p = getObject();
			String token = p.getString("token", null);
			if (token == null) {
				token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");
				p.edit().putString("token", token).commit();
			}
			return token;
		}

		public void SubscribeToTopic(String topic) {
			// The topic is only stored here; unlike Firebase, no server learns of it, so topic
			// messages arrive only when a run or test sends them.
			Set<String> topics = new HashSet<String>(getObject().getStringSet("topics", new HashSet<String>()));
			topics.add(topic);
			getObject().edit().putStringSet("topics", topics).commit();
		}

		public boolean HandleIntent(Intent intent) {
			if (intent == null)
				return false;
			Object inner = intent.getParcelableExtra("b4a_internal_intent");
			if (inner instanceof Intent)
				intent = (Intent) inner;
			if (ACTION_MESSAGE.equals(intent.getAction())) {
				LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();
				Bundle extras = intent.getExtras();
				if (extras != null)
					for (String key : extras.keySet())
						data.put(key, String.valueOf(extras.get(key)));
				RemoteMessageWrapper message = new RemoteMessageWrapper();
				message.setObject(data);
				ba.raiseEvent(this, eventName + "_messagearrived", message);
				return true;
			}
			if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
				String token = intent.getStringExtra("token");
				if (token != null)
					getObject().edit().putString("token", token).commit();
				ba.raiseEvent(this, eventName + "_tokenrefresh", getToken());
				return true;
			}
			return false;
		}
	}

	/** A message: its data. */
	public static class RemoteMessageWrapper extends AbsObjectWrapper<java.util.Map<String, String>> {
		public Map GetData() {
			Map m = new Map();
			m.Initialize();
			for (java.util.Map.Entry<String, String> e : getObject().entrySet())
				m.Put(e.getKey(), e.getValue());
			return m;
		}
	}
}
