package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's exhaustive when: a value that no branch matched. */
public final class WhenErrors {
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
