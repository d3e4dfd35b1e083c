package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApplicationComponentImpl;

/** Job 18, system side: the media session over the app's one player, and where it leads back. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {

    @Test
    public void sessionServesTheAppsOnePlayerAndOpensPlaybackInTheApp() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();

        assertSame(((ApplicationComponentImpl) app.generatedComponent()).playerProvider.get(),
                service.mediaSession.getPlayer());
        Intent back = shadowOf(service.mediaSession.getSessionActivity()).getSavedIntent();
        assertEquals("com.telrodor.recorder.action.OPEN_PLAYBACK", back.getAction());
        assertEquals("com.telrodor.recorder.RecorderActivity", back.getComponent().getClassName());
        // Media sessions are registered process-wide by id: a session left open fails the next one.
        service.onDestroy();
    }
}
