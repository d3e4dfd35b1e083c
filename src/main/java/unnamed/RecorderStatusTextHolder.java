package unnamed;

/** material3 Text under another name (see TextContent). */
public final class RecorderStatusTextHolder extends TextContent {
}
