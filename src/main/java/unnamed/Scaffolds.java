/*
 * Passes a transition and its content to LibraryCompose.animatedContent, casting the spec and key
 * to Function1, the alignment to BoxAlignment and the content to ComposableBlock; changed and
 * defaults are not forwarded.
 */
package unnamed;

/** AnimatedContent of a transition (transition, modifier, transitionSpec, contentAlignment, contentKey, content). */
public final class Scaffolds {
    public static void animated(MutableHolder transition, Clip modifier, Object transitionSpec, Object alignment, Object contentKey,
            Object content, ComposeScope composer, int changed, int defaults) {
        LibraryCompose.animatedContent(transition, modifier, (kotlin.jvm.functions.Function1) transitionSpec, (BoxAlignment) alignment,
                (kotlin.jvm.functions.Function1) contentKey, (ComposableBlock) content, composer.real, 0);
    }
}
