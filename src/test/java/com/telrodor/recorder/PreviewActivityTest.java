/*
 * Opens PreviewActivity for id 1, the id the single recording saved by Start is expected to get in
 * the fresh database. After the update delay is set, the test checks the name field and the
 * visible frame. It lets 1.3 s of looper time pass and checks that the player is playing. It then
 * renames through the keyboard's done action and checks the activity's recording, the database row
 * and the renamed file on disk. PlaylistActivityTest reuses waitFor.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import com.telrodor.recorder.data.MyDatabase;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.Recording;

/** The preview of a saved recording (extra savedRecId): it plays, shows the banner and renames. */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clears the singleton so the next test opens its own database.
        MyDatabase.INSTANCE = null;
    }

    @Test
    public void playsTheSavedRecordingAndRenamesIt() throws Exception {
        File file = Start.save(context, "Interview");
        Intent intent = new Intent(context, PreviewActivity.class).putExtra("savedRecId", 1L);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        waitFor(() -> activity.getUpdateDelay() > 0);
        assertEquals("Interview", activity.binding.name.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.frame.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(activity.getPlayer().isPlaying());

        activity.binding.name.setText("Meeting notes");
        activity.binding.name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "Meeting notes".equals(activity.recording.title));
        // The row is read through RecordingDatabaseTest.background rather than on the test's own
        // thread.
        Recording row = RecordingDatabaseTest.background(() -> MyDatabase.INSTANCE.recordingDao().getById(1));
        // One comparison checks both columns: the title is the typed text, and the file name is
        // that text plus .wav.
        assertEquals("Meeting notes Meeting notes.wav", row.title + " " + row.fileName);
        assertTrue(new File(file.getParentFile(), "Meeting notes.wav").exists());
    }

    /** Waits for background work (database, files, the player), letting the clock run as it does. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms real sleep and 10 ms looper time, about 5 s of each. The
        // sleep lets worker threads finish, and the looper step runs what they posted.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }
}
