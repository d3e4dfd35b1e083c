package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import com.telrodor.recorder.RecorderService;

/**
 * Pauses the recording (state 40, audio is read but not written) while a phone call rings or is
 * held, and resumes it when the call ends.
 */
public final class CallPauseListener extends PhoneStateListener {
    public final RecorderService service;
    public boolean pausedByCall;

    public CallPauseListener(RecorderService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int callState, String phoneNumber) {
        RecorderService2 recorder = service.recorder;
        if (recorder == null) {
            return;
        }
        synchronized (recorder.lock) {
            short state = recorder.getState();
            if (callState == TelephonyManager.CALL_STATE_IDLE) {
                if (pausedByCall && state == 40) {
                    recorder.wake();
                }
                pausedByCall = false;
            } else if (state == 10 || state == 20 || state == 30) {
                recorder.setState((short) 40);
                pausedByCall = true;
            }
        }
    }
}
