/*
 * Composable button content that renders the "set default" string as text, and skips its group
 * when shouldExecute reports that nothing needs composing.
 */
package unnamed;

import com.telrodor.recorder.R;

public final class SetDefaultButtonContent implements Lambda2 {
    @Override
    public final Object invoke(Object p, Object p2) {
        final var composer = (ComposeScope) p;
        final int $changed = (Integer) p2;
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // Only the string and the composer carry values; the other arguments are zeros, nulls
            // and false.
            TextContent.text(
                    StringResources.stringResource(
                            R.string.button_set_default,
                            composer
                    ), null, 0, 0, null,
                    0, null, 0, 0, false, 0, 0, null, composer,
                    0, 0, 262142
            );
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
