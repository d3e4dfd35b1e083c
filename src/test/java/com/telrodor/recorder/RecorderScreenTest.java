/*
 * Drives the Recorder tab through its composed UI in a Robolectric activity, tapping visible text
 * and reading back the text of every window. One RecorderViewModel2 is rendered by a ComposeHost
 * through show, which puts the preview in the layout's place once renameState is set and draws any
 * panel the tab asked for beneath it. The microphone is a queue the tests fill chunk by chunk, and
 * the recording location and database come from the RecordingTest helpers, so setUp runs those
 * before it builds the view model. Every wait polls a condition between settles, because the
 * recording thread runs in real time.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.WindowRecomposerFactory;
import androidx.preference.PreferenceManager;
import com.telrodor.recorder.data.MyDatabase;
import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import unnamed.ActionCallback;
import unnamed.ActionEvent;
import unnamed.AdResult;
import unnamed.ComposableBlock;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeHost;
import unnamed.ComposeScope;
import unnamed.ContentCallback;
import unnamed.Function2;
import unnamed.MessageSink;
import unnamed.PanelOptions;
import unnamed.PreferencesHelper;
import unnamed.RecorderScreens;
import unnamed.RecorderUiState;
import unnamed.RecorderViewModel2;
import unnamed.RecordingPlaybackInfo;
import unnamed.StateFactory;
import unnamed.UiComposer;
import unnamed.un5;

/**
 * The Recorder tab as a person uses it, hosted in the test activity as the main screen will host
 * it: the recorder layout, the post-record preview in its place, and the quick-settings panel the
 * main screen shows when the tab asks.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Chunks queued here are what the shadowed AudioRecord returns, one per read, as set up by
     * RecordingTest.microphone.
     */
    private final BlockingQueue<short[]> microphone = new LinkedBlockingQueue<>();
    private final MessageSink messages = new MessageSink();
    private final Start start = new Start();
    /**
     * Holds the composable block of the panel the tab asked for, or null; show draws it and
     * recomposes when it changes.
     */
    private final MutableState<Object> panel = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private File folder;
    private ComponentActivity activity;
    private ComposeHost host;
    private RecorderViewModel2 viewModel;
    private WindowRecomposerFactory windowRecomposers;

    @Before
    public void setUp() throws Exception {
        // The returned factory is kept so tearDown can hand it back to QuietAnimations.restore.
        windowRecomposers = QuietAnimations.install();
        folder = RecordingTest.recordingLocation(app);
        RecordingTest.microphone(microphone);
        // Turned on so the first test can check that the tab keeps the screen on while recording
        // and lets it go once the recording is finished.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("keep_scr_on_rec", true).commit();
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        viewModel = new RecorderViewModel2(app, new PreferencesHelper(app), messages);
        host = new ComposeHost(activity);
        host.setParentCompositionContext(null);
        host.setContent(new ComposableLambdaImpl(1, true, (Function2) (c, changed) -> {
            show((ComposeScope) c);
            return Unit.INSTANCE;
        }));
        activity.setContentView(host);
        // The view model fills in status asynchronously, so the tests start only once it has a
        // value.
        until(() -> viewModel.uiState.getValue().status != null);
    }

    @After
    public void tearDown() {
        QuietAnimations.restore(windowRecomposers);
        // Destroys every service the Start harness ran, so that no recording thread outlives the
        // test.
        for (org.robolectric.android.controller.ServiceController<?> service : start.services) service.destroy();
        ShadowAudioRecord.clearSource();
        // Cleared so the next setUp builds a fresh database in recordingLocation.
        MyDatabase.INSTANCE = null;
    }

    /** The tab, or the preview once a recording is saved, and under it a panel the tab asked for. */
    private void show(ComposeScope composer) {
        // Collecting the flow inside the composition makes the screen recompose on each new state.
        RecorderUiState state = (RecorderUiState) StateFactory.collect(viewModel.uiState, composer).getValue();
        ActionCallback onEvent = event -> {
            // Panel requests are kept in the test's panel state, and every other ActionEvent goes
            // straight to the view model, which is how the main screen routes them.
            if (event instanceof PanelOptions) panel.setValue(((PanelOptions) event).content);
            else if (event instanceof ActionEvent) viewModel.handleAction((ActionEvent) event);
            return Unit.INSTANCE;
        };
        // An empty player: no recording is loaded and every position is zero.
        RecordingPlaybackInfo player = new RecordingPlaybackInfo(null, null, false, false, false, "", 0, 0, 0, 0);
        AdResult preview = state.renameState;
        // Saving a recording sets renameState, and from then on the preview takes the layout's
        // place.
        if (preview != null) {
            RecorderScreens.RecorderScreen(preview, player, onEvent, onEvent, false, null, null, (UiComposer) composer, 0);
        } else {
            RecorderScreens.RecorderLayout(un5.a, 0, player, onEvent, onEvent, (ContentCallback) () -> Unit.INSTANCE, false, null, null,
                    false, true, 400f, false, (ContentCallback) () -> Unit.INSTANCE, viewModel, false, (UiComposer) composer, 0, 0);
        }
        // Drawn after the screen, in the same composition, so the panel sits under it.
        if (panel.getValue() != null) ((ComposableBlock) panel.getValue()).invokeSimple(composer, 0);
    }

    @Test
    public void recordPauseResumeFinishFromTheTabThenDeleteFromThePreview() throws Exception {
        tap("Start");
        until(() -> texts().contains("(Pause)"));
        // 0 is PackageManager.PERMISSION_GRANTED, so the microphone permission is held after Start
        // is tapped.
        assertEquals(0, app.checkSelfPermission(Manifest.permission.RECORD_AUDIO));
        assertTrue(keepsScreenOn());

        // Twelve all-zero chunks, 1.2 s of silence, bring up the no-signal text, and the tone that
        // follows clears it.
        feed(new short[RecordingTest.CHUNK / 2], 12);
        assertTrue(texts().contains("(No signal from the microphone)"));
        feed(RecordingTest.tone(), 20);
        assertFalse(texts().contains("(No signal from the microphone)"));
        // Band 3 of the level meter rises above zero once the tone is heard.
        assertTrue(viewModel.levels.getValue()[3] > 0f);
        tap("Pause");
        until(() -> texts().contains("(Resume)"));
        feed(RecordingTest.tone(), 10);
        tap("Resume");
        feed(RecordingTest.tone(), 10);
        tap("Finish");
        // One more chunk lets the recording thread, which is blocked reading the microphone,
        // return and act on Finish.
        microphone.add(new short[RecordingTest.CHUNK / 2]);
        until(() -> texts().contains("Recording 1"));

        assertFalse(keepsScreenOn());
        try (RandomAccessFile file = new RandomAccessFile(new File(folder, "Recording 1.wav"), "r")) {
            file.seek(56);
            // The int at byte 56 is the data size: 12 silent, 20 tone and 10 resumed chunks make
            // 42, so the 10 chunks fed while paused are expected to be absent.
            assertEquals(42 * RecordingTest.CHUNK, Integer.reverseBytes(file.readInt()));
        }
        tap("Delete");
        // The first tap must bring up a second Delete, because tap fails when no such text is
        // shown.
        tap("Delete");
        until(() -> texts().contains("(Start)"));
        assertEquals(0, folder.list().length);
        assertTrue(RecordingDatabaseTest.background(() -> MyDatabase.INSTANCE.recordingDao().getByLocation(1).isEmpty()));
    }

    @Test
    public void aDeniedMicrophoneStartsNothing() throws Exception {
        // Read by the Start harness to deny this permission, and cleared in finally so the denial
        // cannot leak into later tests even if the tap fails.
        System.setProperty("start.deny", Manifest.permission.RECORD_AUDIO);
        try {
            tap("Start");
        } finally {
            System.clearProperty("start.deny");
        }
        until(() -> !messages.getMessages().getValue().isEmpty());
        // No service intent was sent.
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(texts().contains("(Start)"));
        assertEquals(app.getString(R.string.msg_perm_title), messages.getMessages().getValue().get(0).message);
    }

    @Test
    public void quickSettingsSetTheModeAndTheSampleRate() throws Exception {
        tap("Record all, 8 kHz, 18 hours");
        tap("Skip silence");
        tap("Manual");
        tap("Sample rate: 8 kHz");
        tap("16 kHz");

        // Manual is stored as mode 2, and the sample rate is stored as a string in hertz.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("recording_mode", 0));
        assertEquals("16000", PreferenceManager.getDefaultSharedPreferences(app).getString("rec_frequency", null));
        // Doubling the rate from 8 to 16 kHz halves the estimated time from 18 hours to 9.
        assertTrue(texts().contains("Skip silence, 16 kHz, 9 hours"));
    }

    private void tap(String text) throws Exception {
        // The first texts() call lets a frame pass and lays out the views before tapAnywhere
        // looks; the second call builds the failure message.
        texts();
        assertTrue("no \"" + text + "\" in " + texts(), Start.tapAnywhere(text));
        start.settle(activity, 400);
    }

    /** What the windows show once a frame has passed. */
    private List<String> texts() {
        // Advances the paused main looper by 50 ms so pending frames and posted work run before
        // layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Start.layOut();
        List<String> texts = new ArrayList<>();
        // Every window is read, so dialogs and panels are counted along with the activity.
        for (View window : Start.windows()) Start.collect(window, texts);
        return texts;
    }

    private boolean keepsScreenOn() {
        // Reads the flag on the host's first child rather than on the host itself.
        return host.getChildAt(0).getKeepScreenOn();
    }

    /** Feeds chunks to the microphone and waits until the recording thread has taken them all in. */
    private void feed(short[] chunk, int count) throws Exception {
        for (int i = 0; i < count; i++) microphone.add(chunk);
        // An empty queue only shows that the chunks were taken; waiting for the writer thread to
        // block again shows that they were processed too.
        until(() -> microphone.isEmpty() && RecorderViewModelTest.writerIsWaiting());
        start.settle(activity, 100);
    }

    private void until(BooleanSupplier condition) throws Exception {
        // Allows up to 600 settle rounds; the failure message carries the UI state, the visible
        // text, the last permission request and the next started service.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) start.settle(activity, 50);
        assertTrue(viewModel.uiState.getValue() + " " + texts() + " " + shadowOf(activity).getLastRequestedPermission() + " " + shadowOf(app).peekNextStartedService(), condition.getAsBoolean());
    }
}
