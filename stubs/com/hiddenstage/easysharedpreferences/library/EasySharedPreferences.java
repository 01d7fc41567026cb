// Stand-in for com.hiddenstage.easysharedpreferences.library.EasySharedPreferences: a thin
// wrapper over the app's default SharedPreferences with the calls the app makes.
package com.hiddenstage.easysharedpreferences.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class EasySharedPreferences {
    private final SharedPreferences preferences;

    public EasySharedPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /** The stored string, or null when the key is absent. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
