@file:OptIn(InternalComposeUiApi::class)

package com.telrodor.recorder

import android.view.Choreographer
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.awaitCancellation

/**
 * Under Robolectric a frame asked for is run at once, so an endless animation (the record
 * control's pulse and wobble) would never let time pass. As Compose's own test rule does, the
 * windows' recomposers get an InfiniteAnimationPolicy: endless animations wait instead.
 */
object QuietAnimations {
    private val policy = object : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /** Installs it for the windows made from now on; gives the factory it replaces. */
    @JvmStatic
    fun install(): WindowRecomposerFactory {
        resumeMainDispatcher()
        return WindowRecomposerPolicy.getAndSetFactory { it.createLifecycleAwareWindowRecomposer(policy) }
    }

    /**
     * Robolectric empties the main looper between tests: a dispatch that Compose's main dispatcher
     * had posted for a write near a test's end goes with it, and the dispatcher would wait for it
     * forever (no recomposition in the tests after). Its callback runs here, so it schedules anew.
     */
    @JvmStatic
    fun resumeMainDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        (callback.get(dispatcher) as Choreographer.FrameCallback).doFrame(System.nanoTime())
    }

    @JvmStatic
    fun restore(factory: WindowRecomposerFactory) = WindowRecomposerPolicy.setFactory(factory)
}
