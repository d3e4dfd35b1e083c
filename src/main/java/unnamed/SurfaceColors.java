/*
 * Builds the icon button color set from four packed Color values, handing them to RecorderCompose
 * with the real composer and zero flags.
 */
package unnamed;

/** IconButtonDefaults.iconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
public final class SurfaceColors {
    public static qr3 of(long container, long content, long disabledContainer, long disabledContent, ComposeScope composer, int changed) {
        return RecorderCompose.iconButtonColors(container, content, disabledContainer, disabledContent, 0, composer.real, 0);
    }
}
