/*
 * Runs the recordings library in a Robolectric RecorderActivity against its real database,
 * playback service and player. Setup seeds two recordings, binds the playback service, opens the
 * activity on the Recordings tab and waits for a row. Teardown destroys the activity before the
 * services and restores the window recomposers last. Tests act through Start's tap helpers and
 * wait with PlaybackTest.idleUntil. They check results in the texts gathered from the view tree,
 * in rows read through the DAO, and in files on disk or in intents the app started.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.compose.ui.platform.WindowRecomposerFactory;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.android.controller.ActivityController;
import unnamed.RecordViewModel;
import unnamed.RecordingLibraryViewModel;
import unnamed.ScreenMode;
import androidx.compose.ui.node.RootForTest;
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
import unnamed.Recording;
import unnamed.Refresh;
import unnamed.ToggleSelection;
import unnamed.RecordingPlaybackInfo;

/** The library tab on screen: it lists the recordings, a tap plays one, its sheet shows details and renames, deletes, shares or selects. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreenTest {
    final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    final Start start = new Start();
    ActivityController<RecorderActivity> controller;
    RecorderActivity activity;
    WindowRecomposerFactory windowRecomposers;
    RecordViewModel player;
    RecordingLibraryViewModel library;
    Recording older, newer;

    /** The launcher opened on its Recordings tab (extra_selected_tab), with two saved recordings. */
    @Before
    public void showTheLibrary() throws Exception {
        // The database singleton is cleared before seeding and again after teardown, so no test
        // sees an instance another test opened.
        MyDatabase.INSTANCE = null;
        older = Recordings.save(app, "Interview", 30, 1_000_000);
        // Lecture gets the larger last argument and is the recording the tests call newer; the 30
        // is what the player later shows as 00:30.
        newer = Recordings.save(app, "Lecture", 30, 2_000_000);
        // The returned factory is kept so that teardown can hand it back to
        // QuietAnimations.restore.
        windowRecomposers = QuietAnimations.install();
        start.services.add(Start.bindPlaybackService(app));
        controller = Robolectric.buildActivity(RecorderActivity.class, new Intent(app, RecorderActivity.class)
                .putExtra("extra_selected_tab", ScreenMode.Recordings.id)).setup();
        activity = controller.get();
        player = (RecordViewModel) activity.picViewModels.getValue();
        library = new ViewModelProvider(activity).get(RecordingLibraryViewModel.class);
        // A text starting with "Interview, " shows that the list has loaded at least one row.
        PlaybackTest.idleUntil(() -> texts().stream().anyMatch(text -> text.startsWith("Interview, ")));
    }

    @After
    public void closeTheScreen() {
        // The activity is torn down first, then the bound services, then the player's ExoPlayer.
        // Idling afterwards lets pending main-looper work finish before the database and the
        // recomposers are reset.
        controller.pause().stop().destroy();
        start.services.forEach(service -> service.destroy());
        player.getRecorder().exoPlayer.release();
        MainScreenTest.idle();
        MyDatabase.INSTANCE = null;
        QuietAnimations.restore(windowRecomposers);
    }

    /** The texts once the lazy list has been laid out (Robolectric lays out no frame by itself). */
    List<String> laidOutTexts() {
        Start.layOut();
        return texts();
    }

    List<String> texts() {
        List<String> texts = new ArrayList<>();
        Start.collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    int indexOf(String prefix) {
        List<String> texts = texts();
        // Returns the position of the first text with that prefix, or -1 when none matches.
        for (int i = 0; i < texts.size(); i++) if (texts.get(i).startsWith(prefix)) return i;
        return -1;
    }

    @Test
    public void theRecordingsAreListedNewestFirst() {
        // Checked separately, because a missing Lecture row gives -1 and would still pass the
        // ordering check below.
        assertTrue(indexOf("Lecture, ") >= 0);
        assertTrue(indexOf("Lecture, ") < indexOf("Interview, "));
    }

    static View rootOf(View view) {
        // Searches depth-first and returns the first view in the tree that is a RootForTest, or
        // null when there is none.
        if (view instanceof RootForTest) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = rootOf(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aLongPressShowsTheDetailsAndTheyShowTheWavsRateAndChannels() throws Exception {
        assertTrue(Start.tap(activity.getWindow().getDecorView(), "long:Lecture"));
        PlaybackTest.idleUntil(() -> texts().contains("Rename"));
        assertTrue(Start.tap(activity.getWindow().getDecorView(), "Details"));
        PlaybackTest.idleUntil(() -> texts().contains("8 kHz"));
        assertTrue(texts().contains("Mono"));
    }

    @Test
    public void aTapOnARowPlaysItThroughThePlayer() throws Exception {
        assertTrue(Start.tap(activity.getWindow().getDecorView(), "Interview"));
        // Waits until the player's state reports playing before the route is read.
        PlaybackTest.idleUntil(() -> player.getState().getValue().getPlaying());

        RecordingPlaybackInfo info = player.getState().getValue();
        // The route has the same "rec/" form that RecordingUris.mediaId builds, here from the
        // recording's id.
        assertEquals("rec/" + older.id, info.currentRoute);
        // The player over the list: the recording's title and length.
        PlaybackTest.idleUntil(() -> texts().contains("Interview") && texts().contains("00:30"));
    }

    /** The state descriptions the rows say (the recovery badge's label). */
    List<String> states() {
        List<String> states = new ArrayList<>();
        // Collects the state description of every semantics node and skips nodes that have none.
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) rootOf(activity.getWindow().getDecorView())).getSemanticsOwner(), true, true)) {
            String state = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getStateDescription(), () -> null);
            if (state != null) states.add(state);
        }
        return states;
    }

    @Test
    public void aSelectedRecordingWhoseFileIsGoneShowsTheRecoveryBadge() throws Exception {
        library.onEvent(new ToggleSelection(older));
        // The selected recording's file is removed outside the app, and Refresh makes the library
        // look again.
        new File(Uri.parse(older.fileUri).getPath()).delete();
        library.onEvent(Refresh.INSTANCE);
        PlaybackTest.idleUntil(() -> states().contains("Storage access needed"));
        // Exactly one state description in the whole tree means only the selected recording with a
        // missing file shows the badge.
        assertEquals(1, states().size());
    }

    /** Lecture selected from its sheet, then Interview with a tap: the selection bar says 2. */
    void selectBoth() throws Exception {
        sheetAction("Lecture", "Select");
        PlaybackTest.idleUntil(() -> laidOutTexts().contains("1 selected"));
        assertTrue(Start.tap(activity.getWindow().getDecorView(), "Interview"));
        // The count reaches 2 only because a plain tap on Interview adds to the selection already
        // made from the sheet.
        PlaybackTest.idleUntil(() -> laidOutTexts().contains("2 selected"));
    }

    @Test
    public void deletingTheSelectionAfterTheConfirmationLeavesTheEmptyState() throws Exception {
        selectBoth();
        assertTrue(Start.tap(activity.getWindow().getDecorView(), "Delete"));
        // More than one window means the confirmation dialog is up. tapAnywhere then searches
        // every window, whereas the first Delete tap searched only the activity's decor view.
        PlaybackTest.idleUntil(() -> Start.windows().size() > 1);
        assertTrue(Start.tapAnywhere("Delete"));

        PlaybackTest.idleUntil(() -> texts().contains("No recordings yet"));
        // An empty result from getByLocation(0) shows both rows left the database, and the older
        // recording's file is gone from disk too.
        assertTrue(Recordings.background(() -> Recordings.dao(app).getByLocation(0)).isEmpty());
        assertFalse(new File(Uri.parse(older.fileUri).getPath()).exists());
    }

    /** The sheet of a recording (after a long press on its row), and a tap on one of its actions. */
    void sheetAction(String title, String action) throws Exception {
        assertTrue(Start.tap(activity.getWindow().getDecorView(), "long:" + title));
        PlaybackTest.idleUntil(() -> texts().contains(action));
        assertTrue(Start.tap(activity.getWindow().getDecorView(), action));
    }

    @Test
    public void deleteFromTheSheetAfterTheConfirmationRemovesFileAndRow() throws Exception {
        sheetAction("Lecture", "Delete");
        PlaybackTest.idleUntil(() -> Start.windows().size() > 1);
        assertTrue(Start.tapAnywhere("Delete"));
        PlaybackTest.idleUntil(() -> !texts().contains("Lecture"));

        assertNull(Recordings.background(() -> Recordings.dao(app).getById(newer.id)));
        assertFalse(new File(Uri.parse(newer.fileUri).getPath()).exists());
    }

    @Test
    public void shareFromTheSheetSendsTheRecordingsUri() throws Exception {
        sheetAction("Interview", "Share");
        PlaybackTest.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        // The started intent carries the ACTION_SEND intent in EXTRA_INTENT, the way a chooser
        // does.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse(older.fileUri), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void renameFromTheSheetChangesTitleAndFile() throws Exception {
        sheetAction("Lecture", "Rename");
        PlaybackTest.idleUntil(() -> Start.windows().size() > 1);
        assertTrue(Start.tapAnywhere("type:Talk"));
        assertTrue(Start.tapAnywhere("OK"));
        PlaybackTest.idleUntil(() -> texts().stream().anyMatch(text -> text.startsWith("Talk, ")));

        Recording renamed = Recordings.background(() -> Recordings.dao(app).getById(newer.id));
        assertEquals("Talk", renamed.title);
        // A successful rename gives the recording a new file URI; the new file exists and the old
        // path is gone.
        assertTrue(new File(Uri.parse(renamed.fileUri).getPath()).exists());
        assertFalse(new File(Uri.parse(newer.fileUri).getPath()).exists());
    }

    @Test
    public void renameOntoAnotherRecordingsTitleIsRefusedAndBothFilesStay() throws Exception {
        File interview = new File(Uri.parse(older.fileUri).getPath());
        long length = interview.length();
        sheetAction("Lecture", "Rename");
        PlaybackTest.idleUntil(() -> Start.windows().size() > 1);
        assertTrue(Start.tapAnywhere("type:Interview"));
        assertTrue(Start.tapAnywhere("OK"));
        // Renaming onto an existing title shows this error instead of replacing anything.
        PlaybackTest.idleUntil(() -> texts().contains("The file could not be renamed."));

        assertEquals("Lecture", Recordings.background(() -> Recordings.dao(app).getById(newer.id)).title);
        assertTrue(new File(Uri.parse(newer.fileUri).getPath()).exists());
        // Interview's unchanged length shows that the refused rename did not overwrite its file.
        assertEquals(length, interview.length());
    }

    @Test
    public void selectingFromTheSheetThenATapSharesBothFromTheSelectionBar() throws Exception {
        selectBoth();
        assertTrue(Start.tapAnywhere("Share"));
        PlaybackTest.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // The expected order is Lecture then Interview, the order in which selectBoth selected
        // them and also the list's newest-first order.
        assertEquals(java.util.Arrays.asList(Uri.parse(newer.fileUri), Uri.parse(older.fileUri)),
                send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // Sharing from the selection bar empties the selection.
        assertTrue(library.state.getValue().selection.isEmpty());
    }
}
