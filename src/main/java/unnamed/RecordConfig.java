package unnamed;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.telrodor.recorder.MicAdjustmentActivity;

import java.util.function.IntConsumer;

/**
 * The audio settings of MicAdjustmentActivity's calibration and test passes, and the pass that
 * runs on them. state: 0 idle, 1 calibrating, 2 testing, 3 the activity has stopped.
 */
public class RecordConfig {
    public volatile int state;
    public boolean agcEnabled;
    public float gain;
    public volatile boolean finished;
    public int sampleRate;
    public int channelConfig;
    public int encoding;
    public int bufferSize;

    /**
     * Runs a pass (state 1 or 2) on a thread of its own while both buttons are off, then hands the
     * peak to done on the main thread and turns the buttons back on.
     */
    public void start(MicAdjustmentActivity activity, int passState, int samples, IntConsumer done) {
        if (state != 0) return;
        state = passState;
        finished = false;
        activity.calibrateButton.setEnabled(false);
        activity.testButton.setEnabled(false);
        new Thread(() -> {
            int peak = measure(activity, samples);
            activity.uiThread.post(() -> {
                done.accept(peak);
                if (state != 3) state = 0;
                finished = true;
                activity.bar.setProgress(0);
                activity.updatePermissionState();
            });
        }).start();
    }

    /**
     * Reads the given number of samples from the microphone as RecorderService2 does (the device's
     * AGC source, or the raw source with the gain applied), showing each chunk's level on the bar.
     * Returns the peak amplitude, or -1 when the microphone fails or the activity stops.
     */
    int measure(MicAdjustmentActivity activity, int samples) {
        int source = agcEnabled ? MediaRecorder.AudioSource.MIC : MediaRecorder.AudioSource.VOICE_RECOGNITION;
        AudioRecord record;
        try {
            record = new AudioRecord(source, sampleRate, channelConfig, encoding, bufferSize);
        } catch (IllegalArgumentException | SecurityException e) {
            return -1;
        }
        try {
            if (record.getState() != AudioRecord.STATE_INITIALIZED) return -1;
            record.startRecording();
            short[] chunk = new short[Math.max(bufferSize / 2, 1)];
            int peak = 0;
            for (int done = 0; done < samples && state != 3; ) {
                int read = record.read(chunk, 0, Math.min(chunk.length, samples - done));
                if (read <= 0) return -1;
                int level = 0;
                for (int i = 0; i < read; i++) {
                    level = Math.max(level, Math.min(Math.abs(agcEnabled ? chunk[i] : Math.round(chunk[i] * gain)), 32767));
                }
                peak = Math.max(peak, level);
                done += read;
                int percent = level * 100 / 32767;
                activity.uiThread.post(() -> activity.bar.setProgress(percent));
            }
            return state == 3 ? -1 : peak;
        } finally {
            record.release();
        }
    }
}
