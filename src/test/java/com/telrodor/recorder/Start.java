/*
 * Boots the app under Robolectric as a device would and prints what it shows, steered by -Dstart.*
 * system properties. start() registers the media and documents providers, prints the notification
 * channels and billing state, seeds recordings and legacy files, binds PlaybackService, resolves
 * the intent to open and sets up its activity. After the first screen and after each tap or wait
 * it calls settle, which serves started activities, services, the folder picker and permission
 * prompts, and then print, which lists every window's texts and writes a PNG. Taps go through
 * tapAnywhere, which lays out Compose content and then searches the windows, topmost first, with
 * press or type. The services list and answered carry state from one settle pass to the next, and
 * registerDocuments must run before answerPicker because it sets the provider root.
 */
package com.telrodor.recorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.media3.session.MediaSessionService;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.android.providers.media.MediaProvider;
import com.telrodor.recorder.data.MyDatabase;
import files.Storage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import unnamed.AdRequestState;
import unnamed.Coroutines2;
import unnamed.InsertRecording;
import unnamed.PreferencesHelper;
import unnamed.Recording;
import unnamed.WavBytes;

/**
 * The program's start under Robolectric (see README): MyApp, then the launcher activity or the one
 * given, its screen texts, a PNG of the window, and taps by text. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Every service controller alive in the run: the bound PlaybackService plus each one settle
     * builds. It is searched by class name so a start reaches an instance that is already running.
     * A controller leaves the list when its service stops itself, and start() destroys the rest at
     * the end.
     */
    final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /**
     * getLastRequestedPermission keeps returning the same request on every settle pass, so the
     * identity check against this field answers each prompt only once.
     */
    ShadowActivity.PermissionsRequest answered;
    /** The start prints (and so takes) the activities started; the tests that settle read them themselves. */
    boolean printStarted;

    @Test
    public void start() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // Makes settle drain and print the started-activity queue; tests that settle leave it
        // false and read that queue themselves.
        printStarted = true;
        // Host parts Robolectric lacks, registered under their authorities as Android would.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        // Done before any activity exists; it also sets SandboxDocumentsProvider.root, which
        // answerPicker later writes under.
        registerDocuments(app);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (NotificationChannel channel : notifications.getNotificationChannels()) {
            System.out.println("channel " + channel.getId() + " \"" + channel.getName() + "\" importance "
                    + channel.getImportance() + (channel.getSound() != null ? " sound " + channel.getSound() : ""));
        }
        // Runs the work posted at startup so the billing state read next is the one the app has
        // settled on.
        shadowOf(Looper.getMainLooper()).idle();
        AdRequestState billing = (AdRequestState) app.appComponents.billingManager.repository.state.getValue();
        System.out.println("billing " + billing.adType + ", " + billing.purchaseState.getClass().getSimpleName()
                + (billing.loading ? ", loading" : ""));

        // Seeding happens before the activity is built, so its first screen already shows these
        // files and rows.
        recordings(app);
        legacy();
        // Kept in the list so a later startService for PlaybackService reaches this bound instance
        // instead of building a second one.
        services.add(bindPlaybackService(app));
        // Null only when no start.activity is given and no activity in the package matches the
        // action.
        Intent intent = intent(app);
        if (intent == null) {
            System.out.println("no activity to start");
            return;
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        QuietAnimations.install();
        String microphone = System.getProperty("start.microphone", "");
        // An empty start.microphone gives a null path, which WavMicrophone turns into silence.
        ShadowAudioRecord.setSourceProvider(new WavMicrophone(microphone.isEmpty() ? null : Paths.get(microphone)));
        // -Dstart.restricted=true: the device reports the app restricted in the background.
        shadowOf(app.getSystemService(android.app.ActivityManager.class)).setBackgroundRestricted(Boolean.getBoolean("start.restricted"));
        // -Dstart.allow=PERMISSION,...: allowed before the screen opens, as in the app's settings.
        for (String permission : System.getProperty("start.allow", "").split(",")) {
            // The default "" splits into one empty entry, so without this check
            // grantPermissions("") would run.
            if (!permission.isEmpty()) shadowOf(app).grantPermissions(permission);
        }
        // setup() drives the activity through create, start and resume, so the microphone source,
        // background restriction and permissions must be in place before this call.
        Activity activity = controller.setup().get();
        String taps = System.getProperty("start.taps", "");
        // A wait of 0 still makes one settle pass, because settle loops do-while.
        settle(activity, 0);
        print(activity, "start");
        if (!taps.isEmpty()) {
            // For example -Dstart.taps=Record,wait:2000,Stop taps "Record", lets 2000 ms pass and
            // then taps "Stop". "type:" and "long:" entries are handled further down in
            // tapAnywhere and tap.
            for (String text : taps.split(",")) {
                text = text.trim();
                if (text.startsWith("wait:")) {
                    settle(activity, Long.parseLong(text.substring(5)));
                } else if (!tapAnywhere(text)) {
                    System.out.println("no \"" + text + "\" to tap");
                }
                // Settles after every step so that what the tap set off (a started activity, a
                // picker, a permission prompt) is answered before the screen is printed.
                settle(activity, 0);
                print(activity, "after " + (text.startsWith("wait:") ? "waiting " + text.substring(5) + " ms" : "tapping \"" + text + "\""));
            }
        }
        // Destroys the services still held, then clears the static audio source so it does not
        // carry over into a later run in the same JVM.
        for (ServiceController<? extends Service> service : services) service.destroy();
        ShadowAudioRecord.clearSource();
    }

    /**
     * Lets that much time pass for the main looper and the app's threads, doing what Android
     * would meanwhile: it prints the activities started (in the start), answers the folder
     * picker, runs the services the app starts (and ends
     * those that stop themselves) and answers the permission prompt as a person would: allow,
     * unless start.deny names it.
     */
    void settle(Activity activity, long millis) throws InterruptedException {
        // Each pass gives the main looper 20 ms of simulated time and the app's own threads 20 ms
        // of real sleep. The do-while makes millis 0 mean exactly one pass.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent started;
            // When printStarted is false, started activities stay queued for the caller.
            while (printStarted && (started = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
                System.out.println("started " + describe(started));
            }
            answerPicker(activity);
            // Drains every service start the app requested during this pass.
            while ((started = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
                // A service already running (e.g. a bound one) gets the start, as on Android.
                String name = started.getComponent().getClassName();
                ServiceController<? extends Service> running = services.stream()
                        .filter(service -> service.get().getClass().getName().equals(name)).findFirst().orElse(null);
                if (running != null) {
                    // The start id comes from the controller count; for example, with only the
                    // bound service held, the id is 2.
                    running.withIntent(started).startCommand(0, services.size() + 1);
                    continue;
                }
                try {
                    // A service started for the first time is created, given the command and kept,
                    // so its later starts and its self-stop are seen here.
                    services.add(Robolectric.buildService(Class.forName(started.getComponent().getClassName())
                            .asSubclass(Service.class), started).create().startCommand(0, services.size() + 1));
                } catch (ClassNotFoundException e) {
                    System.out.println("no service " + started.getComponent());
                }
            }
            // A service that stopped itself is destroyed and dropped, so its next start builds a
            // fresh instance.
            services.removeIf(service -> {
                boolean stopped = shadowOf(service.get()).isStoppedBySelf();
                if (stopped) service.destroy();
                return stopped;
            });
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                // The default "" gives [""], which matches no permission, so everything is allowed
                // unless start.deny names it.
                List<String> denied = Arrays.asList(System.getProperty("start.deny", "").split(","));
                int[] results = new int[request.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    String permission = request.requestedPermissions[i];
                    boolean allow = !denied.contains(permission);
                    // The shadow application's grant state is updated to match the result
                    // delivered, so the app's later permission checks agree with what it was told.
                    if (allow) shadowOf(activity.getApplication()).grantPermissions(permission);
                    else shadowOf(activity.getApplication()).denyPermissions(permission);
                    results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                    System.out.println((allow ? "allowed " : "denied ") + permission);
                }
                // Robolectric shows no prompt, so the result is handed straight to the activity
                // with the request's own code and permission order.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** -Dstart.recordings=Title,...: saved recordings (2 s of silence each, ids from 1), as if recorded before. */
    static void recordings(MyApp app) throws Exception {
        String titles = System.getProperty("start.recordings", "");
        if (titles.isEmpty()) return;
        // Titles are trimmed, so "A, B" saves A.wav and B.wav.
        for (String title : titles.split(",")) save(app, title.trim());
    }

    /**
     * -Dstart.legacy=a.wav,...: copies of these WAV files in the folder an older version recorded
     * to (SmartMob/SmartRecorder on the external storage, made when missing), each known to the
     * player by the length its header gives.
     */
    static void legacy() throws Exception {
        String files = System.getProperty("start.legacy", "");
        if (files.isEmpty()) return;
        File folder = new File(Environment.getExternalStorageDirectory(), "SmartMob/SmartRecorder");
        folder.mkdirs();
        for (String name : files.split(",")) {
            Path from = Paths.get(name.trim());
            File to = new File(folder, from.getFileName().toString());
            // REPLACE_EXISTING lets a rerun copy over the files a previous run left behind.
            Files.copy(from, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // Bytes 28–31 of a WAV header hold the byte rate, little-endian.
            int byteRate = ByteBuffer.wrap(Files.readAllBytes(from)).order(ByteOrder.LITTLE_ENDIAN).getInt(28);
            // The duration in ms is (length − 44) · 1000 / byteRate. For example, a 64044-byte
            // file at 32000 bytes/s gives 2000 ms. A byte rate of 0 throws ArithmeticException.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(to.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo((int) ((to.length() - 44) * 1000 / byteRate), 0));
        }
    }

    /** Lets bindService reach PlaybackService as Android would (Robolectric binds nothing by itself). */
    static ServiceController<PlaybackService> bindPlaybackService(Context context) {
        Intent intent = new Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(context.getPackageName(), PlaybackService.class.getName());
        // The service is created but not started. onBind runs once here, and that one binder is
        // what every matching bindService call receives.
        ServiceController<PlaybackService> service = Robolectric.buildService(PlaybackService.class, intent).create();
        shadowOf((Application) context).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(context, PlaybackService.class), service.get().onBind(intent));
        return service;
    }

    /** Saves a recording: 2 s of silence in the app's files, and its row. */
    static File save(Context context, String title) throws Exception {
        File folder = new File(context.getFilesDir(), "recordings");
        folder.mkdirs();
        File file = new File(folder, title + ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(WavBytes.header(32000, 0, (short) 1, 8000, System.currentTimeMillis() / 1000));
            // 32000 zero bytes follow the header; the player is told 2000 ms below, so no decoding
            // is needed to get the length.
            out.write(new byte[32000]);
        }
        Recording recording = new PreferencesHelper(context).parseRecording(Uri.fromFile(file), 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MyDatabase database = Storage.database(context);
        // The insert runs on a separate thread, and get() blocks until it ends, so the row exists
        // when save returns; a failed insert surfaces as an ExecutionException.
        Executors.newSingleThreadExecutor().submit(() ->
                Coroutines2.execute(database, false, true, new InsertRecording(database.recordingDao(), recording))).get();
        return file;
    }

    /**
     * Answers a folder picker (OPEN_DOCUMENT_TREE) as the system one would: with the tree of folder
     * start.folder of the documents stand-in (made when missing), or cancelled without the option.
     */
    static void answerPicker(Activity activity) {
        // This takes the next for-result start off the queue even when it is not a tree picker, so
        // such other starts are consumed here without an answer.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null || !Intent.ACTION_OPEN_DOCUMENT_TREE.equals(request.intent.getAction())) return;
        String folder = System.getProperty("start.folder", "");
        if (folder.isEmpty()) {
            System.out.println("folder picker cancelled");
            // Cancelled with no data intent, as the system picker does when dismissed.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
            return;
        }
        // Relies on registerDocuments having set root; the folder is created so the tree URI
        // points at an existing directory.
        new File(SandboxDocumentsProvider.root, folder).mkdirs();
        Uri tree = DocumentsContract.buildTreeDocumentUri(SandboxDocumentsProvider.AUTHORITY, folder);
        System.out.println("folder picker answered with " + tree);
        // The persistable flag is included so the app can take a persisted permission on the tree,
        // as it can with the real picker's result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree).addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
    }

    /** Registers the documents-provider stand-in over files/documents of the sandbox; gives that folder. */
    static File registerDocuments(Context context) {
        // root is static and shared with answerPicker and with tests, which create folders under
        // it.
        SandboxDocumentsProvider.root = new File(context.getFilesDir(), "documents");
        SandboxDocumentsProvider.root.mkdirs();
        ProviderInfo info = new ProviderInfo();
        info.authority = SandboxDocumentsProvider.AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = info.writePermission = "android.permission.MANAGE_DOCUMENTS";
        // Creating it with this ProviderInfo registers it under its authority, so content URIs of
        // that authority resolve to it.
        Robolectric.buildContentProvider(SandboxDocumentsProvider.class).create(info);
        return SandboxDocumentsProvider.root;
    }

    /**
     * Builds the intent to open. With no start.activity it queries the app's own package: for MAIN
     * plus LAUNCHER when start.action is empty, otherwise for that action, and takes the first
     * match. A name starting with "." is prefixed with the package name, so ".StorageActivity"
     * becomes getPackageName() + ".StorageActivity".
     */
    static Intent intent(MyApp app) {
        String name = System.getProperty("start.activity", "");
        String action = System.getProperty("start.action", "");
        Intent intent = new Intent(action.isEmpty() ? Intent.ACTION_MAIN : action);
        if (name.isEmpty()) {
            if (action.isEmpty()) intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) return null;
            name = found.get(0).activityInfo.name;
        }
        intent.setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            // key=value gives a string; key:long=1, key:int=1 and key:boolean=true give those types.
            String[] pair = extra.split("=", 2);
            // Skips entries without "=", including the empty one that the default "" splits into.
            if (pair.length < 2) continue;
            String[] key = pair[0].trim().split(":", 2);
            String type = key.length == 2 ? key[1] : "", value = pair[1].trim();
            // A malformed number throws NumberFormatException and ends the run.
            if (type.equals("long")) intent.putExtra(key[0], Long.parseLong(value));
            else if (type.equals("int")) intent.putExtra(key[0], Integer.parseInt(value));
            else if (type.equals("boolean")) intent.putExtra(key[0], Boolean.parseBoolean(value));
            else intent.putExtra(key[0], value);
        }
        return intent;
    }

    /** ACTION component data of a started activity, and a chooser's inner intent with its streams. */
    static String describe(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Object streams = intent.getExtras() != null ? intent.getExtras().get(Intent.EXTRA_STREAM) : null;
        // Null parts are dropped, so an intent with only an action prints just the action.
        return Stream.of(intent.getAction(), intent.getComponent() != null ? intent.getComponent().flattenToShortString() : null,
                intent.getData(), streams != null ? "stream " + streams : null).filter(Objects::nonNull).map(String::valueOf)
                .collect(Collectors.joining(" ")) + (inner != null ? ": " + describe(inner) : "");
    }

    static void print(Activity activity, String when) throws Exception {
        // Background work (database, files, player) hands results to the main thread, maybe more than once.
        for (int i = 0; i < 4; i++) {
            // Four rounds of 150 ms real sleep plus 150 ms looper time give roughly 600 ms for
            // background work and the main-thread hand-offs that follow it.
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        // Texts come from every window, dialogs included, but only the activity's decor view is
        // drawn into the PNG.
        for (View window : windows()) collect(window, texts);
        System.out.println("screen " + when + ": " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String text : texts) System.out.println("  " + text);
        // The label becomes the file name with runs of non-word characters replaced by "_": after
        // tapping "Stop" gives target/start-after_tapping_Stop_.png. The target folder must
        // already exist, or FileOutputStream throws.
        File png = new File("target/start-" + when.replaceAll("\\W+", "_") + ".png");
        // createBitmap rejects a width or height of 0, so a window not yet laid out still yields a
        // 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (window written to " + png.getAbsolutePath() + ")");
    }

    /** The root views of every window on screen: the activity's and its dialogs'. */
    static List<View> windows() {
        List<View> roots = new ArrayList<>();
        // tapAnywhere treats the last root in this list as the topmost window.
        for (String name : android.view.WindowManagerGlobal.getInstance().getViewRootNames()) {
            roots.add(android.view.WindowManagerGlobal.getInstance().getRootView(name));
        }
        return roots;
    }

    /** Lays out the Compose content of every window, as a frame would (Robolectric draws none). */
    static void layOut() {
        for (View root : windows()) layOut(root);
    }

    static void layOut(View view) {
        // Measuring and laying out Compose owners brings their semantics trees up to date, so the
        // search that follows sees the current screen.
        if (view instanceof androidx.compose.ui.node.Owner) ((androidx.compose.ui.node.Owner) view).measureAndLayout(true);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Taps in whichever window shows the text, the topmost first; types in the topmost window. */
    static boolean tapAnywhere(String text) {
        layOut();
        List<View> roots = windows();
        // For example, "type:Hello" types Hello into a field of the last, topmost window only.
        if (text.startsWith("type:")) return type(roots.get(roots.size() - 1), text.substring(5));
        // Stops at the first window in which press reports a tap.
        for (int i = roots.size() - 1; i >= 0; i--) if (tap(roots.get(i), text)) return true;
        return false;
    }

    static void collect(View view, List<String> texts) {
        // An invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views with a content description but no text are listed in parentheses, e.g. "(Play)".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        else if (!TextUtils.isEmpty(view.getContentDescription())) texts.add("(" + view.getContentDescription() + ")");
        if (view instanceof RootForTest) {
            // Merged, active semantics nodes are used, so a clickable row reports its children's
            // texts on one node.
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                Object text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                Object description = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
                // Compose text is a list, so String.valueOf gives "[Title, 2 s]"; the regex strips
                // the outer brackets, leaving "Title, 2 s".
                if (text != null) texts.add(String.valueOf(text).replaceAll("^\\[|\\]$", ""));
                else if (description != null) texts.add("(" + String.valueOf(description).replaceAll("^\\[|\\]$", "") + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Types into the focused text field of the window, or its only one (views and Compose); a
     * view's field then gets its IME action, as from the keyboard's action key.
     */
    static boolean type(View root, String text) {
        List<Object> fields = new ArrayList<>();
        collectFields(root, fields);
        for (Object field : fields) {
            // A field is chosen only when it is the single one or has focus; with several
            // unfocused fields type returns false.
            if (field instanceof EditText && (fields.size() == 1 || ((EditText) field).isFocused())) {
                EditText edit = (EditText) field;
                edit.setText(text);
                EditorInfo keyboard = new EditorInfo();
                // Fills imeOptions as a keyboard would read them, so the masked action below (e.g.
                // IME_ACTION_DONE) is the one the field declares.
                edit.onCreateInputConnection(keyboard);
                edit.onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
                return true;
            }
            if (field instanceof SemanticsNode && (fields.size() == 1 || Boolean.TRUE.equals(((SemanticsNode) field).getConfig()
                    .getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> null)))) {
                // Returns the boolean that the field's SetText action itself returns.
                return ((SemanticsNode) field).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                        .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
            }
        }
        return false;
    }

    static void collectFields(View view, List<Object> fields) {
        // isShown requires every ancestor to be visible as well.
        if (view instanceof EditText && view.isShown()) fields.add(view);
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                // Only nodes that offer SetText count as editable Compose fields.
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) fields.add(node);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectFields(((ViewGroup) view).getChildAt(i), fields);
        }
    }

    static boolean tap(View view, String text) {
        // "long:Title" long-presses what shows "Title"; any other text is clicked.
        if (text.startsWith("long:")) return press(view, text.substring(5), SemanticsActions.INSTANCE.getOnLongClick());
        return press(view, text, SemanticsActions.INSTANCE.getOnClick());
    }

    /**
     * Returns true so the search ends there instead of trying other windows once a disabled match
     * is found.
     */
    static boolean disabled(String text) {
        System.out.println("\"" + text + "\" is disabled");
        return true;
    }

    /**
     * Clicks (or long-clicks, with that action) what shows the text or has it as description, as a
     * touch does: the clickable view or list item that holds it (a long press on an item opens its
     * context menu), unless disabled. A toggled checkbox or switch counts as tapped.
     */
    static boolean press(View view, String text, androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<Function0<Boolean>>> action) {
        // Compared by identity, as tap passes one of the two singleton keys.
        boolean longPress = action == SemanticsActions.INSTANCE.getOnLongClick();
        if (view.isShown() && (view instanceof TextView && TextUtils.equals(text, ((TextView) view).getText())
                || TextUtils.equals(text, view.getContentDescription()))) {
            View target = view;
            // Climbs to the nearest clickable ancestor, but stops at a direct child of an
            // AdapterView, since list rows are often not clickable themselves.
            while (!target.isClickable() && !(target.getParent() instanceof AdapterView) && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            if (!target.isEnabled()) return disabled(text);
            // An unclickable row of a list is tapped through the list itself, using the row's
            // position and the item id at that position.
            if (!target.isClickable() && target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                return longPress ? list.showContextMenuForChild(target) : list.performItemClick(target, position, list.getItemIdAtPosition(position));
            }
            // performClick returns false for a view without a click listener; a CompoundButton
            // still toggles then, so it counts as tapped.
            return longPress ? target.performLongClick() : target.performClick() || target instanceof CompoundButton;
        }
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                Object label = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                Object description = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
                // Text is preferred over the description, and the list brackets are stripped as in
                // collect.
                String shown = String.valueOf(label != null ? label : description).replaceAll("^\\[|\\]$", "");
                // Also matches a single element of a merged text; for example, a node with
                // ["Title", "2 s"] matches "Title".
                boolean part = label instanceof List && ((List<?>) label).stream().anyMatch(t -> String.valueOf(t).equals(text));
                if (!shown.equals(text) && !part) continue;
                // Walks up from the matching node to the first ancestor that offers the action. A
                // match with no such ancestor falls through to the next node.
                for (SemanticsNode n = node; n != null; n = n.getParent()) {
                    androidx.compose.ui.semantics.AccessibilityAction<Function0<Boolean>> click =
                            n.getConfig().getOrElseNullable(action, () -> null);
                    if (click != null && click.getAction() != null) {
                        return n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()) ? disabled(text) : click.getAction().invoke();
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            // Depth-first; the first child subtree that reports a tap ends the search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (press(((ViewGroup) view).getChildAt(i), text, action)) return true;
        }
        return false;
    }
}
