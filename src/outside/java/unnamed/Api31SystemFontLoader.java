/*
 * Resolves a font request to an installed system Font. Only URIs with the systemfont scheme
 * qualify, and their authority is taken as a family name. A family that comes back as the default
 * typeface counts as missing. A found font is returned as is, or rebuilt with the request's
 * variation settings when those are non-empty, and every failure returns null.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class Api31SystemFontLoader extends FontLoaderBase {
    @Override
    public final Font resolveFont(FontLoadRequest fontRequest) {
        Uri requestUri = fontRequest.uri;
        String filePath = Objects.equals(requestUri.getScheme(), "systemfont")
                ? requestUri.getAuthority()
                : null;
        String variationSettings = fontRequest.variationSettings;

        if (filePath == null) {
            return null;
        }

        Typeface systemTypeface = Typeface.create(filePath, Typeface.NORMAL);
        Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        // An unknown family resolves to the default typeface, which is treated as "not found".
        if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
            systemTypeface = null;
        }
        Font font = null;
        if (systemTypeface != null) {
            font = TypefaceFontLookup.findFont(systemTypeface);
        }

        if (font != null) {
            // Null or empty variation settings return the looked-up font unchanged.
            if (TextUtils.isEmpty(variationSettings)) {
                return font;
            } else {
                try {
                    // Font.Builder may throw IOException while cloning; that case is logged and
                    // the method returns null.
                    font = new Font.Builder(font).setFontVariationSettings(variationSettings).build();
                } catch (IOException e) {
                    Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                    font = null;
                }
            }

            if (font != null) {
                return font;
            }
        }

        return null;
    }
}
