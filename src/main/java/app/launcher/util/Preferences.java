/*
 * Wraps one SharedPreferences file, opened by name in private mode, and addresses every value by a
 * string resource id that key turns into the stored key name, so the same id reads and writes the
 * same entry. Each put opens its own editor and calls apply, which updates the in-memory values at
 * once and writes to disk in the background.
 */
package app.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences keyed by R.string resource ids. */
public class Preferences {
    public final Context context;
    public final SharedPreferences prefs;

    public Preferences(Context context, String name) {
        this.context = context;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final String key(int keyRes) {
        return context.getString(keyRes);
    }

    public final int getInt(int keyRes, int defaultValue) {
        return prefs.getInt(key(keyRes), defaultValue);
    }

    public final void putInt(int keyRes, int value) {
        prefs.edit().putInt(key(keyRes), value).apply();
    }

    public final String getString(int keyRes, String defaultValue) {
        return prefs.getString(key(keyRes), defaultValue);
    }

    public final void putString(int keyRes, String value) {
        prefs.edit().putString(key(keyRes), value).apply();
    }

    /**
     * The default is returned only when the key is absent; a key stored under another type throws
     * ClassCastException.
     */
    public final boolean getBoolean(int keyRes, boolean defaultValue) {
        return prefs.getBoolean(key(keyRes), defaultValue);
    }

    public final void putBoolean(int keyRes, boolean value) {
        prefs.edit().putBoolean(key(keyRes), value).apply();
    }

    public final long getLong(int keyRes, long defaultValue) {
        return prefs.getLong(key(keyRes), defaultValue);
    }

    public final void putLong(int keyRes, long value) {
        prefs.edit().putLong(key(keyRes), value).apply();
    }

    // A colour, stored as its hex string without '#'.
    public final void putColorHex(int keyRes, String hex) {
        putString(keyRes, hex);
    }
}
