/*
 * Defines a Float animation property named translationAlpha for shared use.
 */
package unnamed;

import android.graphics.Rect;

public abstract class AnimationProperties {
    public static final TranslationAlphaProperty TRANSLATION_ALPHA = new TranslationAlphaProperty(Float.class, "translationAlpha");

    static {
        new ClipBoundsProperty(Rect.class, "clipBounds");
    }
}
