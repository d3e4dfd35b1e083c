/*
 * Compose content function that draws the thin settings icon, described by the localized settings
 * label and tinted with a color read from the composition.
 */
package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import com.telrodor.recorder.R;

public final class SettingsIconButton implements fh3 {
    @Override
    public final Object g(Object obj, Object obj2) {
        ComposeScope $composer = (ComposeScope) obj;
        int $changed = ((Integer) obj2).intValue();
        // The second argument is false only when the low two bits of $changed equal 2. Whenever S
        // returns false, nothing is drawn and V is called instead.
        if ($composer.S($changed & 1, ($changed & 3) != 2)) {
            var icon = PainterResources_androidKt.painterResource(R.drawable.ic_settings_thin, $composer.real, 0);
            var description = StringResources.b(R.string.settings_label, $composer);
            var tint = ((r41) $composer.j(u41.a)).s;
            IconComposables.icon(icon, description, null, tint, $composer, 8, 4);
        } else {
            $composer.V();
        }
        return kotlin.Unit.INSTANCE;
    }
}
