package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * material3 Card(modifier, shape, colors, elevation, content) under its obfuscated name; border
 * is left out, and the default mask has Card's own bits.
 */
public final class fw0 {
    @SuppressWarnings("unchecked")
    public static void a(Clip modifier, Shape shape, aw0 colors, Object elevation, Object content, ComposeScope composer, int changed, int defaults) {
        CardKt.Card(modifier == null ? null : modifier.real, shape == null ? null : shape.real, colors == null ? null : colors.real,
                elevation instanceof unnamed.CardElevation ? ((unnamed.CardElevation) elevation).resolve(composer) : (CardElevation) elevation, null, (Function3<ColumnScope, androidx.compose.runtime.Composer, Integer, Unit>) ComposableBlock.content(content),
                composer.real, 0, defaults | 16);
    }
}
