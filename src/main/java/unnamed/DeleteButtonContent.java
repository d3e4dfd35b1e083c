/*
 * Composable lambda body that renders the localized delete-button label as text, or skips its
 * group when the composer does not need to run it.
 */
package unnamed;

import com.telrodor.recorder.R;
import kotlin.Unit;

public final class DeleteButtonContent implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope composeScope = (ComposeScope) obj2;
        int changed = ((Integer) obj3).intValue();
        // Runs when bit 0 is set, or unless the flags masked with 17 equal exactly 16 (bit 4 set,
        // bit 0 clear); in that case the group is skipped instead.
        if (composeScope.shouldExecute(changed & 1, (changed & 17) != 16)) {
            TextLabel.text(StringResources.stringResource(R.string.button_delete, composeScope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 0, 0, 262142);
        } else {
            composeScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
