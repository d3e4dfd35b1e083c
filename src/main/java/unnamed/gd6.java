package unnamed;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** painterResource. */
public final class gd6 {
    public static Painter a(int id, ComposeScope composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer.real, 0);
    }
}
