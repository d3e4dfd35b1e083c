package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.Alignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * foundation LazyColumn as the code calls it: (changed, defaults, horizontalAlignment,
 * flingBehavior, verticalArrangement, overscroll, content, composer, state, modifier,
 * contentPadding, reverseLayout). The default mask has LazyColumn's own bits, so it is passed on.
 * The content is a Function1 of the real LazyListScope.
 */
public final class LazyLists {
    @SuppressWarnings("unchecked")
    public static void lazyColumn(int changed, int defaults, Object alignment, Object fling, HorizontalArrangement arrangement, Object overscroll,
            Object content, ComposeScope composer, LazyListState state, Clip modifier, PaddingValues padding, boolean reverse) {
        LazyDslKt.LazyColumn(modifier == null ? null : modifier.real, state == null ? null : state.real, padding == null ? null : padding.real,
                reverse, arrangement == null ? null : (Arrangement.Vertical) arrangement.real,
                alignment == null ? null : (Alignment.Horizontal) ((BoxAlignment) alignment).real, (FlingBehavior) fling, true, (OverscrollEffect) overscroll,
                (Function1<LazyListScope, Unit>) content, composer.real, 0, defaults);
    }

    public static void column(int changed, int defaults, Object alignment, Object fling, HorizontalArrangement arrangement, Object overscroll,
            Object content, ComposeScope composer, LazyListState state, Clip modifier, PaddingValues padding, boolean reverse) {
        lazyColumn(changed, defaults, alignment, fling, arrangement, overscroll, content, composer, state, modifier, padding, reverse);
    }
}
