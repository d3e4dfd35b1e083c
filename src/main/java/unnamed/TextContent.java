package unnamed;

/**
 * material3 Text as the decompiled code calls it (also TextLabel, TextElements and
 * ButtonDefaults). The arguments and the default mask follow material3 1.4's Text, less autoSize,
 * onTextLayout and some font and decoration arguments (see M3.text); the font style and the
 * decoration are left to the style.
 */
public class TextContent {
    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            ComposeScope composer, int changed, int changed1, int defaults) {
        M3.text(text, (Clip) modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style, defaults,
                composer.real, 0, 0);
    }
}
