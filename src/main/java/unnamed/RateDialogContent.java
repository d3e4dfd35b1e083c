/*
 * Button content for the rating dialog that shows one label chosen by the rating step: the
 * negative "like" label in the Experience step, and the dismiss label in any other step.
 */
package unnamed;

import com.telrodor.recorder.R;

public final class RateDialogContent implements Lambda3 {

    public final RatingStep kind;

    public RateDialogContent(RatingStep kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        final var button = (ButtonScope) p1;
        final var composer = (ComposeScope) p2;
        final int $changed = (Integer) p3;

        // getClass throws on a null button scope, although the scope is not otherwise used.
        button.getClass();
        // The mask here is 0x11: bit 0 is passed as the flag, and composing is requested unless
        // bits 0 and 4 together read exactly 16, that is, only bit 4 is set.
        if (composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            final boolean main = kind == RatingStep.Experience;
            TextContent.text(
                StringResources.stringResource(
                    main ? R.string.dialog_like_negative : R.string.button_dismiss,
                    composer
                ), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262142
            );
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
