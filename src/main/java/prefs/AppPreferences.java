/*
 * Reads app settings from the default SharedPreferences of the given context.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppPreferences {
    public static final String FULL_SCREEN_MODE = "full_screen_mode";
    public static AppPreferences instance;

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isFullScreenMode() {
        // A missing key reads as false, so full-screen mode is off until the setting is stored.
        return preferences.getBoolean(FULL_SCREEN_MODE, false);
    }
}
