package unnamed;

/** Modifier materialization under another name (see ModifierMaterializer). */
public final class MaterialScafold {
    public static EmptyModifier materialize(ComposeScope composer, Clip modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
