/*
 * Exercises the settings view model (a RecorderViewModel) and the storage, recovery and onboarding
 * view models directly, with no UI. They run against the app's own RecordingLocation,
 * PreferencesHelper and DAO. Each test calls a handler, then polls with until until the state,
 * preferences, persisted URI grants or files show the outcome. Folders live in the documents
 * directory that setUp registers, and folder() seeds each one with a one-second WAV so that
 * imports have a recording to find.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.preference.PreferenceManager;
import com.telrodor.recorder.data.MyDatabase;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApplicationComponentImpl;
import unnamed.FlagGatedEmitter;
import unnamed.KeepScreenOnToggled;
import unnamed.LocationEntry2;
import unnamed.LocationItem;
import unnamed.NotificationPolicyEffect;
import unnamed.OnboardingViewModel;
import unnamed.PreferencesHelper;
import unnamed.RecorderAction;
import unnamed.RecorderViewModel;
import unnamed.Recording;
import unnamed.RecordingLocation;
import unnamed.RecordingNaming;
import unnamed.SavedStatus;
import unnamed.StorageRecoveryViewModel;
import unnamed.StorageViewModel;
import unnamed.StorageUnit;
import unnamed.ToggleEvent;
import unnamed.TransferResult;
import unnamed.UriPermissionMode;
import unnamed.WavBytes;

/** The settings view model and the storage view models: naming, toggles, locations, recovery, onboarding. */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private final RecordingLocation location = appLocation();
    private final PreferencesHelper helper = location.settings;
    private RecorderViewModel settings;
    private File documents;

    @Before
    public void setUp() {
        // The returned directory is where folder() and the file-parsing test write.
        documents = Start.registerDocuments(context);
        settings = new RecorderViewModel(context, dao(), helper, location);
    }

    @After
    public void tearDown() {
        if (MyDatabase.INSTANCE != null) {
            MyDatabase.INSTANCE = null;
        }
    }

    /** The app's RecordingLocation (and through it its PreferencesHelper and DAO), as the app provides them. */
    static RecordingLocation appLocation() {
        // Reaches the RecordingLocation provider through the app's generated component;
        // SettingsScreenTest's factory uses the same object.
        return (RecordingLocation) ((ApplicationComponentImpl) ((MyApp) RuntimeEnvironment.getApplication()).generatedComponent())
                .recordingLocationProvider.get();
    }

    /** A folder of the documents stand-in holding one recording, "Old take"; gives its tree. */
    static Uri folder(File documents, String name) throws Exception {
        File folder = new File(documents, name);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "Old take.wav"))) {
            // 16000 data bytes are one second at 8000 two-byte mono samples, matching
            // Recordings.wav's 8000 * 2 * seconds.
            out.write(WavBytes.header(16000, 0, (short) 1, 8000, 0));
            out.write(new byte[16000]);
        }
        // The tree's document id is the bare folder name, so a name never passed here, such as
        // "Gone", names no folder.
        return DocumentsContract.buildTreeDocumentUri(SandboxDocumentsProvider.AUTHORITY, name);
    }

    private unnamed.RecordingDao dao() {
        return (unnamed.RecordingDao) location.scope.get();
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of idling plus a 10 ms sleep, about five seconds. The check
        // after the loop fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private List<LocationEntry2> locations() throws Exception {
        return RecordingDatabaseTest.background(() -> (List<LocationEntry2>) helper.listLocations());
    }

    @Test
    public void blankTitlePatternFallsBackToTheDefaultTitle() {
        settings.onSettingChanged(new ToggleEvent.TitlePattern("Take %index"));
        // A blank pattern after a real one is not kept: the preview and the next title both fall
        // back to "Recording 1".
        settings.onSettingChanged(new ToggleEvent.TitlePattern(""));
        assertEquals("Recording 1", settings.getState().getValue().namingPreview.getTitle());
        assertEquals("Recording 1", RecordingNaming.nextRecordingTitle(context, false));
    }

    @Test
    public void silentModeWaitsForDoNotDisturbAccess() throws Exception {
        List<Object> effects = new java.util.ArrayList<>();
        // Collects every effect the view model emits on the Main dispatcher; the collector runs
        // only when until idles the main looper.
        BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> settings.getEventFlow().collect((effect, c) -> effects.add(effect), continuation));
        settings.onSettingChanged(new ToggleEvent.SilentMode(true));
        until(() -> effects.contains(NotificationPolicyEffect.INSTANCE));
        // Without notification-policy access, the toggle asks for access through the effect and
        // leaves the preference off.
        assertFalse(prefs.getBoolean("silent_mode", false));

        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        // Refresh rereads the now-granted access, and after it silent mode is stored as on.
        settings.onSettingChanged(ToggleEvent.Refresh.INSTANCE);
        until(() -> settings.getState().getValue().silentModeEnabled);
        assertTrue(prefs.getBoolean("silent_mode", false));

        settings.onSettingChanged(new KeepScreenOnToggled(true));
        // Read with no wait: this toggle writes the preference before onSettingChanged returns.
        assertTrue(prefs.getBoolean("keep_scr_on_rec", false));

        settings.onSettingChanged(new ToggleEvent.CrashReporting(false));
        settings.onSettingChanged(ToggleEvent.Reload.INSTANCE);
        assertFalse(settings.getState().getValue().crashReportingEnabled);
    }

    @Test
    public void pickedFolderIsSetUpThenSetDefaultNomediaAndRemoveActOnTheTable() throws Exception {
        Uri first = folder(documents, "Recordings");
        settings.handleAction(new RecorderAction.Record(first));
        // Picking the first folder takes a persisted grant on its tree and stores the tree as
        // location_uri. It also imports the seeded "Old take" under the stored location_id.
        until(() -> settings.getState().getValue().transfer.getResult() == TransferResult.SUCCESS);
        assertEquals(first.toString(), prefs.getString("location_uri", ""));
        assertEquals(first, context.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals("Old take", RecordingDatabaseTest.background(
                () -> dao().getByLocation(prefs.getInt("location_id", 0)).get(0).title));
        StorageViewModel storage = new StorageViewModel(helper, location);
        // The storage model loads on its own. Its first item is the picked folder, current and
        // accessible, and named after the folder.
        until(() -> !storage.state.getValue().isLoading);
        LocationItem item = (LocationItem) storage.state.getValue().locations.get(0);
        assertTrue(item.entry.isCurrent && item.accessible);
        assertEquals("Recordings", item.entry.displayName);

        Uri second = folder(documents, "Music");
        settings.handleAction(new RecorderAction.Record(second));
        // The second folder gets id 2 in the table, while the first stays current.
        until(() -> location.locationId.getValue() == 2L);
        // A second folder is listed, and the first stays the current one.
        LocationEntry2 music = locations().get(1);
        assertFalse(music.isCurrent);

        settings.handleAction(new RecorderAction.Pause(music));
        // Pause on the second entry makes it the current folder, which shows as location_uri
        // switching to its tree.
        until(() -> prefs.getString("location_uri", "").equals(second.toString()));

        settings.handleAction(new RecorderAction.ToggleVisible(music, true));
        // ToggleVisible with true writes a .nomedia file into that folder.
        until(() -> new File(documents, "Music/.nomedia").exists());
        // The storage page's list is read again with the switch's new state.
        until(() -> storage.state.getValue().locations.stream().anyMatch(listed -> ((LocationItem) listed).entry.location.nomedia));

        settings.handleAction(new RecorderAction.Resume(locations().get(1)));
        until(() -> context.getContentResolver().getPersistedUriPermissions().size() == 1);
        assertEquals(1, locations().size());
        // Resume on the second listed folder, current since Pause, removes its row and its grant.
        // The int and the string then concatenate to "0": id 0, with nothing appended from
        // location_uri.
        assertEquals("0", prefs.getInt("location_id", 0) + prefs.getString("location_uri", ""));
    }

    /** Another recorder's file: a title list (its name even-sized, a date after it) before the audio. */
    @Test
    public void aFolderFileWithItsTitleListBeforeTheAudioReadsBoth() throws Exception {
        // The sizes add up: a 12-byte RIFF header, a 24-byte fmt chunk with a byte rate of 16000,
        // a 38-byte LIST chunk, an 8-byte data header and 16000 data bytes make 16082. The RIFF
        // size 16074 is that total less 8.
        ByteBuffer wav = ByteBuffer.allocate(16082).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(16074).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        // The 30-byte LIST body holds INFO, then INAM with 4 bytes ("Lab" and its NUL), then ICRD
        // with 5 bytes plus one pad byte. A reader has to skip that pad byte to land on the data
        // chunk.
        wav.put("LIST".getBytes()).putInt(30).put("INFOINAM".getBytes()).putInt(4).put("Lab\0ICRD".getBytes()).putInt(5)
                .put("2026\0\0data".getBytes()).putInt(16000);
        File file = new File(documents, "Other.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        Recording parsed = helper.parseRecording(Uri.fromFile(file), 0);
        // The title drops the NUL, and 16000 data bytes at 16000 bytes a second give a length of
        // 1.
        assertEquals("Lab 1", parsed.title + " " + parsed.length);
    }

    @Test
    public void folderThatCannotBeWrittenLeavesTheSettings() throws Exception {
        prefs.edit().putString("location_uri", "content://old/tree/old").putInt("location_id", 7).commit();
        // folder() was never called for "Gone", so the pick ends in the not-writable failure.
        settings.handleAction(new RecorderAction.Record(DocumentsContract.buildTreeDocumentUri(SandboxDocumentsProvider.AUTHORITY, "Gone")));
        until(() -> settings.getState().getValue().transfer.getResult() == TransferResult.FAILURE);
        assertEquals(context.getString(R.string.err_location_not_writable), settings.getState().getValue().transfer.getMessage());
        // The failed pick leaves location_uri and location_id as they were and takes no grant.
        assertEquals("content://old/tree/old 7", prefs.getString("location_uri", "") + " " + prefs.getInt("location_id", 0));
        assertTrue(context.getContentResolver().getPersistedUriPermissions().isEmpty());
    }

    @Test
    public void lostAccessToTheCurrentFolderRaisesTheRecovery() throws Exception {
        Uri tree = folder(documents, "Recordings");
        settings.handleAction(new RecorderAction.Record(tree));
        until(() -> settings.getState().getValue().transfer.getResult() == TransferResult.SUCCESS);
        // 3 is the read and write grant flags together, so all access to the current folder is
        // released.
        context.getContentResolver().releasePersistableUriPermission(tree, 3);
        SavedStateHandle saved = new SavedStateHandle();
        StorageRecoveryViewModel recovery = new StorageRecoveryViewModel(helper, location, dao(), saved);
        StorageUnit current = new StorageUnit(prefs.getInt("location_id", 0), UriPermissionMode.READ_WRITE, null);

        // The emitter is built with a flag state of true and given the current unit; the checks
        // below show that the unit reaches the recovery model.
        new FlagGatedEmitter(recovery, SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy())).emit(current, null);
        until(() -> recovery.getUiState().getValue().getState() == unnamed.RecoveryState.Ready);

        assertEquals(current, recovery.getUiState().getValue().getRecoverLocation());
        // The recovery model also keeps the target's location id in the SavedStateHandle, under
        // storage_recovery_location.
        assertEquals(current.getLocation(), (int) (Integer) saved.get("storage_recovery_location"));
    }

    @Test
    public void onboardingStoresItsFolder() throws Exception {
        OnboardingViewModel onboarding = new OnboardingViewModel(context, () -> location);
        assertTrue(onboarding.getState().getValue().getFirstRun());
        Uri tree = folder(documents, "Recordings");

        // runBlocking runs the suspending save to its end on the test thread, so the checks after
        // it need no wait.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> onboarding.saveLocation(tree, continuation));

        assertEquals(62, prefs.getInt("onboard_build", 0));
        assertEquals(tree.toString(), prefs.getString("location_uri", ""));
        // found counts the one seeded recording in the picked folder.
        assertEquals(1, ((SavedStatus) onboarding.getState().getValue().getStatus()).getFound());
    }

    interface Check {
        boolean get() throws Exception;
    }

    /**
     * Lets throwing checks run inside until's BooleanSupplier by rethrowing checked exceptions as
     * IllegalStateException.
     */
    static boolean call(Check check) {
        try {
            return check.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
