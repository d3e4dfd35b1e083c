package ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.telrodor.recorder.PreviewActivity
import com.telrodor.recorder.R
import unnamed.PreferenceStore

/**
 * PreviewActivity's rating prompt: asks whether the user likes the app, counting the answers in
 * like_yes and like_not and the time in like_time (seconds). A yes offers the store page; going
 * there sets like_rated, which ends the prompts.
 */
class RatingPromptTask(private val activity: PreviewActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        val prefs = PreferenceStore.getPreferences(activity)
        prefs.edit().putLong("like_time", System.currentTimeMillis() / 1000).apply()
        AlertDialog.Builder(activity)
            .setMessage(R.string.dialog_like_message)
            .setPositiveButton(R.string.dialog_like_positive) { _, _ ->
                count(prefs, "like_yes")
                AlertDialog.Builder(activity)
                    .setMessage(R.string.dialog_rate_message)
                    .setPositiveButton(R.string.dialog_rate_positive) { _, _ -> rate(prefs) }
                    .setNegativeButton(R.string.button_dismiss, null)
                    .show()
            }
            .setNegativeButton(R.string.dialog_like_negative) { _, _ -> count(prefs, "like_not") }
            .show()
    }

    private fun count(prefs: SharedPreferences, key: String) {
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }

    private fun rate(prefs: SharedPreferences) {
        prefs.edit().putBoolean("like_rated", true).apply()
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
