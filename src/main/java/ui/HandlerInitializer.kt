package ui

import android.os.Handler
import com.telrodor.recorder.PreviewActivity

/** Creates PreviewActivity's main-thread handler when it is first used. */
class HandlerInitializer(private val activity: PreviewActivity) : () -> Handler {
    override fun invoke() = Handler(activity.mainLooper)
}
