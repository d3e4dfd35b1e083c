/*
 * Shows a screen for setting the microphone gain and the device's automatic gain control (AGC),
 * backed by saved preferences. onCreate sets up an edge-to-edge window, inflates the layout and
 * caches the views and a main-looper handler. onStart builds a fresh RecordConfig from the saved
 * recording format, restores the saved AGC flag and gain into the UI, and passes them to the
 * checkbox and button listeners as one-element arrays. updatePermissionState enables the buttons
 * from the record-audio permission and the checkbox, and onStop sets the config's state to 3.
 */
package com.telrodor.recorder;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;
import androidx.core.view.WindowCompat;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Locale;

import unnamed.AgcCheckListener;
import unnamed.CalibrateClickListener;
import unnamed.PreferenceStore;
import unnamed.RecordConfig;
import unnamed.SampleRateUtils;
import unnamed.TestClickListener;

/**
 * Activity to manually calibrate microphone input sensitivity for this device
 */
public class MicAdjustmentActivity extends AppCompatActivity {
    public static final int STABILITY = 0;

    /**
     * Replaced by a new config on each onStart. Its gain always starts at 1.0, whatever gain is
     * saved.
     */
    public RecordConfig rc;

    public ProgressBar bar;
    public Button calibrateButton;
    public Button testButton;
    public LinearLayout calibrationBox;
    public TextView gain;
    public TextView permissionNote;
    public CheckBox agcCheckbox;

    /**
     * Handler on the main looper, created once in onCreate.
     */
    public Handler uiThread;

    /**
     * Calibrate is enabled only when RECORD_AUDIO is granted and the AGC box is unchecked, while
     * test needs only the permission. The note is visible only while the permission is missing.
     * The method reads the checkbox, so it must run after the checkbox has been restored.
     */
    public final void updatePermissionState() {
        final boolean hasPermission = PermissionChecker.checkSelfPermission(
                this, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED;

        permissionNote.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
        calibrateButton.setEnabled(hasPermission && !agcCheckbox.isChecked());
        testButton.setEnabled(hasPermission);
    }

    @Override
    public final void onCreate(Bundle b) {
        // Handle edge to edge
        Window window = getWindow();
        // getDecorView forces the window decor to be installed before its flags and bar colours
        // are changed.
        window.getDecorView();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Colour 0 is fully transparent, so the content drawn behind the system bars shows
        // through.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        int cutoutMode;
        // On API 30 and above, ALWAYS lets content extend into cutouts on every edge. Below that,
        // SHORT_EDGES allows only the short edges.
        if (Build.VERSION.SDK_INT >= 30) {
            cutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        } else {
            cutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Attributes are written back only when the mode differs, which avoids a redundant
        // setAttributes call.
        if (attributes.layoutInDisplayCutoutMode != cutoutMode) {
            attributes.layoutInDisplayCutoutMode = cutoutMode;
            window.setAttributes(attributes);
        }
        // Stops the system from drawing a contrast scrim behind the transparent bars.
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
        super.onCreate(b);

        setContentView(R.layout.activity_mic_adj);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        bar = findViewById(R.id.mic_adj_bar);
        calibrateButton = findViewById(R.id.mic_adj_calibrate_button);
        testButton = findViewById(R.id.mic_adj_test_button);
        calibrationBox = findViewById(R.id.mic_adj_calibration_box);
        gain = findViewById(R.id.mic_adj_gain_factor);
        permissionNote = findViewById(R.id.mic_adj_permission_note);
        agcCheckbox = findViewById(R.id.mic_adj_agc);

        uiThread = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onStart() {
        super.onStart();

        /* Prepare the record config from the recording settings. The gain starts at 1.0 */
        final SharedPreferences settings = PreferenceStore.getPreferences(
                getApplicationContext());
        // A missing key parses the default "8000". A stored "44100" gives 44100, while an
        // unparsable value such as "abc" leaves 8000.
        int curifreq = 8000;
        try {
            curifreq = Integer.parseInt(settings.getString("rec_frequency", "8000"));
        } catch (NumberFormatException e) {
            // Keep the default sample rate
        }
        // The defaults 16 and 2 match AudioFormat.CHANNEL_IN_MONO and ENCODING_PCM_16BIT, which
        // getMinBufferSize expects below.
        final short cchannels = (short) settings.getInt("channel_config", 16);
        final int cencoding = settings.getInt("encoding", 2);

        RecordConfig config = new RecordConfig();
        config.state = 0;
        config.agcEnabled = false;
        config.gain = 1.0f;
        config.finished = false;
        config.sampleRate = curifreq;
        config.channelConfig = cchannels;
        config.encoding = cencoding;
        // getMinBufferSize returns a negative error code for an unsupported rate, channel and
        // encoding combination. That code is stored as is.
        config.bufferSize = AudioRecord.getMinBufferSize(curifreq, cchannels, cencoding);
        rc = config;

        final SharedPreferences adjSettings = PreferenceStore.getPreferences(getApplicationContext());
        // Single-element arrays shared with the listeners
        final boolean[] previousAgc = {adjSettings.getBoolean("device_agc", true)};
        // Saved defaults are AGC on and gain 1.0. Each value is wrapped in a one-element array so
        // the activity and the listeners hold the same array.
        final float[] previousGain = {adjSettings.getFloat("mic_gain", 1.0f)};

        // Locale.ROOT keeps a dot as the decimal separator. For example, 1.5 shows "1.5x" and 2.37
        // shows "2.4x".
        gain.setText(String.format(
                Locale.ROOT, "%.1fx", previousGain[0]
        ));
        agcCheckbox.setChecked(previousAgc[0]);
        // While AGC is on, the whole calibration box is disabled, which mirrors the
        // calibrate-button rule in updatePermissionState.
        SampleRateUtils.setEnabledRecursively(calibrationBox, !previousAgc[0]);

        // Attached after the checkbox has been restored. Each onStart replaces the previous
        // listener.
        agcCheckbox.setOnCheckedChangeListener(new AgcCheckListener(this, previousAgc, adjSettings));

        updatePermissionState();

        calibrateButton.setOnClickListener(new CalibrateClickListener(this, adjSettings, previousGain));
        testButton.setOnClickListener(new TestClickListener(this, previousAgc, previousGain));

    }

    @Override
    public final void onStop() {
        // rc is null only if onStart never ran.
        if (rc != null) rc.state = 3;
        super.onStop();
    }
}
