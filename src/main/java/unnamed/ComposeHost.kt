/*
 * Hosts composable content in a view. The content is held in snapshot state, so replacing it
 * recomposes, and Content draws nothing until setContent is called.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/** The view that hosts the app's Compose content, as ComposeView does (ComposeView is final). */
class ComposeHost(context: Context) : AbstractComposeView(context) {
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    override var shouldCreateCompositionOnAttachedToWindow = false
        private set

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    fun setContent(content: @Composable () -> Unit) {
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = content
        // A view that is not yet attached builds its composition later, on attach, because the
        // flag is now true.
        if (isAttachedToWindow) createComposition()
    }
}
