package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The end of an exhaustive when that no branch matched.
 */
public final class WhenBranches {
    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
