/*
 * Forwards its arguments to material3 IconButton. Each wrapper is unwrapped to its real value, and
 * a null wrapper stays null. onClick, interactionSource and content are cast to the types
 * IconButton takes.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * material3 IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content)
 * under its obfuscated name; the default mask has IconButton's own bits.
 */
public final class wr3 {
    @SuppressWarnings("unchecked")
    public static void a(Object onClick, Clip modifier, boolean enabled, qr3 colors, Object interactionSource, Shape shape, Object content,
            ComposeScope composer, int changed, int defaults) {
        // changed is dropped and 0 is passed, so IconButton compares every argument itself;
        // defaults goes through as given.
        IconButtonKt.IconButton((Function0<Unit>) onClick, modifier == null ? null : modifier.real, enabled, colors == null ? null : colors.real,
                (MutableInteractionSource) interactionSource, shape == null ? null : shape.real,
                (Function2<androidx.compose.runtime.Composer, Integer, Unit>) ComposableBlock.content(content), composer.real, 0, defaults);
    }
}
