/*
 * Returns the app's default SharedPreferences and the name of the file that stores them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;

/** The app's default preferences. */
public final class PreferenceStore {
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String preferencesName(Context context) {
        // Matches the default preferences' file name; a package a.b gives a.b_preferences.
        return context.getPackageName() + "_preferences";
    }
}
