package com.telrodor.recorder

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSessionService
import unnamed.BitmapProvider
import unnamed.CachingBitmapLoader
import unnamed.Checks
import unnamed.DataSourceLoader
import unnamed.DataSourceLoaderBuilder
import unnamed.DisplaySizeBitmapLoader
import unnamed.DisplaySizes
import unnamed.GeneratedComponentManager
import unnamed.Handlers
import unnamed.NotificationIdSupplier
import unnamed.NotificationProvider
import unnamed.NotificationProviderBuilder
import unnamed.NotificationProviderUpdate
import unnamed.PendingIntentChecks
import unnamed.PlaybackServiceInjector
import unnamed.PlayerImpl
import unnamed.ScalingBitmapLoader
import unnamed.ServiceComponentHolder
import unnamed.ServiceComponentImpl
import unnamed.ServiceListener
import unnamed.Session
import unnamed.SessionBuilder
import unnamed.SessionController
import unnamed.SessionLimits

/**
 * Session service that also builds its own generated component. The player is injected in onCreate
 * before the session is built, and one session serves every controller.
 */
class PlaybackService : MediaSessionService(), GeneratedComponentManager {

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
    override fun i(controllerInfo: SessionController): Session {
        return mediaSession
    }

    override fun onCreate() {
        // This must run before the builder reads player. inject() also calls super.onCreate(), so
        // onCreate must not call it again.
        inject()
        val builder = SessionBuilder(this, player)
        val backIntent = Intent(this, RecorderActivity::class.java)
            .setAction("com.example.recorder.action.OPEN_PLAYBACK")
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
            Checks.checkArgument(PendingIntentChecks.isActivity(pendingBackIntent))
        }
        builder.sessionActivity = pendingBackIntent
        // A builder builds only once. A second build trips checkState.
        Checks.checkState(!builder.built)
        builder.built = true
        val context = builder.context
        val maxBitmapSize = SessionLimits.maxBitmapSize.get() as Int
        var loader = builder.bitmapLoader
        if (loader == null) {
            val loaderBuilder = DataSourceLoaderBuilder(context)
            // The decoder bound stays just under twice the session limit, e.g. a limit of 1024
            // gives 2047, and the scaling loader wraps it with the limit itself.
            loaderBuilder.maxDimension = maxBitmapSize * 2 - 1
            loader = DataSourceLoader(loaderBuilder)
            builder.bitmapLoader = loader
        }
        val scalingLoader = ScalingBitmapLoader(loader, maxBitmapSize)
        var bitmapLoader: BitmapProvider = scalingLoader
        builder.bitmapLoader = bitmapLoader
        // Only API 29 adds the display-size loader over the scaling one.
        if (sdkInt == 29) {
            // the per-orientation size limits are computed once and shared
            val cache = SessionBuilder.displaySizesCache
            var sizes = cache.get() as DisplaySizes?
            if (sizes == null) {
                val defaultDisplay = context.getSystemService(WindowManager::class.java).defaultDisplay
                val point = Point()
                defaultDisplay.getSize(point)
                val realPoint = Point()
                defaultDisplay.getRealSize(realPoint)
                val y = realPoint.y
                val x = realPoint.x
                // Swaps the real size and subtracts the same insets, e.g. real 1080x2400 with app
                // 1080x2274 gives (2400, 954).
                val rotated = Point(y - (x - point.x), x - (y - point.y))
                // A sixth of the longer side per orientation, e.g. max(180, 379) = 379 and
                // max(400, 159) = 400.
                val maxSizes = intArrayOf(
                    Math.max(point.x / 6, point.y / 6),
                    Math.max(rotated.x / 6, rotated.y / 6)
                )
                sizes = DisplaySizes(maxSizes, 2)
                cache.set(sizes)
            }
            bitmapLoader = DisplaySizeBitmapLoader(scalingLoader, sizes)
            builder.bitmapLoader = bitmapLoader
        }
        // Caching wraps whichever loader is last, scaling or display-size.
        builder.bitmapLoader = CachingBitmapLoader(bitmapLoader)
        mediaSession = Session(
            builder.context,
            builder.player,
            builder.sessionActivity,
            builder.customLayout,
            builder.mediaButtonPreferences,
            builder.commandButtons,
            builder.callback,
            builder.tokenExtras,
            builder.sessionExtras,
            builder.bitmapLoader
        )

        val providerBuilder = NotificationProviderBuilder(applicationContext)
        providerBuilder.channelId = "now_playing"
        providerBuilder.channelNameResId = R.string.notification_channel_now_playing
        providerBuilder.idProvider = NotificationIdSupplier()
        // built is set only after construction, so a second build through this builder fails.
        Checks.checkState(!providerBuilder.built)
        val notificationProvider = NotificationProvider(providerBuilder)
        providerBuilder.built = true
        Handlers.postOrRun(g, NotificationProviderUpdate(this, notificationProvider))
        val notificationManager = f(null)
        notificationManager.mode = 2
        val service = notificationManager.service
        val sessions = service.g()
        for (i in 0 until sessions.size) {
            service.j(sessions[i] as Session, false)
        }
        val listener = ServiceListener(this)
        // The listener is set and cleared under the same lock; onDestroy nulls it there.
        synchronized(f) {
            l = listener
        }
    }

    override fun onDestroy() {
        // an idle player is only stopped and released when it holds an error
        if ((player as PlayerImpl).playbackState() == 1) {
            val exoPlayer = player as PlayerImpl
            // The thread is checked before playbackInfo is read.
            exoPlayer.verifyThread()
            if (exoPlayer.playbackInfo.error != null) {
                (player as PlayerImpl).stop()
                (player as PlayerImpl).release()
            }
        } else {
            (player as PlayerImpl).stop()
            (player as PlayerImpl).release()
        }
        val session = mediaSession
        // The session leaves the shared registry under Session.lock before its own release.
        try {
            synchronized(Session.lock) {
                Session.sessionsById.remove(session.impl.id)
            }
            session.impl.release()
        } catch (e: Exception) {
            // a failing session release does not stop the teardown
        }
        synchronized(f) {
            l = null
        }
        // Called last, after the player and session are released.
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        (player as PlayerImpl).release()
        l()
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
