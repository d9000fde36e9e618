/*
 * Wraps one SharedPreferences file: typed getters and putters, lists stored as JSON strings
 * through Gson, and one change listener held strongly. Every put edits and applies a single key,
 * so the value is readable at once and written to disk in the background.
 */
package evbetra.app.speakerlouder90.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The app's settings store over SharedPreferences; lists are kept as JSON.
 */
public class SharedPrefManager {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    public SharedPrefManager(Context context) {
        // The application context keeps no activity alive; packageName_preferences is the file
        // PreferenceManager's default preferences use, so both read the same values.
        preferences = context.getApplicationContext()
                .getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public boolean contain(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        // A missing key gives an empty string, never null.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public ArrayList<String> getListString(String key) {
        // A missing key parses as an empty JSON array and yields an empty list.
        ArrayList<String> list = gson.fromJson(preferences.getString(key, "[]"),
                new TypeToken<ArrayList<String>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void putListString(String key, ArrayList<String> list) {
        // Both list putters go through putString, so either list getter can read the key back if
        // the elements fit its type.
        putString(key, gson.toJson(list));
    }

    public ArrayList<Object> getListObject(String key, Class<?> cls) {
        ArrayList<Object> list = new ArrayList<>();
        // Each element is read as cls on its own and the list is typed Object, so the caller
        // casts; a missing key gives an empty list.
        for (JsonElement element : JsonParser.parseString(preferences.getString(key, "[]")).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    public void putListObject(String key, ArrayList<?> list) {
        putString(key, gson.toJson(list));
    }

    public SharedPreferences.OnSharedPreferenceChangeListener getListener() {
        return listener;
    }

    /** Preferences keep listeners weakly, so the last one set is held here. */
    public void setListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.listener = listener;
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void removeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
        // The held listener is dropped only when that same object is removed.
        if (this.listener == listener) this.listener = null;
    }
}
