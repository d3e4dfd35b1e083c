package unnamed;

import com.telrodor.recorder.R;

public final class SettingsIconButton implements fh3 {
    @Override
    public final Object g(Object obj, Object obj2) {
        ComposeScope $composer = (ComposeScope) obj;
        int $changed = ((Integer) obj2).intValue();
        // When S returns false, the icon is not drawn and composer.V() runs instead; the tint is
        // read from u41.a's s field.
        if ($composer.S($changed & 1, ($changed & 3) != 2)) {
            var icon = gd6.a(R.drawable.ic_settings_thin, $composer, 0);
            var description = StringResources.b(R.string.settings_label, $composer);
            var tint = ((r41) $composer.j(u41.a)).s;
            bs3.b(icon, description, null, tint, $composer, 8, 4);
        } else {
            $composer.V();
        }
        return x9a.a;
    }
}
