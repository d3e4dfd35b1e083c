/*
 * Passes call-state events from the newer TelephonyCallback to a CallPauseListener, so the pause
 * and resume logic is shared.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import com.telrodor.recorder.RecorderService;

/** The call pause of CallPauseListener, for Android 12 and later. */
public final class CallPauseCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final CallPauseListener listener;

    public CallPauseCallback(RecorderService service) {
        listener = new CallPauseListener(service);
    }

    @Override
    public void onCallStateChanged(int callState) {
        // This callback gives no phone number, so null is passed in its place.
        listener.onCallStateChanged(callState, null);
    }
}
