package ui

import com.google.android.gms.ads.AdView
import com.telrodor.recorder.PreviewActivity

/** Creates PreviewActivity's banner view when it is first used. */
class AdViewInitializer(private val activity: PreviewActivity) : () -> AdView {
    override fun invoke() = AdView(activity)
}
