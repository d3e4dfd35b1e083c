/*
 * Calls Compose's AnimatedContent directly with the unwrapped modifier, alignment and composer.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function4;

/** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label) with its content. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AnimatedSwitch {
    // transitionSpec must itself be a Function1. key is not forwarded, and null goes in as the
    // content key. content is adapted through ComposableBlock.content into AnimatedContent's
    // four-argument content lambda.
    public static void content(Object target, Clip modifier, Transform transitionSpec, BoxAlignment alignment, String label, Object key,
            Object content, ComposeScope composer, int changed, int defaults) {
        AnimatedContentKt.AnimatedContent(target, modifier.real, (kotlin.jvm.functions.Function1) transitionSpec, (Alignment) alignment.real, label, null,
                (Function4) ComposableBlock.content(content), composer.real, 0, 32);
    }
}
