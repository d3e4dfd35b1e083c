package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.telrodor.recorder.R

// The pieces of the what's-new prompt and dialog (WhatsNewDialogs) whose bodies were lost.

/** After an update, once the screen may show it, a snackbar offers what's new; onAction gets whether it was taken. */
suspend fun DialogEffect(isUpdated: Boolean, showWhatsNew: Boolean, state: SnackbarHostState, appUpdated: String, whatsNew: String,
                         onAction: State<ActionCallback>) {
    if (isUpdated && showWhatsNew) {
        WhatsNewDialogs.showActionSnackbar(state, appUpdated, whatsNew, object : Transform {
            override fun invoke(value: Any?): Any? = onAction.value.invoke(value)
        })
    }
}

/** What the dialog tells: the version the app runs now. */
@Composable
fun rememberWhatsNewContent(): String {
    val context = LocalContext.current
    return remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "" }
}

object ViewStateUtils {
    fun shape(modifier: Modifier, tag: String) = modifier.testTag(tag)
}

object LocalColorPalette {
    val current: ColorPalette
        @Composable get() = ColorPalette(MaterialTheme.colorScheme)
}

/** An alert dialog: dismissed by onDismiss, with its confirm button, title, body and container colour. */
@Composable
fun DialogFrame(onDismiss: ContentCallback, confirm: @Composable () -> Unit, modifier: Modifier, dismiss: (@Composable () -> Unit)?,
                title: @Composable () -> Unit, body: @Composable () -> Unit, color: Long) {
    AlertDialog({ onDismiss.invoke() }, confirm, modifier, dismiss, null, title, body, containerColor = Color(color.toULong()))
}

@Composable
fun ConfirmAction(onConfirm: ContentCallback) {
    TextButton({ onConfirm.invoke() }) { Text(stringResource(R.string.button_ok)) }
}

@Composable
fun DialogTitle() {
    Text(stringResource(R.string.whats_new))
}

@Composable
fun DialogBody(version: String) {
    Text(stringResource(R.string.whats_new_version, version))
}
