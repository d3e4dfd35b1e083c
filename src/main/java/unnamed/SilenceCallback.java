/*
 * Posts each silence report to the service's handler, where it updates the shared RecordingState.
 * A report of sound clears the active flag and releases the screen wake lock. A report of silence
 * raises the notification once per silent stretch and takes a timed wake lock.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;
import com.telrodor.recorder.R;
import com.telrodor.recorder.RecorderService;
import java.util.function.Consumer;

/**
 * Told by the recording thread when the microphone gives only zeros (true) and when sound returns
 * (false). It shows the "no signal" notification 374657 on the recording_problems channel and
 * wakes the screen; the alert sounds at most once in 30 s.
 */
public final class SilenceCallback implements Consumer<Boolean> {
    public final RecorderService service;
    /**
     * Reports are ignored once the service's recorder is a different object from this one.
     */
    public final RecorderService2 recorder;

    public SilenceCallback(RecorderService service, RecorderService2 recorder) {
        this.service = service;
        this.recorder = recorder;
    }

    @Override
    public void accept(Boolean silent) {
        service.mainHandler.post(() -> {
            RecordingState state = service.stateHolder;
            if (!silent) {
                state.active = false;
                service.releaseScreenWakeLock();
                return;
            }
            // The active flag limits each silent stretch to one notification; the identity check
            // drops late reports from a replaced recorder.
            if (state.stopRequested || state.active || service.recorder != recorder) {
                return;
            }
            state.active = true;
            long now = SystemClock.elapsedRealtime();
            // Example: last alert at 10000 ms and now 35000 ms gives 25000, so there is no sound
            // and lastTimestamp stays; at 40000 ms it alerts and moves.
            boolean alert = now - state.lastTimestamp >= 30000L;
            if (alert) {
                state.lastTimestamp = now;
            }
            NotificationBuilder builder = new NotificationBuilder(service, "recording_problems");
            builder.contentTitle = NotificationBuilder.limitLength(service.getText(R.string.msg_no_signal));
            builder.contentText = NotificationBuilder.limitLength(service.getText(R.string.notification_no_signal));
            builder.category = "err";
            builder.notification.icon = R.drawable.ic_notification_record;
            builder.contentIntent = service.createContentIntent();
            builder.setFlag(8, !alert); // Only alert once
            // The same null tag and id each time, so a later notice replaces the earlier one
            // instead of stacking.
            new NotificationHelper(service).manager.notify(null, 374657, builder.build());
            if (service.screenWakeLock == null) {
                PowerManager powerManager = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
                service.screenWakeLock = powerManager.newWakeLock(
                        PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "SmartRecorder:NoSignal");
                // The 30 s timeout lets the lock release itself even if sound never returns.
                service.screenWakeLock.acquire(30000L);
            }
        });
    }
}
