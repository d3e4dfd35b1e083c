/*
 * Supplier that, on each call, writes AppFont.Manrope into the font state it was given and returns
 * Unit. Callers can use it as a click or selection handler.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ManropeFontSetter implements Supplier {
    /**
     * The state that each get() call overwrites. It is not read here.
     */
    public final MutableState fontState;

    public ManropeFontSetter(MutableState fontState) {
        this.fontState = fontState;
    }

    @Override
    public final Object get() {
        this.fontState.setValue(AppFont.Manrope);
        return Unit.INSTANCE;
    }
}
