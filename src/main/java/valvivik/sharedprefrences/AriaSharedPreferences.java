/*
 * Wraps the app's default SharedPreferences for B4A code. Initialize must run first, since it
 * opens the store, creates the one editor that every Save and Delete reuses, and builds the event
 * name. Each write is applied at once with apply, and each getter reads straight from the store,
 * returning the given default when the key is absent. GetAll copies the whole store into a B4A
 * Map, and the change listener turns each changed key into a raised event under that name.
 */
package valvivik.sharedprefrences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

@BA.Version(2.00f)
@BA.ShortName("AriaSharedPreferences")
@BA.Author("ExampleDeveloper")
public class AriaSharedPreferences {
  SharedPreferences preferences;
  SharedPreferences.Editor editor;
  String event;
  private SharedPreferences.OnSharedPreferenceChangeListener listener;
  public void Initialize(String EventName) {
    preferences = PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
    editor = preferences.edit();
    // The event name is lowercased as a whole: "Prefs" gives "prefs_onpreferencechange".
    this.event = EventName.toLowerCase() + "_OnPreferenceChange".toLowerCase();
  }
  public void SaveInt(String Key,int Value){
    editor.putInt(Key, Value).apply();
  }
  public int GetInt(String Key, int DefaultValue) {
    return  preferences.getInt(Key, DefaultValue);
  }
  public void SaveString(String Key,String Value){
    editor.putString(Key, Value).apply();
  }
  public String GetString(String Key, String DefaultValue) {
    return  preferences.getString(Key, DefaultValue);
  }
  public void SaveBoolean(String Key,Boolean Value){
    editor.putBoolean(Key, Value).apply();
  }
  /**
   * The Boolean, Long and Float defaults are unboxed, so passing null throws NullPointerException.
   */
  public Boolean GetBoolean(String Key, Boolean DefaultValue) {
    return  preferences.getBoolean(Key, DefaultValue);
  }
  public void SaveLong(String Key,Long Value){
    editor.putLong(Key, Value).apply();
  }
  public Long GetLong(String Key, Long DefaultValue) {
    return  preferences.getLong(Key, DefaultValue);
  }
  public void SaveFloat(String Key,Float Value){
    editor.putFloat(Key, Value).apply();
  }
  public Float GetFloat(String Key, Float DefaultValue) {
    return  preferences.getFloat(Key, DefaultValue);
  }
  public void Delete(String Key) {
    editor.remove(Key).apply();
  }
  public Map GetAll() {
    anywheresoftware.b4a.objects.collections.Map result = new anywheresoftware.b4a.objects.collections.Map();
    result.Initialize();
    // Fetches the default preferences again instead of using the field, so it also works before
    // Initialize; each value keeps its stored type.
    for (java.util.Map.Entry<String,?> entry : PreferenceManager.getDefaultSharedPreferences(BA.applicationContext).getAll().entrySet()) {
      result.Put(entry.getKey(), entry.getValue());
    }
    return result;
  }
  public void RegisterPreferenceChangeListener(final BA ba) {
    // The listener is kept in a field because SharedPreferences holds registered listeners only
    // weakly; the event passes this object as sender and the changed key as its argument.
    listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
      @Override
      public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        BA.Log(key);
        ba.raiseEvent(AriaSharedPreferences.this, event, AriaSharedPreferences.this, key);
      }
    };
    preferences.registerOnSharedPreferenceChangeListener(listener);
  }
  public void UnRegisterPreferenceChangeListener() {
    // Does nothing if no listener was ever registered.
    if(listener != null) preferences.unregisterOnSharedPreferenceChangeListener(listener);
  }
}
