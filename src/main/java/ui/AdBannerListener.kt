package ui

import com.google.android.gms.ads.AdListener
import com.telrodor.recorder.PlaylistActivity

/**
 * The banner's ad listener of PlaylistActivity. The activity keeps one but attaches it to no
 * banner, so it overrides nothing.
 */
class AdBannerListener(val activity: PlaylistActivity) : AdListener()
