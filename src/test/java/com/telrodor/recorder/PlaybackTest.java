/*
 * Drives the application's single ExoPlayer, either through RecordViewModel or directly through
 * RecorderPlaybackController, using real WAV files of silence written into the app's files
 * directory. View model calls suspend, and await runs them to completion. Direct loads hand the
 * controller a media item and a read-only descriptor. The player works on its own threads, so
 * every check waits in idleUntil, which steps the paused main looper until the controller's
 * playbackState or the player's position catches up. The database singleton is cleared before and
 * after each test, and the player is released after each one.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import com.telrodor.recorder.data.MyDatabase;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApplicationComponentImpl;
import unnamed.MessageSink;
import unnamed.PlaybackMessage;
import unnamed.PlaybackReady;
import unnamed.PreferencesHelper;
import unnamed.RecordViewModel;
import unnamed.Recording;
import unnamed.RecordingPlaybackInfo;
import unnamed.RecorderPlaybackController;
import unnamed.SeekToCommand;
import unnamed.TogglePlayCommand;
import unnamed.WavBytes;

/** Playback, the in-app player: the app's one ExoPlayer driven by RecorderPlaybackController. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    final ExoPlayer player = (ExoPlayer) ((ApplicationComponentImpl) app.generatedComponent()).playerProvider.get();
    /**
     * The controller wraps the same player the assertions read, so the controller's state and the
     * player's position describe one playback.
     */
    final RecorderPlaybackController controller = new RecorderPlaybackController(player);

    @Before
    public void forgetTheDatabase() {
        // Drops the cached database instance so that this test does not reuse one left behind by
        // an earlier test.
        MyDatabase.INSTANCE = null;
    }

    /** The player's threads end with the test (they would run on into the next ones). */
    @After
    public void releaseThePlayer() {
        player.release();
        MyDatabase.INSTANCE = null;
    }

    RecordViewModel viewModel() {
        return new RecordViewModel((PreferencesHelper) Recordings.component(app).preferencesHelperProvider.get(),
                Recordings.dao(app), controller, app, new MessageSink());
    }

    /** Runs a suspending call of the view model to its end (its file work runs on the IO threads). */
    static Object await(kotlin.jvm.functions.Function1<Continuation<Object>, Object> call) throws Exception {
        // runBlocking blocks this thread until the call finishes. The lambda hands runBlocking's
        // continuation to the view model method, so each suspension there resumes inside this
        // blocking loop.
        return BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.invoke((Continuation<Object>) continuation));
    }

    @Test
    public void aSavedRecordingPlaysThroughTheViewModel() throws Exception {
        Recording recording = Recordings.save(app, "Interview", 30, 1000);
        RecordViewModel viewModel = viewModel();
        await(c -> viewModel.saveRecording(recording, true, c));
        // Playback only starts after the player has prepared the file, so the looper is stepped
        // until the state reports playing.
        idleUntil(() -> viewModel.getState().getValue().getPlaying());

        RecordingPlaybackInfo info = viewModel.getState().getValue();
        assertEquals(recording, info.currentRecording);
        assertEquals("rec/" + recording.id, info.currentRoute);
        assertEquals(30000, info.durationMs);
        // A position past 500 ms shows that simulated time really advances the playback, not just
        // that the playing flag was set.
        idleUntil(() -> player.getCurrentPosition() > 500);
    }

    @Test
    public void aRecordingWhoseFileIsGoneIsReportedWithItsLocation() throws Exception {
        Recording recording = Recordings.save(app, "Lecture", 2, 1000);
        // Removing the file after its row was saved leaves the row pointing at a file that no
        // longer exists.
        new File(app.getFilesDir(), "recordings/Lecture.wav").delete();
        RecordViewModel viewModel = viewModel();
        // The collector starts before saveRecording, on the unconfined dispatcher, so it is
        // already subscribed when the event is emitted. Starting it afterwards could miss an event
        // that the flow does not replay.
        Deferred<Object> reported = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, continuation) -> FlowKt.first(viewModel.getEventFlow(), (Continuation) continuation));
        await(c -> viewModel.saveRecording(recording, true, c));

        // getCompleted throws if the deferred has not finished, so this line also proves the event
        // was emitted during saveRecording.
        PlaybackMessage message = (PlaybackMessage) reported.getCompleted();
        assertEquals(0, message.key.id);
        assertEquals(Integer.valueOf(recording.id), message.key.relatedId);
        assertTrue(message.autoPlay);
        // No media item reached the player, so nothing was loaded for the missing file.
        assertEquals(null, player.getCurrentMediaItem());
    }

    /** A WAV of silence, 8 kHz mono 16 bit. */
    static File wav(String name, int seconds) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Byte count of the samples: 8000 samples per second times 2 bytes per mono sample. For
        // example, 60 s gives 960000 bytes.
        int data = 8000 * 2 * seconds;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(WavBytes.header(data, 0, (short) 1, 8000, 0));
            out.write(new byte[data]);
        }
        return file;
    }

    /** Lets the paused main looper run for time, in steps, until the condition holds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 600 rounds of 50 ms looper time, which is 30 s of simulated time. The short real
        // sleep gives the player's threads time to post their results to the main looper.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        // Asserting after the loop turns a timeout into a test failure instead of a silent pass.
        assertTrue(condition.getAsBoolean());
    }

    void load(int seconds, boolean autoPlay) throws Exception {
        File file = wav("a.wav", seconds);
        MediaItem item = new MediaItem.Builder().setMediaId("rec/1").setUri(Uri.fromFile(file)).build();
        controller.loadDescriptor(item, ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), autoPlay);
    }

    PlaybackReady ready() {
        // playbackState can hold states other than PlaybackReady. Returning null then lets the
        // wait conditions keep polling instead of throwing a ClassCastException.
        Object state = controller.playbackState.getValue();
        return state instanceof PlaybackReady ? (PlaybackReady) state : null;
    }

    @Test
    public void playingAdvancesThePositionAndTogglePauses() throws Exception {
        load(60, true);
        // The wait requires ready, playing and a moved position, because the ready state can
        // appear before the player thread has advanced any position.
        idleUntil(() -> ready() != null && ready().isPlaying() && player.getCurrentPosition() > 0);
        assertEquals(60000, ready().getDurationMs());

        controller.handleCommand(TogglePlayCommand.INSTANCE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(ready().isPlaying());
        // The player's own thread takes the pause in its own time: a message sent after it comes back once it has.
        boolean[] taken = {false};
        player.createMessage((type, payload) -> taken[0] = true).setLooper(Looper.getMainLooper()).send();
        idleUntil(() -> taken[0]);
        // The position is read only after the pause has been processed on the player's thread.
        // Read any earlier, it could still move, and the equality below would fail at random.
        long paused = player.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of looper time with no change show that the player really stopped.
        assertEquals(paused, player.getCurrentPosition());
    }

    @Test
    public void seeksStayWithinTheRecordingAndPlayAtTheEndStartsOver() throws Exception {
        load(3, false);
        controller.handleCommand(TogglePlayCommand.INSTANCE);
        // The file is loaded paused and then toggled to play. Waiting for the 3000 ms duration
        // ensures the file is prepared before the seek.
        idleUntil(() -> ready() != null && ready().getDurationMs() == 3000);

        // 99000 ms is far past the 3 s file. The player ends up at its 3000 ms end rather than
        // failing.
        controller.handleCommand(new SeekToCommand(99000));
        idleUntil(() -> player.getPlaybackState() == ExoPlayer.STATE_ENDED);
        assertEquals(3000, player.getCurrentPosition());
        assertFalse(ready().isPlaying());

        controller.handleCommand(TogglePlayCommand.INSTANCE);
        // Toggling play at the end seeks back to 0 on the calling thread, before any looper step
        // runs.
        assertEquals(0, player.getCurrentPosition());
        idleUntil(() -> ready().isPlaying());
    }
}
