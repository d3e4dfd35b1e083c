package unnamed;

/** animateColorAsState(target, spec, label), as a remembered state of the boxed colour. */
public final class ColorAnimations {
    public static ReadState animate(long target, AnimationSpec spec, String label, ComposeScope composer, int changed, int defaults) {
        androidx.compose.runtime.State<?> state = LibraryScreenParts.animateColor(target, spec, label, composer.real, 0);
        return States.remembered(composer, state);
    }
}
