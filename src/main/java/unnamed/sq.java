package unnamed;

/** animateDpAsState(target, spec, label) as a state whose value is the boxed Dp (the finished listener is left out). */
public final class sq {
    public static e69 a(float target, AnimationSpec spec, String label, ComposeScope composer, int changed, int defaults) {
        androidx.compose.runtime.State<?> state = PlayerControlsParts.animateDp(target, spec, label, composer.real, 0);
        Object remembered = composer.real.rememberedValue();
        if (!(remembered instanceof e69) || ((e69) remembered).real != state) {
            remembered = new StateHolderImpl(state);
            composer.real.updateRememberedValue(remembered);
        }
        return (e69) remembered;
    }
}
