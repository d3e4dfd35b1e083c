/*
 * Compose dialogs and snackbar helpers for the after-update notice and the rating prompt. The
 * update notice runs as a launched effect keyed on its inputs. The What's New dialog is assembled
 * from separate title, body and confirm pieces inside a DialogFrame. The rating prompt moves from
 * an Experience step to a Rating step, counting answers in shared preferences. Snackbar results
 * reach callers as a single boolean.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.edit
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.telrodor.recorder.R

object WhatsNewDialogs {

    @JvmStatic
    @Composable
    fun ShowWhatsNewDialog(
        isUpdated: Boolean,
        showWhatsNew: Boolean,
        adState: SnackbarHostState,
        onAction: ActionCallback
    ) {
        // Strings are resolved here because the effect body is not composable. They are also
        // effect keys, so a change of resolved text restarts the effect.
        val appUpdated = stringResource(R.string.app_updated)
        val whatsNew = stringResource(R.string.whats_new)
        // The running effect reads the latest onAction through this state, so swapping the
        // callback does not restart it.
        val state = rememberUpdatedState(onAction)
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

    /**
     * The rating prompt: whether the user likes the app (RatingStep.Experience), and if so the
     * offer to rate it in the store (RatingStep.Rating). The answers are counted as the preview's
     * prompt counts them (like_yes, like_not, like_rated); onDismiss ends the prompt.
     */
    @JvmStatic
    @Composable
    fun ShowRatingDialog(onDismiss: Supplier, modifier: Modifier?) {
        val context = LocalContext.current
        // The step survives recomposition but not leaving the composition, so a newly shown dialog
        // starts again at Experience.
        var step by remember { mutableStateOf(RatingStep.Experience) }
        val prefs = PreferenceStore.getPreferences(context)
        // Increments the counter stored under key, starting from 0 when it is absent. Example:
        // like_yes at 2 becomes 3.
        fun count(key: String) = prefs.edit { putInt(key, prefs.getInt(key, 0) + 1) }
        AlertDialog(
            { onDismiss.invoke() },
            {
                TextButton({
                    if (step == RatingStep.Experience) {
                        count("like_yes")
                        step = RatingStep.Rating
                    } else {
                        // The rated flag is written before the store link is opened, so it stays
                        // set even if nothing handles the link.
                        prefs.edit { putBoolean("like_rated", true) }
                        // With no activity for the market link, the exception is dropped and the
                        // dialog still closes.
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
                        } catch (e: ActivityNotFoundException) {
                        }
                        onDismiss.invoke()
                    }
                }) {
                    Text(stringResource(if (step == RatingStep.Experience) R.string.dialog_like_positive else R.string.dialog_rate_positive))
                }
            },
            modifier ?: Modifier,
            {
                TextButton({
                    // Declining is counted only at the Experience step; at the Rating step this
                    // button just closes the prompt.
                    if (step == RatingStep.Experience) count("like_not")
                    onDismiss.invoke()
                }) { RateDialogContent(step).invoke(ButtonScope(), ComposeScope.wrap(currentComposer), 0) }
            },
            text = { Text(stringResource(if (step == RatingStep.Experience) R.string.dialog_like_message else R.string.dialog_rate_message)) },
        )
    }

    suspend fun showActionSnackbar(
        state: SnackbarHostState,
        message: String,
        action: String,
        callback: Transform
    ) {
        // Suspends until the snackbar is dismissed or its action is pressed. The true argument
        // adds a dismiss action, and the duration is Long.
        val result = state.showSnackbar(message, action, true, SnackbarDuration.Long)
        // The callback gets true only for ActionPerformed; a dismissal or timeout gives false.
        callback.invoke(result == SnackbarResult.ActionPerformed)
    }
}
