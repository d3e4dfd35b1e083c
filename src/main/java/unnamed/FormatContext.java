package unnamed;

import java.util.regex.MatchResult;

/** One match of a naming pattern, with its group values made on first use. */
public final class FormatContext {
    public final MatchResult match;
    public FormatCache cache;

    public FormatContext(MatchResult match) {
        this.match = match;
    }
}
