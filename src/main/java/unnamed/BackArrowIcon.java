/*
 * Returns Material's auto-mirrored filled back arrow as an ImageVector; being auto-mirrored, it
 * flips in right-to-left layouts.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The back arrow icon. */
public final class BackArrowIcon {
    public static ImageVector get() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
