package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.room.Room;
import com.telrodor.recorder.data.MyDatabase;
import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import unnamed.Recording;

/** The preview of a saved recording (extra savedRecId): it plays, shows the banner and renames. */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        MyDatabase.INSTANCE.close();
        MyDatabase.INSTANCE = null;
    }

    @Test
    public void playsTheSavedRecordingAndRenamesIt() throws Exception {
        MyDatabase database = Room.databaseBuilder(context, MyDatabase.class, "SmartVoiceRecorder").build();
        MyDatabase.INSTANCE = database;
        File file = new File(context.getFilesDir(), "Interview.wav");
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(60 + 16000);
            out.seek(56);
            out.writeInt(Integer.reverseBytes(16000));
        }
        Uri uri = Uri.fromFile(file);
        RecordingDatabaseTest.background(() -> {
            database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Recording (title, created, length,"
                    + " file_name, file_size, file_location_id, file_uri, format) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[] {"Interview", 1000, 1, "Interview.wav", file.length(), 0, uri.toString(), 0});
            return null;
        });
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));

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
        Recording row = RecordingDatabaseTest.background(() -> database.recordingDao().getById(1));
        assertEquals("Meeting notes Meeting notes.wav", row.title + " " + row.fileName);
        assertTrue(new File(context.getFilesDir(), "Meeting notes.wav").exists());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
