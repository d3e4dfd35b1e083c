package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.telrodor.recorder.MicAdjustmentActivity;

import java.util.Locale;

/**
 * Calibrate in MicAdjustmentActivity: listens to the raw microphone for three seconds and stores as
 * mic_gain the factor that brings the loudest sound to 70% of full scale (1x to 10x), which
 * RecorderService applies while AGC is off.
 */
public class CalibrateClickListener implements View.OnClickListener {
    private static final float TARGET_PEAK = 0.7f * 32767;
    private final MicAdjustmentActivity activity;
    private final SharedPreferences settings;
    private final float[] previousGain;

    public CalibrateClickListener(MicAdjustmentActivity activity, SharedPreferences settings, float[] previousGain) {
        this.activity = activity;
        this.settings = settings;
        this.previousGain = previousGain;
    }

    @Override
    public void onClick(View view) {
        RecordConfig config = activity.rc;
        if (config.state != 0) return;
        config.agcEnabled = false;
        config.gain = 1.0f;
        config.start(activity, 1, config.sampleRate * 3, peak -> {
            if (peak < 0) return;
            float gain = Math.max(1.0f, Math.min(10.0f, TARGET_PEAK / Math.max(peak, 1)));
            previousGain[0] = gain;
            settings.edit().putFloat("mic_gain", gain).apply();
            activity.gain.setText(String.format(Locale.ROOT, "%.1fx", gain));
        });
    }
}
