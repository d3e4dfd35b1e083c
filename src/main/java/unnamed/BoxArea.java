/*
 * Aligns a Box child through foundation's BoxScopeInstance and wraps the aligned modifier as an
 * EmptyModifier.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;

/** A Box child's alignment (BoxScope.align; foundation's own BoxScope). */
public final class BoxArea {
    public static final BoxArea INSTANCE = new BoxArea();

    public EmptyModifier align(Clip modifier, BoxAlignment alignment) {
        // alignment.real must be an Alignment, or the cast throws ClassCastException.
        return new EmptyModifier(BoxScopeInstance.INSTANCE.align(modifier.real, (androidx.compose.ui.Alignment) alignment.real));
    }
}
