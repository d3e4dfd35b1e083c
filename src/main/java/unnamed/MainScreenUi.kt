package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

// The bodies of the main screen's lost content lambdas (their classes hand them the real
// composer): the header's tabs and the pager of the Recorder and Recordings pages.

private val scope: ComposeScope
    @Composable get() = ComposeScope.wrap(currentComposer)

private fun Long.color() = Color(toULong())

/** A tab's label, in the selected colour while its page is the pager's current one. */
@Composable
fun TabHeaderLabel(colors: TabColors, text: String, style: TextStyleSpec, current: Boolean) {
    Text(text, color = (if (current) colors.selected else colors.unselected).color(), style = style.real)
}

/**
 * The header's content: in navigation, the tabs with an indicator under the current page's and
 * the settings button (onAction); while the library selects recordings, nothing but that.
 */
@Composable
fun HeaderModeContent(mode: HeaderMode, tabs: ComposableBlock, height: Float, pager: PagerModel, indicatorColor: Long,
                      indicatorAlpha: AnimatedValue, onAction: Supplier) {
    if (mode != HeaderMode.Navigation) return
    Row(Modifier.fillMaxWidth().height(height.dp), verticalAlignment = Alignment.CenterVertically) {
        Column {
            Row { tabs.invokeSimple(scope, 0) }
            Row {
                repeat(EntryPoint.values().size) { page ->
                    Box(Modifier.width(TAB_WIDTH.dp).height(2.dp).alpha((indicatorAlpha.getValue() as Number).toFloat())
                        .background(if (page == pager.currentPage()) indicatorColor.color() else Color.Transparent))
                }
            }
        }
        Box(Modifier.weight(1f))
        IconButton({ onAction.invoke() }) { SettingsIconButton().g(scope, 0) }
    }
}

private const val TAB_WIDTH = 120f

/** The tabs of the pages, each selecting its page. */
@Composable
fun PagerTabs(pager: PagerModel, enabled: Boolean, onTabSelected: Transform) {
    for (entryPoint in EntryPoint.values()) {
        PrimaryHeader.tabHeader(entryPoint, pager, enabled, object : Supplier { override fun invoke(): Any? = onTabSelected.invoke(entryPoint) },
            Clip(Modifier.width(TAB_WIDTH.dp)), scope, 0)
    }
}

/** The main screen's pager under its header: the recorder's page and the library's. */
@Composable
fun TabContentBody(pager: PagerModel, swipeEnabled: Boolean, selected: Boolean, inSelectionMode: Boolean, header: ComposableBlock?,
                   onTabSelected: Transform, onAction: Supplier, onHeaderAction: Transform?, recorderPage: ComposableBlock,
                   libraryPage: ComposableBlock, banner: Function3?) {
    Column(Modifier.fillMaxSize()) {
        header?.invokeSimple(scope, 0)
        val tabs = h91(rememberComposableLambda(TABS_KEY, true, @Composable { PagerTabs(pager, !selected, onTabSelected) }))
        val width = LocalConfiguration.current.screenWidthDp.toFloat()
        PrimaryHeader.primaryHeader(pager, selected, inSelectionMode, tabs, true, true, onTabSelected, onAction, width,
            Clip(Modifier.padding(horizontal = 8.dp)), PrimaryHeader.SmallHeight, PrimaryHeader.SmallHeight, true,
            banner?.let { BannerSize(BANNER_WIDTH, BANNER_HEIGHT) }, banner,
            onHeaderAction ?: object : Transform { override fun invoke(value: Any?): Any? = null }, scope, 0)
        HorizontalPager(pager.real, Modifier.weight(1f), userScrollEnabled = swipeEnabled) { page ->
            (if (page == EntryPoint.Recorder.pageIndex) recorderPage else libraryPage).invokeSimple(scope, 0)
        }
    }
}

private const val TABS_KEY = 1043219871

/** The standard banner's size. */
const val BANNER_WIDTH = 320f
const val BANNER_HEIGHT = 50f
