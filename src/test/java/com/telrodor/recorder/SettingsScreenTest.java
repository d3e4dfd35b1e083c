/*
 * Hosts the Settings route's composable in a bare ComponentActivity and uses it as a person would:
 * it reads the shown texts, taps labels and answers the folder picker. It then checks preferences,
 * the location table and the intents the screen started. showSettings must run first, since it
 * puts both view models in the activity's store and sets the content. Each tap is followed by
 * texts(), so the looper and layout catch up before the next lookup. Waits poll through
 * SettingsViewModelTest.until.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import com.telrodor.recorder.data.MyDatabase;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import unnamed.ActionCallback;
import unnamed.AdState;
import unnamed.Clips;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeHost;
import unnamed.Composer;
import unnamed.ContentCallback;
import unnamed.NavController;
import unnamed.PurchaseInfo;
import unnamed.PurchaseTier;
import unnamed.RecorderAction;
import unnamed.RecorderViewModel;
import unnamed.RecordingLocation;
import unnamed.RecordingNaming;
import unnamed.SettingsComposables;
import unnamed.StorageViewModel;

/** The Settings tab's route in the test host activity: naming, storage and about as a person uses them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

    @After
    public void tearDown() {
        // Clearing the static database instance keeps the next test from reusing this test's
        // database.
        if (MyDatabase.INSTANCE != null) {
            MyDatabase.INSTANCE = null;
        }
    }

    /** The route with its view models made as the app's graph makes them (the main screen's factory is not in yet). */
    List<String> showSettings() {
        RecordingLocation location = SettingsViewModelTest.appLocation();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> type) {
                return (T) (type == RecorderViewModel.class
                        ? new RecorderViewModel(activity, (unnamed.RecordingDao) location.scope.get(), location.settings, location)
                        : new StorageViewModel(location.settings, location));
            }
        };
        // get() stores each view model in the activity's store, so the factory-less
        // ViewModelProvider in the storage test returns this same instance.
        new ViewModelProvider(activity, factory).get(RecorderViewModel.class);
        new ViewModelProvider(activity, factory).get(StorageViewModel.class);
        ContentCallback none = () -> Unit.INSTANCE;
        ActionCallback ignore = value -> Unit.INSTANCE;
        QuietAnimations.resumeMainDispatcher();
        ComposeHost host = new ComposeHost(activity);
        host.setParentCompositionContext(null);
        host.setContent(new ComposableLambdaImpl(1, true, (unnamed.Function2) (c, changed) -> {
            SettingsComposables.showSettingsRoute(Clips.EMPTY, new NavController(), new PurchaseInfo(PurchaseTier.Free, new AdState(true)), false,
                    none, none, none, none, ignore, ignore, Collections.emptySet(), -1, -1, ignore, true, none, (Composer) c, 0);
            return Unit.INSTANCE;
        }));
        activity.setContentView(host);
        return texts();
    }

    List<String> texts() {
        // 500 ms of looper time lets delayed main-thread work run. A layout pass and a second idle
        // then settle what it produced before texts are gathered from each window Start.windows()
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Start.layOut();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (android.view.View window : Start.windows()) Start.collect(window, texts);
        return texts;
    }

    boolean tap(String text) {
        // Gives whether Start found and tapped the text; the tests assert it, so a missing label
        // fails at the tap itself.
        return Start.tapAnywhere(text);
    }

    @Test
    public void titlePatternTypedInTheSettingsNamesTheNextRecording() {
        List<String> texts = showSettings();
        // The list's toString joins entries with ", ", so this matches the row's title directly
        // followed by its summary, the default pattern's first title.
        assertTrue(texts.toString(), texts.toString().contains("Title pattern, Recording 1"));
        assertTrue(tap("Title pattern"));
        texts();
        assertTrue(tap("type:Take %index"));
        texts();
        assertTrue(tap("OK"));
        texts();
        assertEquals("Take %index", prefs.getString("naming_title_pattern", ""));
        // With %index taken as 1 for the next recording, the stored pattern yields "Take 1".
        assertEquals("Take 1", RecordingNaming.nextRecordingTitle(activity, false));
    }

    /** Answers the folder picker the screen opened: with the tree of a folder, or cancelled (null). */
    void answerPicker(String folder) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The last activity started for a result must be the folder-tree picker. A cancelled
        // answer carries no data; an accepted one carries the tree of a folder that
        // SettingsViewModelTest.folder creates with one recording in it.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, folder == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                folder == null ? null : new Intent().setData(SettingsViewModelTest.folder(SandboxDocumentsProvider.root, folder)));
    }

    int locations() throws Exception {
        // Counts the location rows through the app's PreferencesHelper, off the test thread, via
        // RecordingDatabaseTest.background.
        return RecordingDatabaseTest.background(() -> SettingsViewModelTest.appLocation().settings.listLocations().size());
    }

    @Test
    public void storagePageAddsAFolderThroughThePicker() throws Exception {
        Start.registerDocuments(activity);
        showSettings();
        // The first folder comes from the first-run setup; the page adds the others.
        new ViewModelProvider(activity).get(RecorderViewModel.class).handleAction(
                new RecorderAction.Record(SettingsViewModelTest.folder(SandboxDocumentsProvider.root, "Recordings")));
        // call lets the throwing count run inside until's BooleanSupplier.
        SettingsViewModelTest.until(() -> call(() -> locations() == 1));
        assertTrue(tap("Storage"));
        texts();
        // Add may show only once the page has loaded, so it is polled for rather than read once.
        SettingsViewModelTest.until(() -> texts().toString().contains("Add"));
        assertTrue(tap("Add"));
        texts();
        assertTrue(tap("Choose folder"));
        texts();
        answerPicker("Music");
        // An accepted answer first adds a second row, and then the page lists the folder by its
        // name.
        SettingsViewModelTest.until(() -> call(() -> locations() == 2));
        SettingsViewModelTest.until(() -> texts().toString().contains("Music"));

        // A cancelled picker changes nothing.
        assertTrue(tap("Add"));
        texts();
        assertTrue(tap("Choose folder"));
        texts();
        answerPicker(null);
        texts();
        // The count is read once, right after the cancel, and must still be 2.
        assertEquals(2, locations());
    }

    @Test
    public void aboutOpensThePrivacyPageAndShowsTheFontLicence() {
        showSettings();
        assertTrue(tap("About"));
        texts();
        assertTrue(tap("Privacy policy"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        // Action and data are compared as one string, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW + " https://example.com/recorder/privacy", view.getAction() + " " + view.getData());
        assertTrue(tap("Manrope font: SIL Open Font License 1.1"));
        // contains on the list needs one text equal to the whole line, unlike the toString search
        // used elsewhere.
        assertTrue(texts().contains("Copyright The Manrope Project Authors"));
    }

    boolean call(SettingsViewModelTest.Check check) {
        // Checked exceptions from the check become IllegalStateException, so a failing read fails
        // the test instead of counting as false.
        return SettingsViewModelTest.call(check);
    }
}
