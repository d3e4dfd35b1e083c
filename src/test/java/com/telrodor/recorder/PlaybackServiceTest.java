/*
 * Builds PlaybackService under Robolectric and checks its media session. The session must wrap the
 * very player instance that the application component's provider returns. Its session activity
 * must reopen RecorderActivity with the open-playback action. Destroying the service must leave
 * that player unreleased.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import unnamed.ApplicationComponentImpl;

/** Playback, system side: the media session over the app's one player, and where it leads back. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {

    @Test
    public void sessionServesTheAppsOnePlayerAndOpensPlaybackInTheApp() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        ServiceController<PlaybackService> controller = Robolectric.buildService(PlaybackService.class).create();
        PlaybackService service = controller.get();

        // assertSame compares identity, so a second player configured the same way would still
        // fail this check.
        assertSame(((ApplicationComponentImpl) app.generatedComponent()).playerProvider.get(),
                service.mediaSession.getPlayer());
        // getSavedIntent recovers the intent the pending session activity was built from, so its
        // action and target class can be read.
        Intent back = shadowOf(service.mediaSession.getSessionActivity()).getSavedIntent();
        assertEquals("com.telrodor.recorder.action.OPEN_PLAYBACK", back.getAction());
        assertEquals("com.telrodor.recorder.RecorderActivity", back.getComponent().getClassName());

        // An idle player without an error outlives the service, for the in-app player.
        controller.destroy();
        assertFalse(service.player.isReleased());
    }
}
