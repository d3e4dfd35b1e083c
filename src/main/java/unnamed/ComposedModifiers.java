package unnamed;

/** Modifier materialization under another name (see ModifierMaterializer). */
public final class ComposedModifiers {
    public static EmptyModifier composed(ComposeScope composer, Clip modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
