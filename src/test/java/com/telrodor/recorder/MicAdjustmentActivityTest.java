/*
 * Tests the microphone adjustment screen using a fake AudioRecord source. Turning off device AGC
 * must store device_agc as false and enable the calibrate button. A calibration pass over a known
 * signal must then store mic_gain and show it. The source is cleared after the test so it cannot
 * feed later tests.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Looper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import unnamed.PreferenceStore;

/** The AGC choice and the calibration pass write device_agc and mic_gain. */
@RunWith(RobolectricTestRunner.class)
public class MicAdjustmentActivityTest {

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void calibrationStoresTheGainThatBringsTheAudioToSeventyPercent() throws Exception {
        // The recording permission is granted before the activity is built, so calibration can
        // open the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The microphone gives a square wave at a tenth of full scale.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // 3277 is a tenth of 32767, so every sample sits at 0.1 of full scale. Reaching
                // 0.7 needs 0.7 / 0.1 = 7.0, the gain expected below.
                for (int i = 0; i < size; i++) data[offset + i] = (short) (i % 2 == 0 ? 3277 : -3277);
                return size;
            }
        });
        MicAdjustmentActivity activity = Robolectric.buildActivity(MicAdjustmentActivity.class).setup().get();
        SharedPreferences prefs = PreferenceStore.getPreferences(activity);
        // The calibrate button stays off while device AGC is on.
        assertFalse(activity.calibrateButton.isEnabled());

        // Unchecking AGC stores false and enables the calibrate button.
        activity.agcCheckbox.performClick();
        assertFalse(prefs.getBoolean("device_agc", true));
        assertTrue(activity.calibrateButton.isEnabled());

        activity.calibrateButton.performClick();
        // Calibration runs off the main thread. The loop waits up to 500 rounds of 10 ms, about
        // five seconds, and idles the main looper each round so that posted UI updates run.
        for (int i = 0; i < 500 && !activity.rc.finished; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(7.0f, prefs.getFloat("mic_gain", 1.0f), 0.01f);
        assertEquals("7.0x", activity.gain.getText().toString());
        assertTrue(activity.calibrateButton.isEnabled());
    }
}
