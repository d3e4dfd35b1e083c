package b9

import android.view.View

/** Banner's positive button: runs the action it was given. */
class PositiveClickListener(private val onClick: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = onClick()
}
