package b9

import com.telrodor.recorder.R

/** Banner's attributes, in the order its code reads them (card background, button text colour, text, text colour, icon). */
object BannerStyleable {
    val ATTRS: IntArray = R.styleable.Banner
}
