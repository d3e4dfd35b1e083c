package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import androidx.preference.PreferenceManager;
import com.telrodor.recorder.data.MyDatabase;
import java.io.File;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.LocationItem;
import unnamed.LocationResult;
import unnamed.LocationStatusPending;
import unnamed.LocationStatusReady;
import unnamed.PreferencesHelper;
import unnamed.RecordingLocation;
import unnamed.RecordingLocationSetter;
import unnamed.StorageState;
import unnamed.StorageViewModel;
import unnamed.WavBytes;

/** The storage location: a picked folder set up as a Location row and the current location. */
@RunWith(RobolectricTestRunner.class)
public class StorageLocationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private final PreferencesHelper helper = new PreferencesHelper(context);
    private final RecordingLocation location = newLocation(context, helper);
    private File documents;

    static RecordingLocation newLocation(Context context, PreferencesHelper helper) {
        return new RecordingLocation(context, helper, () -> {
            if (MyDatabase.INSTANCE == null) helper.listLocations();
            return MyDatabase.INSTANCE.recordingDao();
        });
    }

    @Before
    public void setUp() {
        documents = Start.registerDocuments(context);
    }

    @After
    public void tearDown() {
        if (MyDatabase.INSTANCE != null) {
            MyDatabase.INSTANCE.close();
            MyDatabase.INSTANCE = null;
        }
    }

    static LocationResult pick(RecordingLocation location, Uri tree) throws InterruptedException {
        RecordingLocationSetter setter = new RecordingLocationSetter(location, tree, (total, done) -> Unit.INSTANCE, null);
        return (LocationResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> BuildersKt.withContext(Dispatchers.getIO(), setter, continuation));
    }

    static Uri folder(File documents, String name) throws Exception {
        File folder = new File(documents, name);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "Old take.wav"))) {
            out.write(WavBytes.header(16000, 0, (short) 1, 8000, 0));
            out.write(new byte[16000]);
        }
        return DocumentsContract.buildTreeDocumentUri(SandboxDocumentsProvider.AUTHORITY, name);
    }

    @Test
    public void pickedFolderBecomesTheCurrentLocationWithItsRecordings() throws Exception {
        Uri tree = folder(documents, "Recordings");

        LocationResult result = pick(location, tree);

        assertEquals(1, ((LocationStatusReady) result).total);
        assertEquals(tree.toString(), prefs.getString("location_uri", ""));
        int id = prefs.getInt("location_id", 0);
        assertEquals(tree, context.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals("Old take", RecordingDatabaseTest.background(
                () -> MyDatabase.INSTANCE.recordingDao().getByLocation(id).get(0).title));
        LocationItem item = (LocationItem) loaded(new StorageViewModel(helper, location)).locations.get(0);
        assertTrue(item.entry.isCurrent && item.accessible);
        assertEquals("Recordings", item.entry.displayName);
    }

    @Test
    public void folderThatCannotBeWrittenLeavesTheSettings() throws Exception {
        prefs.edit().putString("location_uri", "content://old/tree/old").putInt("location_id", 7).commit();

        LocationResult result = pick(location, DocumentsContract.buildTreeDocumentUri(SandboxDocumentsProvider.AUTHORITY, "Gone"));

        assertEquals(LocationStatusPending.INSTANCE, result);
        assertEquals("content://old/tree/old 7", prefs.getString("location_uri", "") + " " + prefs.getInt("location_id", 0));
        assertTrue(context.getContentResolver().getPersistedUriPermissions().isEmpty());
    }

    /** The storage state once a refresh has read the Location table. */
    static StorageState loaded(StorageViewModel storage) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            StorageState state = storage.getState().getValue();
            if (!state.isLoading && !state.locations.isEmpty()) return state;
            Thread.sleep(10);
        }
        return storage.getState().getValue();
    }
}
