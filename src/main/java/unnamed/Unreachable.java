/*
 * Calling fail always throws Kotlin's NoWhenBranchMatchedException; it never returns normally.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Unreachable {
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
