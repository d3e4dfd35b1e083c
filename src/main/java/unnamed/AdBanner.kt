package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdSize

/**
 * A placement's banner on screen: AdController's banner for it, the placement on screen while
 * it is shown (resumed with the activity), ended when it leaves the screen.
 */
@Composable
fun AdBanner(ads: AdController, kind: BannerKind, size: AdSize, modifier: Modifier) {
    val banner = remember(ads, kind) { ads.banner(kind, size) }
    DisposableEffect(ads, kind) {
        ads.currentPlacement = kind
        if (ads.resumed) banner.view.resume()
        CacheEntryEvictor(ads, kind)
    }
    AndroidView({ banner.view }, modifier)
}

/** The space of a banner where there is none. */
@Composable
fun AdPlaceholder(modifier: Modifier) = Box(modifier)
