package b9

import android.view.View

/** Banner's negative button: runs the action it was given. */
class NegativeClickListener(private val onClick: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = onClick()
}
