/*
 * Runs RecorderService and its recording thread against a queued microphone, then checks what
 * lands on disk and in the database: the WAV header and data size, the title chunk after the
 * audio, gain clipping, silence skipping, the no-signal notification and a failing location.
 * recordingLocation and microphone are shared with the screen and view-model tests and must run
 * before a service starts. Each test calls start with a recording mode, feeds chunks that are
 * counted through the Listener's setLevels calls, and then calls stop, which sets the final state
 * and waits for the service to stop itself.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import androidx.preference.PreferenceManager;
import com.telrodor.recorder.data.MyDatabase;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import unnamed.DatabaseFactory;
import unnamed.Recording;
import unnamed.RecorderService2;
import unnamed.RecordingListener;

/** The recording pipeline: the service, the recording thread, the WAV file and its row. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /**
     * One chunk is CHUNK / 2 = 800 shorts, which is 8000 samples per second times 0.1 s.
     */
    static final int CHUNK = 1600; // 100 ms at 8000 Hz, mono, 16 bit
    private final Context context = RuntimeEnvironment.getApplication();
    private final BlockingQueue<short[]> microphone = new LinkedBlockingQueue<>();
    /**
     * Counts processed chunks for feed and records the last state for the cancel test.
     */
    private final Listener listener = new Listener();
    private File folder;
    /**
     * Set by start; tearDown destroys it when it is present.
     */
    private ServiceController<RecorderService> service;

    @Before
    public void setUp() throws Exception {
        folder = recordingLocation(context);
        microphone(microphone);
    }

    /** Makes the folder "rec" of the documents stand-in the storage location, with its row in a new database. */
    static File recordingLocation(Context context) throws Exception {
        // The "rec" folder under the root returned by Start.registerDocuments becomes the
        // recording folder.
        File folder = new File(Start.registerDocuments(context), "rec");
        folder.mkdirs();
        Uri tree = DocumentsContract.buildTreeDocumentUri(SandboxDocumentsProvider.AUTHORITY, "rec");
        // Flag 3 combines the read and write URI permissions (1 | 2).
        context.getContentResolver().takePersistableUriPermission(tree, 3);
        // A fresh database goes into the singleton, so each test starts with no recordings.
        MyDatabase.INSTANCE = (MyDatabase) DatabaseFactory.createDatabase(context, MyDatabase.class, "SmartVoiceRecorder").build();
        RecordingDatabaseTest.background(() -> {
            MyDatabase.INSTANCE.getOpenHelper().getWritableDatabase()
                    .execSQL("INSERT INTO Location (uri, id) VALUES (?, 1)", new Object[] {tree.toString()});
            return null;
        });
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("location_id", 1)
                .putString("location_uri", tree.toString()).commit();
        return folder;
    }

    /** The microphone gives what the test feeds it, 100 ms at a time; the first read is dropped. */
    static void microphone(BlockingQueue<short[]> microphone) {
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
                short[] chunk = new short[CHUNK / 2];
                try {
                    // The very first read gets an all-zero chunk without touching the queue; each
                    // later read takes the next queued chunk, waiting up to 20 s for one.
                    if (reads.getAndIncrement() > 0) {
                        chunk = microphone.poll(20, TimeUnit.SECONDS);
                    }
                } catch (InterruptedException e) {
                    // Returns -1 if the thread is interrupted while it waits.
                    return -1;
                }
                // Writes through a duplicate so the caller's buffer position is left unchanged,
                // using the native byte order.
                buffer.duplicate().order(ByteOrder.nativeOrder()).asShortBuffer().put(chunk);
                // Reports the full requested size as read.
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        ShadowAudioRecord.clearSource();
        if (MyDatabase.INSTANCE != null) {
            MyDatabase.INSTANCE = null;
        }
    }

    @Test
    public void recordsAToneIntoANamedWavFileAndARow() throws Exception {
        RecorderService2 recorder = start(0);
        feed(tone(), 20);
        // 60 is the state these tests use to finish and save a recording.
        stop(recorder, (short) 60);

        File file = new File(folder, "Recording 1.wav");
        assertArrayEquals(new String[] {"Recording 1.wav"}, folder.list());
        ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Under the WAV layout, byte 22 holds 1 channel and byte 24 holds 8000 Hz; the data size
        // at byte 56 is 20 × 1600 = 32000.
        assertEquals("1 8000 32000", header.getShort(22) + " " + header.getInt(24) + " " + header.getInt(56));
        // The title's LIST chunk after the audio counts all the bytes after its size.
        assertEquals(file.length() - 32068, header.getInt(32064));
        // SavedHost receives the saved row's id through seekTo.
        Recording row = RecordingDatabaseTest.background(() -> MyDatabase.INSTANCE.recordingDao().getById((int) ((SavedHost) listener.host).savedId));
        // 20 chunks of 100 ms give a length of 2, and the row's stored size equals the length of
        // the file.
        assertEquals("Recording 1 2 " + file.length() + " Recording 1.wav",
                row.title + " " + row.length + " " + row.fileSize + " " + row.fileName);
    }

    /** With the device's gain control off the gain is applied: a tone it lifts past full scale clips there. */
    @Test
    public void aGainBeyondFullScaleClipsTheSamples() throws Exception {
        // A gain of 3 on a tone of amplitude 16000 asks for 48000, which is above 32767.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("device_agc", false).putFloat("mic_gain", 3f).commit();
        RecorderService2 recorder = start(0);
        feed(tone(), 20);
        stop(recorder, (short) 60);

        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(new File(folder, "Recording 1.wav").toPath())).order(ByteOrder.LITTLE_ENDIAN);
        short max = 0;
        // The samples start at byte 60 and run for as many bytes as the data size stored at byte
        // 56.
        for (int i = 60; i < 60 + wav.getInt(56); i += 2) {
            max = (short) Math.max(max, wav.getShort(i));
        }
        assertEquals(Short.MAX_VALUE, max);
    }

    @Test
    public void cancelLeavesNoFileAndNoRow() throws Exception {
        RecorderService2 recorder = start(0);
        feed(tone(), 5);
        // 80 is the state these tests use to cancel a recording.
        stop(recorder, (short) 80);

        assertEquals(80, listener.state);
        assertEquals(0, folder.list().length);
        assertTrue(RecordingDatabaseTest.background(() -> MyDatabase.INSTANCE.recordingDao().getByLocation(1).isEmpty()));
    }

    @Test
    public void manualSkipSilenceLeavesOutTheQuietStretch() throws Exception {
        RecorderService2 recorder = start(2);
        feed(tone(), 20);
        // 40 silent chunks, 4 s, sit between two 2 s stretches of tone.
        feed(new short[CHUNK / 2], 40);
        feed(tone(), 20);
        stop(recorder, (short) 60);

        long data = new File(folder, "Recording 1.wav").length() - 60;
        // The data must fall between 30 and 60 chunks, so a good part of the 40 silent chunks is
        // dropped while the 40 tone chunks remain.
        assertTrue("data " + data, data > 30 * CHUNK && data < 60 * CHUNK);
    }

    @Test
    public void silentMicrophoneRaisesNoSignalUntilSoundReturns() throws Exception {
        RecorderService2 recorder = start(0);
        feed(new short[CHUNK / 2], 12);
        // Runs the work posted to the main thread, so the warning has been handled before the test
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        Notification warning = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(374657);
        assertEquals("recording_problems", warning.getChannelId());

        // Three tone chunks are enough for the warning to be cancelled.
        feed(tone(), 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(374657));
        stop(recorder, (short) 60);
    }

    @Test
    public void withoutAWritableLocationTheThreadFailsWith40() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("location_id", 0).commit();
        // Built and run directly on the test thread, with no service, so run returns only once the
        // thread has finished.
        RecorderService2 recorder = new RecorderService2(8000, 1, 2, (short) 0, true, 1f, context);
        recorder.run();

        // Expects state 99 with pending code 40, and the next assertion checks that no file was
        // created.
        assertEquals(99 + " " + 40, recorder.getState() + " " + recorder.pendingCode);
        assertEquals(0, folder.list().length);
    }

    /** Starts the service as the recorder screen does, recording into the test's document tree. */
    private RecorderService2 start(int mode) throws Exception {
        // Written before the service is built so that the recording uses this mode.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("recording_mode", mode).commit();
        service = Robolectric.buildService(RecorderService.class).create();
        RecorderService2 recorder = service.get().recorder;
        // Attached before startCommand so that no early callback is missed.
        recorder.attachListener(listener);
        service.startCommand(0, 1);
        return recorder;
    }

    /** Feeds chunks to the microphone and waits until the thread has taken them in. */
    private void feed(short[] chunk, int count) throws InterruptedException {
        // The target is taken before any chunk is queued, because setLevels fires once for each
        // processed chunk.
        int target = listener.chunks.get() + count;
        for (int i = 0; i < count; i++) {
            microphone.add(chunk);
        }
        // Waits at most 2000 × 10 ms, which is 20 s.
        for (int i = 0; i < 2000 && listener.chunks.get() < target; i++) {
            Thread.sleep(10);
        }
        assertEquals(target, listener.chunks.get());
    }

    /** Sets the final state the screen's stop or cancel sets, and waits until the service stops itself. */
    private void stop(RecorderService2 recorder, short state) throws InterruptedException {
        recorder.setState(state);
        // Wakes the thread blocked on the microphone so that it sees the new state.
        microphone.add(new short[CHUNK / 2]);
        for (int i = 0; i < 2000 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            Thread.sleep(10);
        }
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /** A 1 kHz tone at half of full scale. */
    static short[] tone() {
        short[] chunk = new short[CHUNK / 2];
        for (int i = 0; i < chunk.length; i++) {
            // At 8 kHz sampling a 1 kHz tone takes 8 samples per cycle, so one chunk holds 100
            // whole cycles peaking near 16000.
            chunk[i] = (short) (16000 * Math.sin(2 * Math.PI * 1000 * i / 8000.0));
        }
        return chunk;
    }

    /** The screen's side: told the thread's state and levels, and the id of the saved recording. */
    private static final class Listener extends RecordingListener {
        final AtomicInteger chunks = new AtomicInteger();
        /**
         * Volatile because the recording thread writes it and the test thread reads it.
         */
        volatile short state;

        Listener() {
            super(new SavedHost());
        }

        @Override
        public void setDuration(int millis) {
        }

        @Override
        public void setState(short state) {
            this.state = state;
        }

        @Override
        public void setSilent(boolean silent) {
        }

        @Override
        public void setLevels(float[] bandLevels) {
            // Each call counts as one processed chunk.
            chunks.incrementAndGet();
        }
    }

    private static final class SavedHost implements RecordingListener.Host {
        /**
         * Stays -1 until seekTo reports a saved recording.
         */
        volatile long savedId = -1;

        @Override
        public void unbindService() {
        }

        @Override
        public void seekTo(long recordingId) {
            savedId = recordingId;
        }
    }
}
