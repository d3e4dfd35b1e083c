package unnamed;

/** Box(modifier, contentAlignment, propagateMinConstraints, content) with the alignment (bit 1) and propagation (bit 2) defaulted. */
public final class ConstraintBoxes {
    public static void box(Clip modifier, BoxAlignment alignment, Object content, ComposeScope composer, int changed, int defaults) {
        RecorderCompose.box(modifier, (defaults & 2) != 0 ? null : alignment, ComposableBlock.content(content), composer.real, 0);
    }
}
