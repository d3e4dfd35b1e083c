package unnamed;

/** AnimatedVisibility(visible, modifier, enter, exit, label, content); the label is the library's default. */
public final class VisibilityAnimations {
    public static void animatedVisibility(boolean visible, Clip modifier, EnterSpec enter, ExitSpec exit, String label, Object content,
            ComposeScope composer, int changed, int defaults) {
        RecorderCompose.animatedVisibility(visible, modifier, enter, exit, ComposableBlock.content(content), composer.real, 0);
    }
}
