package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.telrodor.recorder.data.MyDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import android.net.Uri;
import unnamed.DeleteSelected;
import unnamed.Recording;
import unnamed.Refresh;
import unnamed.ToggleSelection;
import unnamed.RecordingPlaybackInfo;

/** Jobs 17 and 18 on screen: the library tab lists the recordings, and a tap plays one. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreenTest {
    final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    ComponentActivity activity;
    LibraryHost host;
    Recording older, newer;

    @Before
    public void showTheLibrary() throws Exception {
        MyDatabase.INSTANCE = null;
        older = Recordings.save(app, "Interview", 30, 1_000_000);
        newer = Recordings.save(app, "Lecture", 30, 2_000_000);
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        host = new LibraryHost(app);
        host.show(activity);
        PlaybackTest.idleUntil(() -> texts().size() > 2);
    }

    @After
    public void releaseThePlayer() {
        host.getPlayer().getRecorder().exoPlayer.release();
        MyDatabase.INSTANCE = null;
    }

    List<String> texts() {
        List<String> texts = new ArrayList<>();
        Start.collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    @Test
    public void theRecordingsAreListedNewestFirst() {
        List<String> texts = texts();
        assertTrue(texts.get(0).startsWith("Lecture, "));
        assertTrue(texts.get(1).startsWith("Interview, "));
    }

    static View rootOf(View view) {
        if (view instanceof RootForTest) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = rootOf(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A long press on the row showing that text (its semantics' long click). */
    void longPress(String text) {
        View root = rootOf(activity.getWindow().getDecorView());
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) root).getSemanticsOwner(), true, true)) {
            Object texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null && texts.toString().contains(text)) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction().invoke();
                return;
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void aLongPressShowsTheDetailsAndTheyShowTheWavsRateAndChannels() throws Exception {
        longPress("Lecture");
        PlaybackTest.idleUntil(() -> texts().contains("Rename"));
        assertTrue(Start.tap(activity.getWindow().getDecorView(), "Details"));
        PlaybackTest.idleUntil(() -> texts().contains("8 kHz"));
        assertTrue(texts().contains("Mono"));
    }

    @Test
    public void aTapOnARowPlaysItThroughThePlayer() throws Exception {
        assertTrue(Start.tap(activity.getWindow().getDecorView(), "Interview"));
        PlaybackTest.idleUntil(() -> host.getPlayer().getState().getValue().getPlaying());

        RecordingPlaybackInfo info = host.getPlayer().getState().getValue();
        assertEquals("rec/" + older.id, info.currentRoute);
        // The player over the list: the recording's title and length.
        PlaybackTest.idleUntil(() -> texts().contains("Interview") && texts().contains("00:30"));
    }

    /** The state descriptions the rows say (the recovery badge's label). */
    List<String> states() {
        List<String> states = new ArrayList<>();
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) rootOf(activity.getWindow().getDecorView())).getSemanticsOwner(), true, true)) {
            String state = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getStateDescription(), () -> null);
            if (state != null) states.add(state);
        }
        return states;
    }

    @Test
    public void aSelectedRecordingWhoseFileIsGoneShowsTheRecoveryBadge() throws Exception {
        host.getLibrary().onEvent(new ToggleSelection(older));
        new File(Uri.parse(older.fileUri).getPath()).delete();
        host.getLibrary().onEvent(Refresh.INSTANCE);
        PlaybackTest.idleUntil(() -> states().contains("Storage access needed"));
        assertEquals(1, states().size());
    }

    @Test
    public void deletingEveryRecordingShowsTheEmptyState() throws Exception {
        host.getLibrary().onEvent(new DeleteSelected(java.util.Arrays.asList(older, newer)));
        PlaybackTest.idleUntil(() -> texts().contains("No recordings yet"));
    }
}
