/*
 * Builds Box measure policies from the code's alignment wrapper and draws a Box without content,
 * passing each underlying library value through real.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** Box's measure policy (maybeCachedBoxMeasurePolicy), and a Box without content. */
public final class BoxPolicies {
    public static xu7 measurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new xu7(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) alignment.real, propagateMinConstraints));
    }

    /**
     * create, forAlignment and policyFor all forward to measurePolicy with the same arguments, so
     * they give the same result.
     */
    public static xu7 create(BoxAlignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static xu7 forAlignment(BoxAlignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static xu7 policyFor(BoxAlignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static void box(Clip modifier, ComposeScope composer, int changed) {
        // The caller's changed flags are not forwarded: the library gets 0.
        BoxKt.Box(modifier.real, composer.real, 0);
    }
}
