/*
 * Forwards an AnimatedContent call to PlayerControlsParts.animatedIcon, casting alignment,
 * contentKey and content to their concrete types and passing the real composer.
 */
package unnamed;

/** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content). */
public final class gr {
    public static void b(Object target, Clip modifier, rg3 transitionSpec, Object alignment, String label, Object contentKey, Object content,
            ComposeScope composer, int changed, int defaults) {
        // changed and defaults are not forwarded; 0 goes in their place.
        PlayerControlsParts.animatedIcon(target, modifier, transitionSpec, (BoxAlignment) alignment, label,
                (kotlin.jvm.functions.Function1) contentKey, (ComposableBlock) content, composer.real, 0);
    }
}
