/*
 * Composable content that shows the delete message string as text, or skips its group when the
 * composer reports nothing to redo.
 */
package unnamed;

import com.telrodor.recorder.R;

public final class DeleteConfirmation implements Lambda2 {
    @Override
    public final Object invoke(Object p, Object p2) {
        final var composer = (ComposeScope) p;
        final int $changed = (Integer) p2;
        // Bit 0 of $changed is passed as a flag, and the second argument is true unless the low
        // two bits equal 2; shouldExecute decides from both whether to compose.
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            TextContent.text(
                    StringResources.stringResource(R.string.msg_delete, composer),
                    null, 0, 0,
                    null, 0, null, 0,
                    0, false, 0, 0,
                    null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
