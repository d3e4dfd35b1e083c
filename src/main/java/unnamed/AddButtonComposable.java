/*
 * Shows the localized "add" string as a button label, or skips this composable group when the
 * scope reports that nothing needs to run.
 */
package unnamed;

import com.telrodor.recorder.R;
import kotlin.Unit;

public final class AddButtonComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        int intValue = (Integer) obj2;
        // shouldExecute gets the low bit of the second argument and whether its low two bits
        // differ from 2; a false answer skips the whole group.
        if (composeScope.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // Only the label string varies here; every other argument is passed as zero, null or
            // false.
            ButtonDefaults.text(StringResources.stringResource(R.string.button_add, composeScope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 0, 0, 262142);
        } else {
            composeScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
