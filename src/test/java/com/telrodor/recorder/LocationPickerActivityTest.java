/*
 * Drives the folder picker activity over Robolectric's external storage directory. The list holds
 * cursor rows whose column 1 is the shown name. Clicks expand a folder, context items create or
 * delete folders through dialogs, and the apply button stores the chosen folder after a
 * confirmation. Helpers shared from PlayerActivityTest build context items, find views in dialogs,
 * press the positive button and idle the looper. A second test checks the apply dialog's option to
 * move recordings out of the previous home folder.
 */
package com.telrodor.recorder;

import static com.telrodor.recorder.PlayerActivityTest.clickPositive;
import static com.telrodor.recorder.PlayerActivityTest.contextItem;
import static com.telrodor.recorder.PlayerActivityTest.find;
import static com.telrodor.recorder.PlayerActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The older folder picker: the tree of the storage, new and deleted folders, the chosen folder. */
@RunWith(RobolectricTestRunner.class)
public class LocationPickerActivityTest {

    /**
     * The tree is rooted at the external storage directory, which appears as its full path in the
     * first row.
     */
    final File root = Environment.getExternalStorageDirectory();

    /**
     * The adapter's items are cursors, so each one is cast and column 1 is read, in list order.
     */
    List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((Cursor) list.getAdapter().getItem(i)).getString(1));
        return names;
    }

    @Test
    public void browsesMakesDeletesAndChoosesAFolder() throws Exception {
        // Reloads the home directory before the activity is built, so the picker starts from the
        // current setting.
        RecordingFiles.reloadHomeDirectory(RuntimeEnvironment.getApplication());
        new File(root, "Music").mkdir();
        // A plain file at the root is expected to stay out of the list after the root is expanded.
        new File(root, "note.txt").createNewFile();
        LocationPickerActivity activity = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        ListView list = activity.getListView();
        // Before any click only the root row is shown.
        assertEquals(Arrays.asList(root.getPath()), rows(list));

        // A click on the storage root lists its folders, not its files.
        shadowOf(list).performItemClick(0);
        // Expanding is not finished until the looper runs, so the rows are checked after idle().
        idle();
        assertEquals(Arrays.asList(root.getPath(), "Music"), rows(list));

        // A new folder under Music.
        activity.onContextItemSelected(contextItem(R.id.location_new_dir, list.getChildAt(1), 1));
        // The new-folder dialog has one EditText for the name. Pressing its positive button
        // creates Music/Talks and adds it as a third row.
        find(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), EditText.class).setText("Talks");
        clickPositive();
        assertTrue(new File(root, "Music/Talks").isDirectory());
        assertEquals(Arrays.asList(root.getPath(), "Music", "Talks"), rows(list));

        // Deleting the empty folder, after the confirmation.
        activity.onContextItemSelected(contextItem(R.id.location_delete, list.getChildAt(2), 2));
        // Deletion waits for the confirmation dialog; only its positive button removes the folder
        // and its row.
        clickPositive();
        assertFalse(new File(root, "Music/Talks").exists());
        assertEquals(Arrays.asList(root.getPath(), "Music"), rows(list));

        // Choosing Music: its row shows the apply button, which asks, then stores it and closes.
        shadowOf(list).performItemClick(1);
        idle();
        // The apply button acts on the row just clicked (Music). After the confirmation, the
        // activity stores the folder and finishes.
        activity.findViewById(R.id.location_apply).performClick();
        clickPositive();
        File music = new File(root, "Music");
        // The preference holds the absolute path as a string, while
        // RecordingFiles.getHomeDirectory returns the same folder as a File.
        assertEquals(music.getAbsolutePath(), PreferenceManager.getDefaultSharedPreferences(activity).getString("home_directory", null));
        assertEquals(music, RecordingFiles.getHomeDirectory(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void movesTheRecordingsWhenAsked() throws Exception {
        // Holds one wav and one text file. After the reload below, the test expects recordings to
        // move out of this folder.
        File home = new File(root, "SmartMob/SmartRecorder");
        home.mkdirs();
        new File(home, "a.wav").createNewFile();
        new File(home, "keep.txt").createNewFile();
        File dest = new File(root, "Rec");
        dest.mkdir();
        RecordingFiles.reloadHomeDirectory(RuntimeEnvironment.getApplication());
        LocationPickerActivity activity = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        ListView list = activity.getListView();
        shadowOf(list).performItemClick(0);
        idle();
        // Rec's position is looked up by name, because the test does not fix the order of folders
        // under the root.
        shadowOf(list).performItemClick(rows(list).indexOf("Rec"));
        idle();
        activity.findViewById(R.id.location_apply).performClick();
        CheckBox move = find(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), CheckBox.class);
        // The label ends with the number of recordings to move. It is one here, since keep.txt is
        // not counted.
        assertTrue(move.getText().toString().endsWith("(1)"));
        move.setChecked(true);
        // Runs AsyncTask work inline on the calling thread, so the move completes inside
        // clickPositive and the file checks below see its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        clickPositive();
        assertTrue(new File(dest, "a.wav").exists());
        assertFalse(new File(home, "a.wav").exists());
        // The move takes a.wav and leaves keep.txt in the old folder.
        assertTrue(new File(home, "keep.txt").exists());
        assertTrue(activity.isFinishing());
    }
}
