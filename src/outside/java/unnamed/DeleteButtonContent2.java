/*
 * Button content that shows the localized delete label, or tells the composer to skip its group
 * when shouldCompose returns false.
 */
package unnamed;

import com.telrodor.recorder.R;

public final class DeleteButtonContent2 implements ThreeArgFunction {
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ButtonScope buttonScope = (ButtonScope) o;
        ComposeScope composer = (ComposeScope) o1;
        int i = (Integer) o2;
        buttonScope.getClass();
        int mask = i & 1;

        // shouldCompose receives bit 0 of the flags and whether bits 0 and 4 together differ from
        // 16. For example, i = 16 passes false and i = 0 passes true.
        boolean shouldComposeContent = composer.shouldCompose(mask, (i & 17) != 16);

        if (shouldComposeContent) {
            TextLabels.text(StringResources.get(R.string.button_delete, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }

        return UnitResult.INSTANCE;
    }
}
