package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.telrodor.recorder.RecorderService;

/** Runs the recording on the service's audio thread, then stops the service for that start. */
public final class WorkerHandler extends Handler {
    public final RecorderService service;

    /** Runs ended so far: a screen still waiting for the thread of its start stops waiting once one more has ended. */
    public static volatile int ended;

    public WorkerHandler(RecorderService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        RecorderService2 recorder = service.recorder;
        if (recorder != null) {
            recorder.run();
        }
        ended++;
        service.stopSelf(msg.arg1);
    }
}
