package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function3;

/** Box(modifier, contentAlignment) with its content (a BoxScope lambda); the alignment defaults to top start. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BoxLayout {
    public static void box(Clip modifier, BoxAlignment alignment, Object content, ComposeScope composer, int changed, int defaults) {
        BoxKt.Box(modifier.real, alignment != null ? (Alignment) alignment.real : Alignment.Companion.getTopStart(), false,
                (Function3) ComposableBlock.content(content), composer.real, 0, 0);
    }
}
