/*
 * Draws the filled arrow-drop-down icon. It builds the vector once and caches it in a static
 * field, so later compositions reuse the same icon.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrowDropDownIconContent implements Lambda2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        final var composer = (ComposeScope) p1;
        final int $changed = (Integer) p2;

        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            var icon = DropDownIcons.arrowDropDown;
            // The vector is built only on first use; after that the cached icon is returned.
            if (icon == null) {
                var base = new VectorIconBuilder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F,
                        0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                final var fill = new SolidFill(ColorAlpha.black);

                final ArrayList path = new ArrayList<>(32);
                // The path is a downward triangle on the 24-unit viewport: from (7,10) it goes 5
                // right and 5 down to (12,15), then 5 right and 5 up to (17,10), then closes back
                // to the start.
                path.add(new MoveToNode(7f, 10f));
                path.add(new RelativeLineNode(5f, 5f));
                path.add(new RelativeLineNode(5f, -5f));
                path.add(CloseNode.INSTANCE);

                VectorIconBuilder.addPath(base, path, fill);

                icon = base.build();
                DropDownIcons.arrowDropDown = icon;
            }
            IconComponent.icon(icon, null, null, 0L, composer, 48, 12);
        } else {
            // When nothing needs composing, the group is skipped and the icon is neither read nor
            // built.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
