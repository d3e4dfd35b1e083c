package unnamed;

/**
 * material3 Text as the decompiled code calls it (also TextLabel, TextElements and
 * ButtonDefaults). The arguments and the default mask follow material3 1.4's Text, less autoSize,
 * onTextLayout and some font and decoration arguments; so far only text and style are passed on.
 */
public class TextContent {
    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            ComposeScope composer, int changed, int changed1, int defaults) {
        M3.text(text, style, defaults, composer.real, 0);
    }
}
