package ui

import android.view.View
import com.google.android.gms.ads.AdListener
import com.telrodor.recorder.PreviewActivity

/** Shows PreviewActivity's banner frame once an ad has loaded into it. */
class AdLoadListener(private val activity: PreviewActivity) : AdListener() {
    override fun onAdLoaded() {
        activity.binding.frame.visibility = View.VISIBLE
    }
}
