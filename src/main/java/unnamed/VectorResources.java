/*
 * load hands the parser to Compose's inner vector loader, takes the ImageVector it produces and
 * wraps it in a VectorImage kept in genVector.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import androidx.compose.ui.res.VectorResources_androidKt;
import org.xmlpull.v1.XmlPullParserException;

/** A vector drawable read from its parser (Compose's own loader), as an icon. */
public final class VectorResources {
    public final VectorImage genVector;

    VectorResources(VectorImage genVector) {
        this.genVector = genVector;
    }

    /**
     * Parse failures reach the caller as XmlPullParserException; theme and changingConfigurations
     * go to Compose's loader unchanged.
     */
    public static VectorResources load(Resources.Theme theme, Resources resources, XmlResourceParser parser, int changingConfigurations)
            throws XmlPullParserException {
        return new VectorResources(new VectorImage(
                VectorResources_androidKt.loadVectorResourceInner(theme, resources, parser, changingConfigurations).getImageVector()));
    }
}
