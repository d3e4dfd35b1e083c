package unnamed;

import androidx.compose.foundation.layout.BoxKt;

/** Box under its obfuscated name: c is its measure policy, a a Box without content. */
public final class cp0 {
    public static xu7 c(BoxAlignment alignment, boolean propagateMinConstraints) {
        return BoxPolicies.measurePolicy(alignment, propagateMinConstraints);
    }

    public static void a(Clip modifier, ComposeScope composer, int changed) {
        BoxKt.Box(modifier.real, composer.real, 0);
    }
}
