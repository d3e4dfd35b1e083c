package com.telrodor.recorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.android.providers.media.MediaProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import unnamed.AdRequestState;

/**
 * The program's start under Robolectric (see README): MyApp, then the launcher activity or the one
 * given, its screen texts, a PNG of the window, and taps by text. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // Host parts Robolectric lacks, registered under their authorities as Android would.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (NotificationChannel channel : notifications.getNotificationChannels()) {
            System.out.println("channel " + channel.getId() + " \"" + channel.getName() + "\" importance "
                    + channel.getImportance() + (channel.getSound() != null ? " sound " + channel.getSound() : ""));
        }
        shadowOf(Looper.getMainLooper()).idle();
        AdRequestState billing = (AdRequestState) app.appComponents.billingManager.repository.state.getValue();
        System.out.println("billing " + billing.adType + ", " + billing.purchaseState.getClass().getSimpleName()
                + (billing.loading ? ", loading" : ""));

        Intent intent = intent(app);
        if (intent == null) {
            System.out.println("no activity to start");
            return;
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        Activity activity = controller.setup().get();
        String taps = System.getProperty("start.taps", "");
        print(activity, "start");
        if (!taps.isEmpty()) {
            for (String text : taps.split(",")) {
                if (!tap(activity.getWindow().getDecorView(), text.trim())) System.out.println("no \"" + text + "\" to tap");
                print(activity, "after tapping \"" + text.trim() + "\"");
            }
        }
    }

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
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) intent.putExtra(pair[0].trim(), pair[1].trim());
        }
        return intent;
    }

    static void print(Activity activity, String when) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("screen " + when + ": " + activity.getClass().getSimpleName());
        for (String text : texts) System.out.println("  " + text);
        File png = new File("target/start-" + when.replaceAll("\\W+", "_") + ".png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (window written to " + png.getAbsolutePath() + ")");
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                Object text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                Object description = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
                if (text != null) texts.add(String.valueOf(text).replaceAll("^\\[|\\]$", ""));
                else if (description != null) texts.add("(" + String.valueOf(description).replaceAll("^\\[|\\]$", "") + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            return target.performClick();
        }
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                Object label = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                Object description = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
                String shown = String.valueOf(label != null ? label : description).replaceAll("^\\[|\\]$", "");
                if (!shown.equals(text)) continue;
                for (SemanticsNode n = node; n != null; n = n.getParent()) {
                    androidx.compose.ui.semantics.AccessibilityAction<Function0<Boolean>> click =
                            n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
                    if (click != null && click.getAction() != null) return click.getAction().invoke();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
