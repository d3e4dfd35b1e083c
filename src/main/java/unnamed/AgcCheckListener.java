package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.telrodor.recorder.MicAdjustmentActivity;

/**
 * The AGC checkbox of MicAdjustmentActivity: stores device_agc, which RecorderService reads, and
 * locks manual calibration while the device's AGC is on.
 */
public class AgcCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final MicAdjustmentActivity activity;
    private final boolean[] previousAgc;
    private final SharedPreferences settings;

    public AgcCheckListener(MicAdjustmentActivity activity, boolean[] previousAgc, SharedPreferences settings) {
        this.activity = activity;
        this.previousAgc = previousAgc;
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        previousAgc[0] = checked;
        settings.edit().putBoolean("device_agc", checked).apply();
        SampleRateUtils.setEnabledRecursively(activity.calibrationBox, !checked);
        activity.updatePermissionState();
    }
}
