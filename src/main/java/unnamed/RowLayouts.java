/*
 * Forwards Row and Row's measure policy from the code's wrapper types to Compose, passing on each
 * argument's real value.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function3;

/** Row's measure policy, and Row. */
public final class RowLayouts {
    /**
     * Same as Rows.policy, which passes 0 rather than changed.
     */
    public static xu7 rowPolicy(HorizontalArrangement arrangement, BoxAlignment alignment, ComposeScope composer, int changed) {
        return Rows.policy(arrangement, alignment, composer, changed);
    }

    /** Row(modifier, horizontalArrangement, verticalAlignment, content); the default bits 1, 2, 4 are theirs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void row(Clip modifier, HorizontalArrangement arrangement, BoxAlignment alignment, Object unused, int unused1, int unused2,
            ComposableBlock content, ComposeScope composer, int changed, int defaults) {
        // Each set bit of defaults puts Compose's default in place of its argument: bit 1 the
        // empty Modifier, bit 2 Arrangement.Start, bit 4 Alignment.Top. For example, defaults 6
        // keeps the modifier but uses Start and Top. The arguments that follow alignment, and
        // changed, are not forwarded, and Compose gets 0 flags.
        RowKt.Row((defaults & 1) != 0 ? androidx.compose.ui.Modifier.Companion : modifier.real,
                (defaults & 2) != 0 ? Arrangement.INSTANCE.getStart() : (Arrangement.Horizontal) arrangement.real,
                (defaults & 4) != 0 ? Alignment.Companion.getTop() : (Alignment.Vertical) alignment.real,
                (Function3) content.real, composer.real, 0, 0);
    }
}
