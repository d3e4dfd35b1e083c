/*
 * Starts a platform Font.Builder from an existing Font through the copy constructor.
 */
package unnamed;

import android.graphics.fonts.Font;

public abstract class FontBuilders {
    public static Font.Builder createBuilder(Font font) {
        return new Font.Builder(font);
    }
}
