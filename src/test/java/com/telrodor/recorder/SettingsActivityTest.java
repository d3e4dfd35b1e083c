/*
 * Drives the Views settings activity under Robolectric by clicking its preferences, then checks
 * the default preferences, the activity it starts next and its title. Each test takes the shown
 * PreferenceFragmentCompat from the R.id.settings container. The naming test looks that container
 * up again after idling the main looper, because the click puts the naming fragment in place of
 * the header.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.Window;
import androidx.preference.PreferenceFragmentCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import unnamed.PreferenceStore;

/** The Views settings screen: its switches, the naming sub-screen and the way to the mic adjustment. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void silentModeAsksForPolicyAccessAndMicAdjustmentOpens() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SharedPreferences prefs = PreferenceStore.getPreferences(activity);
        PreferenceFragmentCompat header = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);

        header.findPreference("silent_mode").performClick();
        assertTrue(prefs.getBoolean("silent_mode", false));
        // getNextStartedActivity takes the intent off Robolectric's queue, so the mic check below
        // sees only the intent from the mic_adj click. This screen stores true at once, without
        // waiting for access.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        header.findPreference("mic_adj").performClick();
        assertEquals(MicAdjustmentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void namingScreenStoresTheNextNumberAndShowsTheNames() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat header = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        header.findPreference("naming").performClick();
        // Idling runs the fragment transaction the click queued; until then the container still
        // holds the header fragment.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat naming = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        assertEquals("File and title naming", activity.getTitle().toString());

        // callChangeListener gives the string "5" only to the listener, which stores it as the int
        // 5 under next_file_num. The summaries then preview the fifth recording with the default
        // patterns.
        naming.findPreference("naming_title_index").callChangeListener("5");
        assertEquals(5, PreferenceStore.getPreferences(activity).getInt("next_file_num", 1));
        assertEquals("Recording 5", naming.findPreference("naming_title_pattern").getSummary().toString());
        assertEquals("Recording 5.wav", naming.findPreference("naming_file_pattern").getSummary().toString());

        // The up arrow leaves the naming screen and keeps the patterns.
        SharedPreferences prefs = PreferenceStore.getPreferences(activity);
        // commit writes at once, so the value checked after going up was already stored before
        // leaving the screen.
        prefs.edit().putString("naming_title_pattern", "Talk").commit();
        // android.R.id.home is the up arrow's item; the idle after it lets the back step finish
        // before the title is read.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Talk", prefs.getString("naming_title_pattern", null));
        assertEquals(activity.getString(R.string.title_activity_settings), activity.getTitle().toString());
    }
}
