package unnamed;

import androidx.compose.ui.ComposedModifierKt;

/** materializeModifier, as a layout node takes its modifier. */
public final class ModifierMaterializer {
    public static EmptyModifier materialize(ComposeScope composer, Clip modifier) {
        return new EmptyModifier(ComposedModifierKt.materializeModifier(composer.real, modifier.real));
    }
}
