/*
 * Tests the recording library's view model against real files and a database. Each test starts
 * from two saved recordings, builds the view model with the app's DAO and preferences helper, and
 * waits until loading ends. Tests then send search, refresh and rename events through onEvent.
 * Because the view model updates its state off the calling thread, they poll the state with
 * PlaybackTest.idleUntil. The shared database instance is cleared before and after each test so
 * that no test reuses another's.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import com.telrodor.recorder.data.MyDatabase;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.LibraryUiState;
import unnamed.MessageSink;
import unnamed.PreferencesHelper;
import unnamed.Recording;
import unnamed.RecordingLibraryViewModel;
import unnamed.RefreshAll;
import unnamed.RenameItem;
import unnamed.SearchQueryChanged;

/** The library's view model over recordings saved in the app's folder (list, search, refresh, rename's refusal). */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    Recording older, newer;
    RecordingLibraryViewModel library;

    @Before
    public void twoRecordings() throws Exception {
        // Clears the shared database instance before anything is saved, so this test does not
        // start from one left by an earlier test.
        MyDatabase.INSTANCE = null;
        // The two recordings are saved in this order, and the first test expects the list to show
        // Lecture before Interview.
        older = Recordings.save(app, "Interview", 2, 1_000_000);
        newer = Recordings.save(app, "Lecture", 3, 2_000_000);
        library = new RecordingLibraryViewModel(app, Recordings.dao(app),
                (PreferencesHelper) Recordings.component(app).preferencesHelperProvider.get(), new MessageSink());
        // Loading runs asynchronously after construction, so every test starts only once isLoading
        // is false and the full list is in the state.
        PlaybackTest.idleUntil(() -> !state().isLoading);
    }

    @After
    public void forgetTheDatabase() {
        MyDatabase.INSTANCE = null;
    }

    /**
     * Each call reads the latest snapshot of the state flow, so two calls may see different
     * values.
     */
    LibraryUiState state() {
        return library.state.getValue();
    }

    /**
     * Keeps the recordings' order, so assertions can compare plain title lists.
     */
    static List<String> titles(List<Recording> recordings) {
        List<String> titles = new ArrayList<>();
        for (Recording recording : recordings) titles.add(recording.title);
        return titles;
    }

    @Test
    public void recordingsAreListedNewestFirstAndTheSearchNarrowsThem() throws Exception {
        assertEquals(Arrays.asList("Lecture", "Interview"), titles(state().visibleRecordings));

        library.onEvent(new SearchQueryChanged("inter"));
        // The filter applies asynchronously, so the test first waits for the size to drop to one.
        // The lowercase "inter" still keeps "Interview", which shows the match ignores case.
        PlaybackTest.idleUntil(() -> state().visibleRecordings.size() == 1);
        assertEquals(Arrays.asList("Interview"), titles(state().visibleRecordings));

        // An empty query shows every recording again.
        library.onEvent(new SearchQueryChanged(""));
        PlaybackTest.idleUntil(() -> state().visibleRecordings.size() == 2);
    }

    @Test
    public void aRefreshPicksUpFilesAddedToAndRemovedFromTheChosenFolder() throws Exception {
        File folder = RecordingTest.recordingLocation(app);
        // Writes the file straight into the recording folder without a database row, so only a
        // refresh can list it.
        Recordings.wav(new File(folder, "Memo.wav"), 1, 3_000_000);
        library.onEvent(RefreshAll.INSTANCE);
        // Waits on the full list rather than the visible one, then expects Memo ahead of the two
        // saved recordings.
        PlaybackTest.idleUntil(() -> titles(state().recordings).contains("Memo"));
        assertEquals(Arrays.asList("Memo", "Lecture", "Interview"), titles(state().visibleRecordings));

        // Deleting the file and refreshing again must drop its row.
        new File(folder, "Memo.wav").delete();
        library.onEvent(RefreshAll.INSTANCE);
        PlaybackTest.idleUntil(() -> !titles(state().recordings).contains("Memo"));
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        // A name made only of spaces is treated as empty.
        library.onEvent(new RenameItem(older, "  "));
        // No state change marks the refusal as done, so the test gives background work a fixed
        // time to run. It does ten rounds of 50 ms of looper time and 10 ms of real sleep.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Reads the row back through Recordings.background rather than on the test thread. Both
        // the stored file name and the file on disk must be unchanged.
        Recording row = Recordings.background(() -> Recordings.dao(app).getById(older.id));
        assertEquals(older.fileName, row.fileName);
        assertTrue(new File(Uri.parse(older.fileUri).getPath()).exists());
    }
}
