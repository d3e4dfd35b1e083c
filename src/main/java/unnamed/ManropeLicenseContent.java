package unnamed;

import com.telrodor.recorder.R;

/**
 * Card section displaying the Manrope font credit, bundled-font notice and copyright text.
 */
public final class ManropeLicenseContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposeScope composer = (ComposeScope) arg1;
        int flags = (Integer) arg2;
        // Bit 0 of flags and whether its low two bits equal 2 let the composer decide if this pass
        // must run; otherwise the whole group is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            String licenseName = StringResources.stringResource(R.string.settings_manrope_license_name, composer);
            ThemeLocal colorLocal = ThemeLocals.colorLocal;

            // The three text calls match except for the string and the colour field; the colour
            // scheme is read again for each.
            TextElements.text(licenseName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppColorScheme) composer.consume(colorLocal)).licenseColor, composer, 0, 0, 131070);
            String fontNotice = StringResources.stringResource(R.string.settings_bundled_font_notice, composer);
            TextElements.text(fontNotice, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppColorScheme) composer.consume(colorLocal)).noticeColor, composer, 0, 0, 131070);
            String copyright = StringResources.stringResource(R.string.settings_manrope_font_copyright, composer);
            TextElements.text(copyright, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppColorScheme) composer.consume(colorLocal)).copyrightColor, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }


}
