package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under another name. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
