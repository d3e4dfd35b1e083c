/*
 * Draws the back-arrow icon with the localized "back" string as its description, or skips the
 * composable group when shouldExecute returns false.
 */
package unnamed;

import com.telrodor.recorder.R;
import kotlin.Unit;

public final class BackButtonComposable  implements Function2 {
	@Override
	public final Object invoke(Object obj, Object obj2) {
		ComposeScope composeScope = (ComposeScope) obj;
		int intValue = (Integer) obj2;
		if (composeScope.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
			IconComposables.icon(BackArrowIcon.get(), StringResources.stringResource(R.string.button_back, composeScope), null, 0L, composeScope, 0, 12);
		} else {
			composeScope.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
