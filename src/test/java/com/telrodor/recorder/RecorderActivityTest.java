/*
 * Launches RecorderActivity with various intents and drives its Compose screen as a user would. It
 * taps visible texts, found across every window, and polls until expected texts or view model
 * states appear, relying on Start's helpers to settle the activity, gather texts and tap. setUp
 * installs QuietAnimations so endless animations cannot stall the clock, and binds a
 * PlaybackService for the test. tearDown closes the activity, destroys the services, runs leftover
 * main-thread work, clears the audio source and database, and restores the recomposer factory.
 * Tests that steer Start through the system properties start.deny or start.folder clear them in a
 * finally block.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import androidx.compose.ui.platform.WindowRecomposerFactory;
import androidx.lifecycle.ViewModelProvider;
import com.telrodor.recorder.data.MyDatabase;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import unnamed.BannerKind;
import unnamed.RecorderViewModel;
import unnamed.Coroutines2;
import unnamed.InsertRecording;
import unnamed.LocationState;
import unnamed.PreferencesHelper;
import unnamed.Recording;
import unnamed.RecordingDao;
import unnamed.RecorderViewModel2;
import unnamed.ScreenMode;
import unnamed.SessionPhase;

/** The main screen and its own jobs, as a person meets them from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class RecorderActivityTest {
    final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    /**
     * One Start per test object holds the services bound for this test, so tearDown destroys
     * exactly those.
     */
    final Start start = new Start();
    ActivityController<RecorderActivity> controller;
    RecorderActivity activity;
    /**
     * The factory that QuietAnimations replaced, kept so that tearDown can put it back.
     */
    WindowRecomposerFactory windowRecomposers;

    @Before
    public void setUp() {
        // Endless animations (the record control's pulse) wait, as in Compose's test rule.
        windowRecomposers = QuietAnimations.install();
        // Each test gets its own playback service, which tearDown destroys.
        start.services.add(Start.bindPlaybackService(app));
    }

    @After
    public void tearDown() {
        // close does nothing if the test never launched the activity or already closed it, because
        // it checks controller for null.
        close();
        start.services.forEach(service -> service.destroy());
        // What the screen and the services left for the main thread runs now, not in the next test.
        MainScreenTest.idle();
        // Resets ShadowAudioRecord's source, which some tests feed through
        // RecordingTest.microphone.
        ShadowAudioRecord.clearSource();
        MyDatabase.INSTANCE = null;
        QuietAnimations.restore(windowRecomposers);
    }

    void launch(Intent intent) throws Exception {
        // setClass makes any intent, even one built from only an action or extras, target
        // RecorderActivity. Robolectric's setup then runs create, start, postCreate, resume and
        // visible.
        controller = Robolectric.buildActivity(RecorderActivity.class, intent.setClass(app, RecorderActivity.class)).setup();
        activity = controller.get();
        start.settle(activity, 200);
    }

    void close() {
        // Runs the shutdown lifecycle in order. controller is nulled so that a later close, such
        // as the one in tearDown, does nothing.
        if (controller != null) controller.pause().stop().destroy();
        controller = null;
    }

    List<String> texts() {
        try {
            // Settling first lets pending recomposition finish, so the collected texts match the
            // current state.
            start.settle(activity, 100);
        } catch (InterruptedException e) {
            // The checked exception is wrapped so texts can be called inside BooleanSupplier
            // lambdas, which cannot throw it.
            throw new AssertionError(e);
        }
        Start.layOut();
        List<String> texts = new ArrayList<>();
        // Texts are collected from every window, so dialogs and panels shown over the screen are
        // searched too.
        for (android.view.View window : Start.windows()) Start.collect(window, texts);
        return texts;
    }

    void tap(String text) throws Exception {
        // The failure message lists what was on screen, which shows why no matching text was
        // found.
        assertTrue(text + " in " + texts(), Start.tapAnywhere(text));
        start.settle(activity, 100);
    }

    void until(BooleanSupplier condition) throws Exception {
        // Up to 300 rounds of settling in 50 ms steps. On a timeout the assertion message again
        // carries the screen texts.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) start.settle(activity, 50);
        assertTrue(texts().toString(), condition.getAsBoolean());
    }

    @Test
    public void theLauncherOpensTheRecorderTabAndEachTabShowsItsRoute() throws Exception {
        Start.save(app, "Interview");
        launch(Start.intent(app));
        // The launcher intent lands on the Recorder tab, recognised by its (Start) text.
        assertTrue(texts().contains("(Start)"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        tap("Recordings");
        assertSame(ScreenMode.Recordings, activity.currentScreen.getValue());
        // The list loads asynchronously, so the test polls for a row text that begins with the
        // saved title.
        until(() -> texts().stream().anyMatch(text -> text.startsWith("Interview")));
        assertFalse(texts().contains("(Start)"));
        tap("Settings");
        assertSame(ScreenMode.Settings, activity.currentScreen.getValue());
        assertTrue(texts().contains("File names"));
        tap("Recorder");
        assertTrue(texts().contains("(Start)"));
        assertSame(ScreenMode.Recorder, activity.currentScreen.getValue());
    }

    @Test
    public void theRecordIntentOpensTheRecorderTabAndStartsARecording() throws Exception {
        // Recording needs a location, a microphone reading from the queue, and the audio
        // permission. The queue stays empty because only the phase is checked.
        RecordingTest.recordingLocation(app);
        RecordingTest.microphone(new LinkedBlockingQueue<>());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Starting on Settings makes the switch to the Recorder tab observable when the record
        // action arrives.
        launch(new Intent().putExtra("extra_selected_tab", ScreenMode.Settings.id));
        assertSame(ScreenMode.Settings, activity.currentScreen.getValue());

        // newIntent delivers the record action to the activity that is already running.
        controller.newIntent(new Intent("com.telrodor.recorder.action.RECORD"));
        RecorderViewModel2 recorder = (RecorderViewModel2) activity.defaultViewModels.getValue();
        // The session starts asynchronously, so the phase is polled until it reaches RECORDING.
        until(() -> recorder.uiState.getValue().phase == SessionPhase.RECORDING);
        assertSame(ScreenMode.Recorder, activity.currentScreen.getValue());
        assertFalse((Boolean) activity.externalRecordConsentDeferred.getValue());
    }

    @Test
    public void aRecordRequestWithTheMicrophoneDeniedAsksOnce() throws Exception {
        System.setProperty("start.deny", Manifest.permission.RECORD_AUDIO);
        // The property is cleared in finally even when an assertion fails, so later tests are
        // unaffected.
        try {
            launch(new Intent("com.telrodor.recorder.action.RECORD"));
            until(() -> shadowOf(activity).getLastRequestedPermission() != null);
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            start.settle(activity, 1000);
            // After another 1000 ms the last request is still the same object, so no second
            // request was made.
            assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        } finally {
            System.clearProperty("start.deny");
        }
        // Once the permission is denied, the screen shows the permission title.
        assertTrue(texts().contains(app.getString(R.string.msg_perm_title)));
    }

    @Test
    public void aRecordRequestWithoutAFolderEndsAtTheFolderHintWhoseRecordControlOpensThePicker() throws Exception {
        Start.registerDocuments(app);
        launch(new Intent("com.telrodor.recorder.action.RECORD"));
        RecorderViewModel2 recorder = (RecorderViewModel2) activity.defaultViewModels.getValue();
        // Waits until permission was asked and the view model is no longer pending, so the phase
        // read next is settled.
        until(() -> shadowOf(activity).getLastRequestedPermission() != null && !recorder.uiState.getValue().pending);
        assertSame(SessionPhase.INIT, recorder.uiState.getValue().phase);
        assertTrue(texts().toString(), texts().contains("(Tap to choose where recordings are saved)"));
        assertFalse(texts().contains(app.getString(R.string.msg_perm_title)));

        assertTrue(Start.tapAnywhere("Start"));
        // With no folder chosen, the record control starts the system tree picker for a result.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void theQuickSettingsPanelClosesOnOk() throws Exception {
        launch(Start.intent(app));
        // Record all opens the quick settings panel, recognised by its title, and OK must remove
        // it.
        tap("Record all");
        assertTrue(texts().contains("Recording settings"));
        tap("OK");
        assertFalse(texts().contains("Recording settings"));
    }

    @Test
    public void pauseOnPhoneCallsAsksForThePhoneStateAndStaysOnWhenAllowed() throws Exception {
        launch(new Intent().putExtra("extra_selected_tab", ScreenMode.Settings.id));
        tap("Pause on phone calls");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Turning the option on first asks for READ_PHONE_STATE.
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The grant is made in the shadow and then reported to the activity by hand, because
        // Robolectric only records permission requests.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // For the same owner, ViewModelProvider returns the view model instance the screen already
        // uses.
        RecorderViewModel settings = new ViewModelProvider(activity).get(RecorderViewModel.class);
        until(() -> settings.getState().getValue().callPauseEnabled);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("call_pause_rec", false));
    }

    @Test
    public void aLocationsMenuMakesItTheDefault() throws Exception {
        RecordingTest.recordingLocation(app);
        Uri music = SettingsViewModelTest.folder(SandboxDocumentsProvider.root, "Music");
        // 3 combines the read flag 1 and the write flag 2.
        app.getContentResolver().takePersistableUriPermission(music, 3);
        // Inserts the Location row with id 2 directly through SQL, on a background thread, before
        // the activity launches.
        RecordingDatabaseTest.background(() -> {
            MyDatabase.INSTANCE.getOpenHelper().getWritableDatabase()
                    .execSQL("INSERT INTO Location (uri, id) VALUES (?, 2)", new Object[] {music.toString()});
            return null;
        });
        launch(new Intent().putExtra("extra_selected_tab", ScreenMode.Settings.id));
        tap("Storage");
        until(() -> texts().toString().contains("Music"));
        // The folder row is matched with the " > " prefix it carries among the collected texts.
        tap(" > Music");
        tap("Set as default");
        // Making the folder the default stores its id, 2, under location_id.
        until(() -> PreferenceManager.getDefaultSharedPreferences(app).getInt("location_id", 0) == 2);
    }

    @Test
    public void aFirstRunChoosesTheRecordingsFolderFromTheRecordControl() throws Exception {
        Start.registerDocuments(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        launch(Start.intent(app));
        String hint = "(Tap to choose where recordings are saved)";
        // Without a folder, the record control shows the hint instead of the start text.
        assertTrue(texts().toString(), texts().contains(hint));

        System.setProperty("start.folder", "Recordings");
        try {
            tap("Start");
            until(() -> !texts().contains(hint));
        } finally {
            System.clearProperty("start.folder");
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // onboard_build is stored as 62, the same version the what's-new test reads on screen.
        assertEquals(62, prefs.getInt("onboard_build", 0));
        // The folder name given through start.folder is expected at the end of the stored
        // location_uri.
        assertTrue(prefs.getString("location_uri", ""), prefs.getString("location_uri", "").endsWith("Recordings"));
    }

    @Test
    public void aRecordingFinishedAndRenamedOnTheRecorderTabIsListedUnderRecordingsAndCountedOnce() throws Exception {
        RecordingTest.recordingLocation(app);
        LinkedBlockingQueue<short[]> microphone = new LinkedBlockingQueue<>();
        RecordingTest.microphone(microphone);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        launch(Start.intent(app));
        tap("Start");
        until(() -> texts().contains("(Pause)"));
        // The recorder only gets audio put into the queue: ten tone chunks while recording, then
        // one buffer of CHUNK / 2 zero samples after Finish.
        for (int i = 0; i < 10; i++) microphone.add(RecordingTest.tone());
        tap("Finish");
        microphone.add(new short[RecordingTest.CHUNK / 2]);
        until(() -> texts().contains("Done"));
        tap("Rename");
        // The type: form of tapAnywhere puts Talk into the rename field.
        assertTrue(Start.tapAnywhere("type:Talk"));
        tap("OK");
        until(() -> texts().contains("Talk"));
        tap("Done");
        tap("Recordings");
        // A list row's text starts with the title followed by a comma.
        until(() -> texts().stream().anyMatch(text -> text.startsWith("Talk, ")));
        // The rename showed the preview again; the recording counts once towards the rating prompt.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("like_count", 0));
    }

    @Test
    public void aRecordingWhoseFolderIsGoneAsksForItAndTheFolderChosenThereIsReadable() throws Exception {
        File folder = RecordingTest.recordingLocation(app);
        Uri tree = DocumentsContract.buildTreeDocumentUri(SandboxDocumentsProvider.AUTHORITY, "rec");
        Recordings.wav(new File(folder, "Interview.wav"), 2, 1_000_000);
        Recording saved = new PreferencesHelper(app).parseRecording(DocumentsContract.buildDocumentUriUsingTree(tree, "rec/Interview.wav"), 1);
        RecordingDao dao = MyDatabase.INSTANCE.recordingDao();
        // The Interview row is saved through the DAO on a background thread, using
        // InsertRecording.
        Recordings.background(() -> Coroutines2.execute(dao.database, false, true, new InsertRecording(dao, saved)));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        launch(new Intent().putExtra("extra_selected_tab", ScreenMode.Recordings.id));
        until(() -> texts().stream().anyMatch(text -> text.startsWith("Interview, ")));
        // The file and folder are removed only after the row is listed, so the list was built
        // while both still existed.
        new File(folder, "Interview.wav").delete();
        folder.delete();

        tap("Interview");
        until(() -> texts().contains("The folder can't be read"));
        tap("Choose folder");
        tap("Storage");
        // Storage lists the folder under its name, rec, marked Access lost.
        until(() -> texts().stream().anyMatch(text -> text.endsWith("rec, Access lost")));
        System.setProperty("start.folder", "rec");
        try {
            tap("Add");
            tap("Choose folder");
            until(() -> texts().stream().noneMatch(text -> text.endsWith("Access lost")));
        } finally {
            System.clearProperty("start.folder");
        }
        // The tree chosen again reads back as READABLE through getUriState.
        assertSame(LocationState.READABLE, new PreferencesHelper(app).getUriState(tree));
    }

    @Test
    public void afterThreeSavedRecordingsTheRatingPromptAsksThenOffersTheStore() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // commit writes synchronously, so the count of 3 is stored before the activity launches.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("like_count", 3).commit();
        launch(Start.intent(app));
        until(() -> texts().contains("Do you like this recorder?"));
        tap("Yes");
        assertTrue(texts().contains("Would you rate it in the store?"));
        tap("Rate");
        // Rate starts the store listing for this package through a market URI.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(texts().contains("Would you rate it in the store?"));
    }

    @Test
    public void whatsNewIsOfferedAfterAVersionChangeAndNotTwice() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        launch(Start.intent(app));
        // A first launch on the current version shows no update note.
        assertFalse(texts().contains("The app was updated"));
        close();

        // Raising the version code to 63 before the next launch makes it look like an update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(63);
        launch(Start.intent(app));
        until(() -> texts().contains("What's new"));
        tap("What's new");
        until(() -> texts().contains("This is version 62."));
        tap("OK");
        assertFalse(texts().contains("This is version 62."));
        close();
        launch(Start.intent(app));
        // After OK and a fresh launch on the same version, the note is not offered again.
        assertFalse(texts().contains("The app was updated"));
    }

    @Test
    public void aTestsOwnAdFreePurchaseHidesTheBanner() throws Exception {
        launch(Start.intent(app));
        // The test waits until the primary banner is registered, so its later removal is what the
        // purchase causes.
        until(() -> activity.adController.registry.entries.containsKey(BannerKind.PrimaryBanner));

        // A recorder_adfree purchase goes straight into the billing repository. All banner entries
        // must then disappear and purchase_cache must be stored.
        app.appComponents.billingManager.repository.processPurchases(MainScreenTest.purchase("recorder_adfree"));
        until(() -> activity.adController.registry.entries.isEmpty());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("purchase_cache", false));
    }

    @Test
    public void aRestrictedAppWarnsOnceAndOpensItsSettings() throws Exception {
        // Marks the app as background-restricted in the shadow ActivityManager. The warning then
        // shows as an extra window, hence the count of more than one.
        shadowOf(app.getSystemService(ActivityManager.class)).setBackgroundRestricted(true);
        launch(Start.intent(app));
        until(() -> Start.windows().size() > 1);
        tap("Open settings");
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(texts().contains("Recording in the background is restricted"));
    }

    @Test
    public void theActivityConnectsToThePlayerAndPausesTheBannersWhileInTheBackground() throws Exception {
        launch(Start.intent(app));
        // mainThreadHandler behaves like a future. isDone is polled before get, so get never
        // blocks the test.
        until(() -> activity.mainThreadHandler.isDone());
        assertTrue(activity.mainThreadHandler.get().isConnected());
        until(() -> activity.adController.registry.entries.containsKey(BannerKind.PrimaryBanner));
        assertTrue(activity.adController.resumed);

        controller.pause();
        assertFalse(activity.adController.resumed);
        controller.resume();
        assertTrue(activity.adController.resumed);
        controller.pause().stop();
        // Stopping drops the handle to null. Starting and resuming again connect anew.
        assertEquals(null, activity.mainThreadHandler);
        controller.start().resume();
        until(() -> activity.mainThreadHandler.isDone());
        assertTrue(activity.mainThreadHandler.get().isConnected());
    }

    @Test
    public void theTabIsKeptOverRecreation() throws Exception {
        launch(new Intent().putExtra("extra_selected_tab", ScreenMode.Recordings.id));
        assertSame(ScreenMode.Recordings, activity.currentScreen.getValue());
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        Intent intent = activity.getIntent();
        close();
        // A new activity is built from the same intent and the saved bundle.
        controller = Robolectric.buildActivity(RecorderActivity.class, intent).setup(saved);
        activity = controller.get();
        start.settle(activity, 200);
        assertSame(ScreenMode.Recordings, activity.currentScreen.getValue());
    }

    @Test
    public void openPlaybackOpensTheRecordingsTab() throws Exception {
        launch(new Intent("com.telrodor.recorder.action.OPEN_PLAYBACK"));
        assertSame(ScreenMode.Recordings, activity.currentScreen.getValue());
        // The open-playback action is cleared from the intent once the tab has been chosen.
        assertEquals(null, activity.getIntent().getAction());
    }
}
