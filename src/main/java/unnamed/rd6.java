package unnamed;

/** materializeModifier under its obfuscated name (see ModifierMaterializer). */
public final class rd6 {
    public static EmptyModifier c(ComposeScope composer, Clip modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
