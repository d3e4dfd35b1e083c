package unnamed;

/** IconButtonDefaults.iconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) under its obfuscated name; set bits are the defaults. */
public final class rr3 {
    public static qr3 b(long container, long content, long disabledContainer, long disabledContent, ComposeScope composer, int defaults) {
        return RecorderCompose.iconButtonColors(container, content, disabledContainer, disabledContent, defaults, composer.real, 0);
    }
}
