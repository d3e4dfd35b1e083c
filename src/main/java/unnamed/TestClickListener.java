package unnamed;

import android.view.View;

import com.telrodor.recorder.MicAdjustmentActivity;

/**
 * Test in MicAdjustmentActivity: shows the microphone level for five seconds as a recording would
 * take it, with the stored AGC choice and gain.
 */
public class TestClickListener implements View.OnClickListener {
    private final MicAdjustmentActivity activity;
    private final boolean[] previousAgc;
    private final float[] previousGain;

    public TestClickListener(MicAdjustmentActivity activity, boolean[] previousAgc, float[] previousGain) {
        this.activity = activity;
        this.previousAgc = previousAgc;
        this.previousGain = previousGain;
    }

    @Override
    public void onClick(View view) {
        RecordConfig config = activity.rc;
        if (config.state != 0) return;
        config.agcEnabled = previousAgc[0];
        config.gain = previousGain[0];
        config.start(activity, 2, config.sampleRate * 5, peak -> { });
    }
}
