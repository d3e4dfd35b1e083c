/*
 * Exercises RecorderViewModel2 without any UI, sending it the tab's actions and checking its
 * uiState, the files in the recording folder, the database and the stored preferences. Robolectric
 * records a started service instead of running it, so start builds RecorderService from the
 * captured intent and runs its create and start command, after which the real recording thread
 * reads the queued microphone. feed and until poll with real sleeps and idling of the main looper,
 * because state changes arrive both from that thread and from posted main-thread work. Tests that
 * start a recording end it with Finish or Cancel plus one extra microphone chunk, and tearDown
 * destroys the service.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.preference.PreferenceManager;
import com.telrodor.recorder.data.MyDatabase;
import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import unnamed.ActiveAction;
import unnamed.CancelAction;
import unnamed.FinishAction;
import unnamed.MessageSink;
import unnamed.NameChangedAction;
import unnamed.PreferencesHelper;
import unnamed.ReadyAction;
import unnamed.RecorderService2;
import unnamed.RecorderUiState;
import unnamed.RecorderViewModel2;
import unnamed.RecordingMode;
import unnamed.SessionPhase;

/** The Recorder tab's jobs through its view model, with the service and thread of the build. */
@RunWith(RobolectricTestRunner.class)
public class RecorderViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BlockingQueue<short[]> microphone = new LinkedBlockingQueue<>();
    private File folder;
    /**
     * Set by start and destroyed in tearDown; it stays null in tests that never start a service.
     */
    private ServiceController<RecorderService> service;
    private final MessageSink messages = new MessageSink();
    private RecorderViewModel2 viewModel;

    @Before
    public void setUp() throws Exception {
        folder = RecordingTest.recordingLocation(app);
        RecordingTest.microphone(microphone);
        viewModel = new RecorderViewModel2(app, new PreferencesHelper(app), messages);
        // The status in uiState is filled in asynchronously, so the tests begin only once it is
        // set.
        until(() -> state().status != null);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        ShadowAudioRecord.clearSource();
        MyDatabase.INSTANCE = null;
    }

    @Test
    public void recordPauseResumeFinishSavesTheRecordedPartsAndOpensThePreview() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        start();
        feed(RecordingTest.tone(), 20);

        // ActiveAction toggles: the first one moves the session to PAUSED and the second moves it
        // back to RECORDING.
        viewModel.handleAction(ActiveAction.INSTANCE);
        assertEquals(SessionPhase.PAUSED, state().phase);
        feed(RecordingTest.tone(), 10);
        viewModel.handleAction(ActiveAction.INSTANCE);
        assertEquals(SessionPhase.RECORDING, state().phase);
        feed(RecordingTest.tone(), 10);
        // 30 chunks of 100 ms were recorded while not paused, which is 3000 ms, so elapsed lands
        // in (2800, 3000]; the 10 paused chunks do not count.
        assertTrue("elapsed " + state().elapsedMillis, state().elapsedMillis > 2800 && state().elapsedMillis <= 3000);

        viewModel.handleAction(FinishAction.INSTANCE);
        // Wakes the recording thread from its microphone read so that it can act on Finish.
        microphone.add(new short[RecordingTest.CHUNK / 2]);
        until(() -> state().renameState != null);

        // After saving, the phase is back at INIT and renameState carries the preview.
        assertEquals(SessionPhase.INIT, state().phase);
        assertEquals("Recording 1", state().renameState.preview.getName());
        try (RandomAccessFile file = new RandomAccessFile(new File(folder, "Recording 1.wav"), "r")) {
            file.seek(56);
            // The data size at byte 56 covers the 20 plus 10 recorded chunks: 30 × 1600 = 48000
            // bytes.
            assertEquals(30 * RecordingTest.CHUNK, Integer.reverseBytes(file.readInt()));
        }
        assertEquals(3, state().renameState.preview.recording.length);

        viewModel.handleAction(new NameChangedAction("Interview"));
        // The rename completes asynchronously, so the test waits for the new name and for
        // isRenaming to clear before it checks the file.
        until(() -> state().renameState.preview.getName().equals("Interview") && !state().renameState.isRenaming);
        assertTrue(new File(folder, "Interview.wav").exists());
    }

    @Test
    public void cancelLeavesNoFileAndNoRow() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        start();
        feed(RecordingTest.tone(), 5);

        viewModel.handleAction(CancelAction.INSTANCE);
        microphone.add(new short[RecordingTest.CHUNK / 2]);
        // The service stopping itself marks the end of the cancelled session.
        until(() -> shadowOf(service.get()).isStoppedBySelf());

        assertEquals(SessionPhase.INIT, state().phase);
        assertEquals(0, folder.list().length);
        assertTrue(RecordingDatabaseTest.background(() -> MyDatabase.INSTANCE.recordingDao().getByLocation(1).isEmpty()));
    }

    @Test
    public void aDeniedMicrophoneDoesNotStartTheService() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        viewModel.handleAction(ReadyAction.INSTANCE);
        // Without the permission, ReadyAction asks for it instead of starting a service.
        assertTrue(state().permissionRequested);

        // Reports the refusal the way the activity's permission callback would.
        viewModel.onPermissionResult(false);
        until(() -> !state().pending);

        assertFalse(state().permissionRequested);
        assertEquals(SessionPhase.INIT, state().phase);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(app.getString(R.string.msg_perm_title), messages.getMessages().getValue().get(0).message);
    }

    @Test
    public void modeAndThresholdReachTheThreadAndAreKept() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecorderService2 recorder = start();

        viewModel.selectMode(RecordingMode.MANUAL);
        viewModel.setManualThreshold(0.6f);

        // MANUAL reaches the running thread as requested state 2, and the threshold arrives
        // unchanged.
        assertEquals(2, recorder.requestedState);
        assertEquals(20, recorder.getState());
        assertEquals(0.6f, recorder.threshold, 0f);
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("recording_mode", 0));
        assertEquals(0.6f, PreferenceManager.getDefaultSharedPreferences(app).getFloat("skip_silence_manual_level", 0), 0f);
        // Cancels so the recording thread ends before tearDown destroys the service.
        viewModel.handleAction(CancelAction.INSTANCE);
        microphone.add(new short[RecordingTest.CHUNK / 2]);
        until(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    /** Taps record and runs the service the view model started, as Android would. */
    private RecorderService2 start() throws Exception {
        viewModel.handleAction(ReadyAction.INSTANCE);
        // The view model only sends the intent, and Robolectric keeps that intent to be peeked at
        // rather than starting the service.
        until(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        // Runs the service that the intent names through create and one start command, as Android
        // would when the intent is delivered.
        service = Robolectric.buildService(RecorderService.class, intent).create().startCommand(0, 1);
        until(() -> state().phase == SessionPhase.RECORDING);
        // Returns the recording thread object that the service created.
        return service.get().recorder;
    }

    /** Feeds chunks to the microphone and waits until the recording thread has taken them all in. */
    private void feed(short[] chunk, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            microphone.add(chunk);
        }
        // An empty queue means the chunks were taken off; the writer waiting again means they were
        // also handled.
        until(() -> microphone.isEmpty() && writerIsWaiting());
    }

    static boolean writerIsWaiting() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only the thread named SmartRecorderService counts, and only in WAITING, not
            // TIMED_WAITING; if there is no such thread the result is false.
            if (thread.getName().equals("SmartRecorderService")) return thread.getState() == Thread.State.WAITING;
        }
        return false;
    }

    private RecorderUiState state() {
        return viewModel.uiState.getValue();
    }

    /** Lets the main looper and the background threads run until the condition holds (30 s at most). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            // Idling advances the paused main looper so that posted state updates run, and the
            // sleep gives the recording thread real time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
