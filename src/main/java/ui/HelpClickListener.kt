/*
 * When a dialog button is pressed, opens the URL stored in the help_url string resource with an
 * ACTION_VIEW intent.
 */
package ui

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.telrodor.recorder.PlaylistActivity
import com.telrodor.recorder.R

/** Opens the help page in a browser. */
class HelpClickListener(private val activity: PlaylistActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            // If no app can handle the link, the ActivityNotFoundException is swallowed and
            // nothing opens.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.help_url))))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
