package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.telrodor.recorder.R

object WhatsNewDialogs {

    @Composable
    fun ShowWhatsNewDialog(
        isUpdated: Boolean,
        showWhatsNew: Boolean,
        adState: SnackbarHostState,
        onAction: ActionCallback
    ) {
        val appUpdated = stringResource(R.string.app_updated)
        val whatsNew = stringResource(R.string.whats_new)
        // Lets the running effect call the latest onAction without restarting when only the
        // callback changes.
        val state = rememberUpdatedState(onAction)
        // The effect restarts when any key changes, including the resolved strings, so a new
        // locale relaunches it with the new text.
        LaunchedEffect(isUpdated, showWhatsNew, adState, appUpdated, whatsNew) {
            DialogEffect(isUpdated, showWhatsNew, adState, appUpdated, whatsNew, state)
        }
    }

    @Composable
    fun WhatsNewDialog(content: ContentCallback, clip: Modifier?) {
        val contentState = rememberWhatsNewContent()
        val shape = ViewStateUtils.shape(Modifier, "whats_new_dialog")
        val color = LocalColorPalette.current.dialogContainer
        DialogFrame(
            content,
            { ConfirmAction(content) },
            shape,
            null,
            { DialogTitle() },
            { DialogBody(contentState) },
            color
        )
    }

    suspend fun showActionSnackbar(
        state: SnackbarHostState,
        message: String,
        action: String,
        callback: Transform
    ) {
        // Suspends until the snackbar is dismissed, times out or its action is tapped.
        val result = state.showSnackbar(
            UserMessage(message, action, true, SnackbarDuration.Long, MessageLevel.Info)
        )
        // The callback gets true only when the action was tapped; a dismissal or timeout gives
        // false.
        callback.invoke(result == SnackbarResult.ActionPerformed)
    }
}
