/*
 * Exercises the legacy PlayerActivity against WAV files written into a fixed folder on
 * Robolectric's external storage. Setup creates two such files with different modification times
 * and registers a playback length for each with ShadowMediaPlayer. It then starts the media
 * content provider and the activity and lets the main looper run. Tests reach context-menu actions
 * by passing onContextItemSelected fake menu items that carry the row position. They answer each
 * resulting AlertDialog through its buttons, then check both the files on disk and the list rows.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.android.providers.media.MediaProvider;
import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The older player list: recordings of the legacy folder, play, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * The tests write their files into this folder, which is the one the list is expected to show.
     */
    final File home = new File(Environment.getExternalStorageDirectory(), "SmartMob/SmartRecorder");
    PlayerActivity activity;
    ListView list;

    @Before
    public void start() throws Exception {
        // Reloads RecordingFiles' home directory for this test's application before the folder is
        // made and before the activity reads it.
        RecordingFiles.reloadHomeDirectory(RuntimeEnvironment.getApplication());
        home.mkdirs();
        // Registers the media provider under the authority media, which the set-as test then
        // queries through the content resolver.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        // The modification times order the rows: newer.wav, modified later, is expected to be the
        // first row.
        wav("older.wav", 1_000_000L);
        wav("newer.wav", 2_000_000L);
        activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        list = activity.getListView();
        idle();
    }

    /** 2 s of 8 kHz mono 16-bit audio (byte rate 16000 at offset 28); the player is told it lasts 120 s. */
    void wav(String name, long modified) throws Exception {
        File f = new File(home, name);
        // setLength zero-fills a 44-byte header followed by 32000 data bytes. Only the byte-rate
        // field is written, and reverseBytes makes it little-endian because RandomAccessFile
        // writes big-endian.
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            out.setLength(44 + 32000);
            out.seek(28);
            out.writeInt(Integer.reverseBytes(16000));
        }
        f.setLastModified(modified);
        // The key is the absolute path, which must match the data source the activity gives
        // MediaPlayer. The shadow player reports 120000 ms, whatever the header says.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(120_000, 0));
    }

    static void idle() {
        // 200 ms of looper time lets posted UI work, such as a list reload after a dialog, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static MenuItem contextItem(int id, View row, int position) {
        // Pairs the row view with its position, so the menu item looks as if it came from a long
        // press on that row.
        AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(row, position, 0);
        // An anonymous subclass overrides getMenuInfo so that it returns this info.
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        };
    }

    /**
     * A depth-first search that returns the first view of the given type, the starting view
     * included. It returns null when no view matches, for example when the start is a leaf of
     * another type.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void clickPositive() {
        // This takes the most recently shown dialog, so it must be called right after the dialog
        // under test appears.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    String rowText(int position, int id) {
        // getChildAt indexes the views laid out on screen, not adapter positions. With two short
        // rows the two coincide.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsPlaysRenamesAndDeletes() {
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("newer", rowText(0, R.id.play_item_file_name));
        assertEquals("older", rowText(1, R.id.play_item_file_name));
        // 32000 data bytes at 16000 bytes per second give 2 s, shown as 0:02.
        assertEquals("0:02", rowText(0, R.id.play_item_length));
        // The whole file is 32044 bytes, and 32044 / 1024 is about 31.29, shown as 31.3 KB.
        assertEquals("31.3 KB", rowText(0, R.id.play_item_file_size));

        // Play the first row: the seekbar and the play time advance with the clock.
        assertTrue(shadowOf(list).performItemClick(0));
        // After 3.5 s of looper time the play time reads 0:03, with the partial second dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        SeekBar seekBar = activity.findViewById(R.id.play_seekbar);
        TextView playtime = activity.findViewById(R.id.play_playtime);
        assertTrue(seekBar.getProgress() >= 25);
        assertEquals("0:03", playtime.getText().toString());

        // Rename "newer" to the name of the other file: refused with the code's message.
        activity.onContextItemSelected(contextItem(R.id.player_context_rename, list.getChildAt(0), 0));
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = find(shadowOf(rename).getView(), EditText.class);
        // The rename field starts with the file name without its .wav extension.
        assertEquals("newer", name.getText().toString());
        name.setText("older");
        clickPositive();
        assertEquals(activity.getString(R.string.rename_file_exist_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // newer.wav is still present, so the refusal renamed nothing.
        assertTrue(new File(home, "newer.wav").exists());

        // A free name renames the file and its row.
        activity.onContextItemSelected(contextItem(R.id.player_context_rename, list.getChildAt(0), 0));
        find(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), EditText.class).setText("talk");
        clickPositive();
        assertTrue(new File(home, "talk.wav").exists());
        assertFalse(new File(home, "newer.wav").exists());
        // The renamed row keeps its place at the top of the list.
        assertEquals("talk", rowText(0, R.id.play_item_file_name));

        // Delete asks first; the file and its row go after the confirmation.
        activity.onContextItemSelected(contextItem(R.id.player_context_delete, list.getChildAt(1), 1));
        // The delete message names the file with its extension.
        assertEquals(activity.getString(R.string.msg_delete, "older.wav"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The file is still there while the dialog waits for an answer.
        assertTrue(new File(home, "older.wav").exists());
        clickPositive();
        assertFalse(new File(home, "older.wav").exists());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void missingFileOffersRescanWhichDropsItsRow() {
        // The file is deleted after the list was built, so row 1 still shows older.
        new File(home, "older.wav").delete();
        shadowOf(list).performItemClick(1);
        AlertDialog missing = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.msg_file_miss), shadowOf(missing).getMessage());
        // Cancelled, the row does not become the current one: a second tap asks again.
        missing.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(list).performItemClick(1);
        assertNotEquals(missing, ShadowAlertDialog.getLatestAlertDialog());
        // Accepting the rescan rebuilds the list from the folder, where only newer.wav remains.
        clickPositive();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("newer", rowText(0, R.id.play_item_file_name));
    }

    /** "Set as": the recording's media row becomes the default sound; a second "Set as" replaces its row. */
    @Test
    public void setsARecordingAsRingtoneThenAlarm() {
        String path = new File(home, "newer.wav").getAbsolutePath();
        // The same row is set first as the ringtone, then as the alarm.
        activity.onContextItemSelected(contextItem(R.id.player_context_setAs_ringtone, list.getChildAt(0), 0));
        assertEquals(path, data(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)));
        activity.onContextItemSelected(contextItem(R.id.player_context_setAs_alarm, list.getChildAt(0), 0));
        assertEquals(path, data(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM)));
        try (Cursor rows = activity.getContentResolver().query(MediaStore.Audio.Media.getContentUriForPath(path), null,
                MediaStore.MediaColumns.DATA + "=?", new String[] {path}, null)) {
            // Exactly one media row has this path, so setting the alarm left no second entry next
            // to the ringtone's.
            assertEquals(1, rows.getCount());
        }
    }

    /** The file path of a media row. */
    String data(Uri row) {
        try (Cursor cursor = activity.getContentResolver().query(row, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A fresh cursor sits before its first row, so moveToFirst is needed. The method
            // returns null when the URI matches no row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
