package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The MIME types of the documents a folder listing keeps: WAV recordings. */
public final class DocumentTypes {
    public static final Set<String> SUPPORTED_TYPES = new HashSet<>(Arrays.asList("audio/x-wav", "audio/wav"));
}
