package com.telrodor.recorder

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.media3.common.Player
import androidx.media3.common.util.Assertions as Checks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession as Session
import androidx.media3.session.MediaSession.ControllerInfo as SessionController
import androidx.media3.session.MediaSessionService
import dagger.hilt.android.internal.managers.ServiceComponentManager as ServiceComponentHolder
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.PlaybackServiceInjector
import unnamed.ServiceComponentImpl
import unnamed.ServiceListener

/**
 * Session service that also builds its own generated component. The player is injected in onCreate
 * before the session is built, and one session serves every controller.
 */
class PlaybackService : MediaSessionService(), GeneratedComponentManager<Any> {

    @Volatile
    var componentManager: ServiceComponentHolder? = null

    val componentManagerLock = Any()

    var injected = false

    lateinit var player: ExoPlayer

    lateinit var mediaSession: Session

    override fun generatedComponent(): Any {
        // Double-checked creation. The field is volatile, and the second null check under the lock
        // keeps two racing threads from each creating a holder.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentHolder(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Every controller gets the same session, whatever its info.
     */
    override fun onGetSession(controllerInfo: SessionController): Session {
        return mediaSession
    }

    override fun onCreate() {
        // This must run before the builder reads player. inject() also calls super.onCreate(), so
        // onCreate must not call it again.
        inject()
        val builder = Session.Builder(this, player)
        val backIntent = Intent(this, RecorderActivity::class.java)
            .setAction("com.telrodor.recorder.action.OPEN_PLAYBACK")
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingBackIntent = PendingIntent.getActivity(
            this,
            REQUEST_BACK,
            backIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val sdkInt = Build.VERSION.SDK_INT
        // From API 31, the session activity must be an activity PendingIntent; checkArgument
        // throws otherwise.
        if (sdkInt >= 31) {
            Checks.checkArgument(pendingBackIntent.isActivity)
        }
        builder.setSessionActivity(pendingBackIntent)
        // The builder makes its own bitmap loader, limited to the session's bitmap size.
        mediaSession = builder.build()

        val providerBuilder = DefaultMediaNotificationProvider.Builder(applicationContext)
        providerBuilder.setChannelId("now_playing")
        providerBuilder.setChannelName(R.string.notification_channel_now_playing)
        val notificationProvider = providerBuilder.build()
        setMediaNotificationProvider(notificationProvider)
        // The notification manager of this media3 shows no notification for an idle player.
        val listener = ServiceListener(this)
        setListener(listener)
    }

    override fun onDestroy() {
        // an idle player is only stopped and released when it holds an error
        if (player.playbackState == Player.STATE_IDLE) {
            if (player.playerError != null) {
                player.stop()
                player.release()
            }
        } else {
            player.stop()
            player.release()
        }
        val session = mediaSession
        // The session leaves the shared registry before its own release.
        try {
            session.release()
        } catch (e: Exception) {
            // a failing session release does not stop the teardown
        }
        clearListener()
        // Called last, after the player and session are released.
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        pauseAllPlayersAndStopSelf()
    }

    /**
     * The guard fetches the player once. super.onCreate() runs on every call.
     */
    fun inject() {
        if (!injected) {
            injected = true
            player = ((generatedComponent() as PlaybackServiceInjector) as ServiceComponentImpl)
                .singleton.playerProvider.get() as ExoPlayer
        }
        super.onCreate()
    }

    companion object {
        private const val REQUEST_BACK = 0
    }
}
