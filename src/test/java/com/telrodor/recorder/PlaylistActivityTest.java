/*
 * Runs PlaylistActivity over two recordings saved through Start, with a PlaybackService bound
 * beforehand. The test waits for the RecyclerView to show both rows. It then waits until the view
 * model's playback handler has a controller, taps the second row and checks that Lecture is
 * playing. Finally it long-presses the first row, picks delete and accepts the dialog, then checks
 * that the row and its file are gone. tearDown destroys the service and clears the database
 * singleton.
 */
package com.telrodor.recorder;

import static com.telrodor.recorder.PreviewActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.telrodor.recorder.data.MyDatabase;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The older library list: rows from the database, a tap plays through PlaybackService, delete asks first. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServiceController<PlaybackService> service;

    @After
    public void tearDown() {
        service.destroy();
        MyDatabase.INSTANCE = null;
    }

    @Test
    public void listsTheRecordingsAndDeletesOneAfterConfirming() throws Exception {
        // The file is kept so the test can check later that deleting the row also removed it.
        File interview = Start.save(context, "Interview");
        Start.save(context, "Lecture");
        service = Start.bindPlaybackService(context);
        PlaylistActivity activity = Robolectric.buildActivity(PlaylistActivity.class).setup().get();
        RecyclerView list = activity.requireViewById(R.id.listview);
        // The list fills asynchronously, so the test polls with waitFor rather than asserting at
        // once.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Interview", ((TextView) list.getChildAt(0).findViewById(R.id.playlist_item_title)).getText().toString());

        // The handler's controller connects asynchronously, so the tap is made only once the
        // controller is there.
        waitFor(() -> activity.getViewModel().getPlaybackServiceHandler().getController() != null);
        list.getChildAt(1).performClick();
        waitFor(() -> activity.getViewModel().getPlaybackServiceHandler().isPlaying().getValue());
        assertEquals("Lecture", activity.getViewModel().getPlaybackServiceHandler().getController().getCurrentMediaItem().mediaMetadata.title);

        // The long press on row 0 marks Interview as the row to delete. The plain menu item
        // carries no row of its own.
        list.getChildAt(0).performLongClick();
        activity.onContextItemSelected(new RoboMenuItem(R.id.playlist_context_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Lecture", ((TextView) list.getChildAt(0).findViewById(R.id.playlist_item_title)).getText().toString());
        assertFalse(interview.exists());
    }
}
