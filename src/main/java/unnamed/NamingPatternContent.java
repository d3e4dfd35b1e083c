/*
 * Renders two settings rows for a SettingsUiState: the file-name pattern item, with the naming
 * preview's file name as its secondary text, and the replace-spaces toggle, with an eh2.a call
 * built on ra6.i(un5.a, 16.0F, 0.0F, 2) between them. Both rows send edits to the same onChange
 * through wrapper objects cached in composer slots.
 */
package unnamed;

import com.telrodor.recorder.R;

public final class NamingPatternContent implements gh3 {
    public final SettingsUiState settings;
    public final rg3 onChange;

    public NamingPatternContent(SettingsUiState settings, rg3 onChange) {
        this.settings = settings;
        this.onChange = onChange;
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        r51 scope = (r51) o;
        ei3 composer = (ei3) o1;
        int flags = (Integer) o2;
        scope.getClass();
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
            String patternTitle = uc9.b(R.string.pref_naming_file_pattern, composer);
            SettingsUiState settings = this.settings;
            String pattern = settings.fileNamePattern;
            NamingPreview sample = settings.namingPreview;
            // A null naming preview gives an empty secondary text instead of failing.
            String sampleText = sample != null ? sample.getFileName() : "";
            rg3 onChange = this.onChange;
            boolean changed = composer.f(onChange);
            Object patternHandler = composer.P();
            mf1 emptySlot = nf1.a;
            // The handler is rebuilt only when the check on onChange is true or the slot holds the
            // nf1.a marker; otherwise the stored instance is reused.
            if (changed || patternHandler == emptySlot) {
                patternHandler = new PatternChangeHandler(onChange);
                composer.l0(patternHandler);
            }
            SettingsComposables.showSettingsItem(null, patternTitle, pattern, sampleText, false, null, null, (rg3) patternHandler, composer, 0, 369);
            eh2.a(ra6.i(un5.a, 16.0F, 0.0F, 2), 0.0F, 0L, composer, 6, 6);
            String replaceSpacesTitle = uc9.b(R.string.pref_naming_replace_spaces, composer);
            boolean replaceSpaces = settings.replaceSpaces;
            boolean changed2 = composer.f(onChange);
            Object toggleHandler = composer.P();
            // The toggle wrapper has its own slot and its own onChange check, so each row keeps a
            // separate cached instance.
            if (changed2 || toggleHandler == emptySlot) {
                toggleHandler = new IndexedCallback(1, onChange);
                composer.l0(toggleHandler);
            }
            SettingsComposables.showToggleItem(null, replaceSpacesTitle, null, replaceSpaces, true, (rg3) toggleHandler, composer, 24576, 5);
        } else {
            composer.V();
        }
        return kotlin.Unit.INSTANCE;
    }
}
