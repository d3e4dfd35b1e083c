package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Replaces each match of a pattern with what a transform makes of the match (Kotlin's Regex.replace). */
public final class PatternFormatter {
    public final Pattern pattern;

    public PatternFormatter(String regex) {
        pattern = Pattern.compile(regex);
    }

    public String format(Transform replacement, String input) {
        Matcher matcher = pattern.matcher(input);
        StringBuilder result = new StringBuilder();
        int end = 0;
        while (matcher.find()) {
            result.append(input, end, matcher.start());
            result.append(replacement.invoke(new FormatContext(matcher.toMatchResult())));
            end = matcher.end();
        }
        return result.append(input.substring(end)).toString();
    }
}
