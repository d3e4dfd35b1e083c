package unnamed

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/** The header's switch between its modes: the new one fades in as the old one fades out. */
class HeaderModeTransitionLambda : Transform {
    override fun invoke(value: Any?): Any? = fadeIn() togetherWith fadeOut()
}
