package unnamed;

/** animateDpAsState(targetValue, animationSpec, label), remembered as a state wrapper. */
public final class AnimateDimensions {
    public static StateHolderImpl animate(float target, AnimationSpec spec, String label, ComposeScope composer, int changed, int defaults) {
        return States.remembered(composer, RecorderCompose.animateDimension(target, spec, label, composer.real, 0));
    }
}
