package com.telrodor.recorder;

import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import unnamed.ApplicationComponentImpl;
import unnamed.Coroutines2;
import unnamed.InsertRecording;
import unnamed.PreferencesHelper;
import unnamed.Recording;
import unnamed.RecordingDao;
import unnamed.WavBytes;

/** Recordings saved as the recorder leaves them: a WAV file (8 kHz mono, silence) in the app's files and its row. */
final class Recordings {
    static ApplicationComponentImpl component(MyApp app) {
        return (ApplicationComponentImpl) app.generatedComponent();
    }

    static RecordingDao dao(MyApp app) {
        return component(app).database().recordingDao();
    }

    /** Saves a recording of that title and length, made at createdSeconds; gives its row. */
    static Recording save(MyApp app, String title, int seconds, long createdSeconds) throws Exception {
        File folder = new File(app.getFilesDir(), "recordings");
        folder.mkdirs();
        File file = wav(new File(folder, title + ".wav"), seconds, createdSeconds);
        Recording parsed = new PreferencesHelper(app).parseRecording(Uri.fromFile(file), 0);
        RecordingDao dao = dao(app);
        background(() -> Coroutines2.execute(dao.database, false, true, new InsertRecording(dao, parsed)));
        for (Recording row : background(() -> dao.getByLocation(0))) {
            if (row.title.equals(title)) return row;
        }
        throw new AssertionError(title);
    }

    /** Writes a WAV file of that length (8 kHz mono, silence), made at createdSeconds. */
    static File wav(File file, int seconds, long createdSeconds) throws Exception {
        int data = 8000 * 2 * seconds;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(WavBytes.header(data, 0, (short) 1, 8000, createdSeconds));
            out.write(new byte[data]);
        }
        return file;
    }

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    static <T> T background(Callable<T> task) throws Exception {
        return Executors.newSingleThreadExecutor().submit(task).get();
    }
}
