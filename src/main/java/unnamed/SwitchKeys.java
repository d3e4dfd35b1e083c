/*
 * Obtains the details' controller and transition from LibraryCompose. Each call unwraps
 * composer.real and passes 0 as the changed flags.
 */
package unnamed;

import kotlin.Pair;

/** The details' navigator and their transition (see LibraryCompose.rememberController). */
public final class SwitchKeys {
    public static ProgressAnimator2 rememberController(Pair target, Object onTransition, ComposeScope composer) {
        return LibraryCompose.rememberController(target, onTransition, composer.real, 0);
    }

    public static MutableHolder rememberTransition(Pair2 target, ProgressAnimator2 controller, ComposeScope composer) {
        return LibraryCompose.rememberTransition(target, composer.real, 0);
    }
}
