@file:OptIn(InternalComposeUiApi::class)

package com.telrodor.recorder

import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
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
    fun install(): WindowRecomposerFactory = WindowRecomposerPolicy.getAndSetFactory { it.createLifecycleAwareWindowRecomposer(policy) }

    @JvmStatic
    fun restore(factory: WindowRecomposerFactory) = WindowRecomposerPolicy.setFactory(factory)
}
