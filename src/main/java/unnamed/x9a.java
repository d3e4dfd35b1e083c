package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under its obfuscated name. */
public final class x9a {
    public static final Unit a = Unit.INSTANCE;
}
