/*
 * Forwards animated-content arguments to RecorderCompose.animatedContent. changed and defaults are
 * not forwarded; 0 goes in their place, and contentKey is cast to Function1.
 */
package unnamed;

/** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content). */
public final class TextCard2 {
    public static void crossfade(Object targetState, Clip modifier, Object transitionSpec, BoxAlignment alignment, String label, Object contentKey,
            Object content, ComposeScope composer, int changed, int defaults) {
        RecorderCompose.animatedContent(targetState, modifier, transitionSpec, alignment, label, (kotlin.jvm.functions.Function1) contentKey,
                ComposableBlock.content(content), composer.real, 0);
    }
}
