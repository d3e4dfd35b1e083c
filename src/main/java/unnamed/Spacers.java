package unnamed;

import androidx.compose.foundation.layout.SpacerKt;

/** foundation Spacer; the code passes the composer first. */
public final class Spacers {
    public static void spacer(ComposeScope composer, Clip modifier) {
        SpacerKt.Spacer(modifier.real, composer.real, 0);
    }
}
