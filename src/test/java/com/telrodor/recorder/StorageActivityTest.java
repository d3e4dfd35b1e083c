package com.telrodor.recorder;

import static com.telrodor.recorder.PreviewActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.DocumentsContract;
import app.StorageIntentState;
import com.telrodor.recorder.data.MyDatabase;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import unnamed.PreferenceStore;

/** The storage screen opened to pick a folder (extra openDocTree). */
@RunWith(RobolectricTestRunner.class)
public class StorageActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // MyDatabase.INSTANCE is static and would otherwise outlive this test's application, so it
        // is cleared so the next test builds its own.
        if (MyDatabase.INSTANCE != null) {
            MyDatabase.INSTANCE = null;
        }
    }

    @Test
    public void openDocTreeAsksForTheFolderPickerAndStoresTheChosenTree() throws Exception {
        File documents = Start.registerDocuments(context);
        // StorageIntentState is process-wide, so it is reset for this test to start from the
        // not-consumed state.
        StorageIntentState.INSTANCE.setConsumed(false);
        Intent intent = new Intent(context, StorageActivity.class).putExtra("openDocTree", true);
        StorageActivity activity = Robolectric.buildActivity(StorageActivity.class, intent).setup().get();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        new File(documents, "Recordings").mkdirs();
        Uri tree = DocumentsContract.buildTreeDocumentUri(SandboxDocumentsProvider.AUTHORITY, "Recordings");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

        SharedPreferences prefs = PreferenceStore.getPreferences(context);
        // Awaited rather than asserted at once, since the preference may be written after
        // receiveResult returns.
        waitFor(() -> tree.toString().equals(prefs.getString("location_uri", "")));
        assertEquals(tree, context.getContentResolver().getPersistedUriPermissions().get(0).getUri());

        // Asked again later in the same process, the screen opens the picker again.
        StorageActivity again = Robolectric.buildActivity(StorageActivity.class, intent).setup().get();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(again).getNextStartedActivityForResult().intent.getAction());
    }
}
