/*
 * Gives plain Java versions of Kotlin string helpers. The trailing int parameters named defaults
 * are accepted and ignored, so each result follows only the code written here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Kotlin's string functions as the code calls them (the int after the arguments is the default mask). */
public final class StringTrimmer {
    public static boolean isBlank(String text) {
        // String.trim drops only characters at or below U+0020, so text made of other Unicode
        // whitespace, such as a no-break space, counts as not blank.
        return text.trim().isEmpty();
    }

    /** The first n characters. */
    public static String truncate(int n, String text) {
        // If n is at least the length, the text comes back unchanged. A negative n makes substring
        // throw.
        return text.length() <= n ? text : text.substring(0, n);
    }

    public static int indexOf(CharSequence text, String part, int from, boolean ignoreCase, int defaults) {
        // With ignoreCase, both texts are lower-cased in the default locale before searching.
        return ignoreCase ? text.toString().toLowerCase().indexOf(part.toLowerCase(), from) : text.toString().indexOf(part, from);
    }

    public static int indexOf(String text, char c, int from, int defaults) {
        return text.indexOf(c, from);
    }

    public static int lastIndexOf(int defaults, String text, String part) {
        return text.lastIndexOf(part);
    }

    public static CharSequence replaceRange(String text, int start, int end, String replacement) {
        return new StringBuilder(text).replace(start, end, replacement);
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** The digits of the text, in order. */
    public static CharSequence extractDigits(String text) {
        StringBuilder digits = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits;
    }

    /** Splits at the delimiter into at most limit parts. */
    public static List split(String text, char[] delimiters, int limit) {
        // Only the first delimiter is used, quoted so it matches literally. A limit of 0 becomes
        // -1, which keeps trailing empty parts: "a,b," split on ',' gives [a, b, ""].
        return Arrays.asList(text.split(java.util.regex.Pattern.quote(String.valueOf(delimiters[0])), limit == 0 ? -1 : limit));
    }

    public static List splitOn(String text, String[] delimiters) {
        List parts = new ArrayList();
        int start = 0;
        int index;
        // Only the first delimiter is matched. Splitting "a--b" on "-" gives [a, "", b], and text
        // without the delimiter gives one part, the whole text.
        while ((index = text.indexOf(delimiters[0], start)) >= 0) {
            parts.add(text.substring(start, index));
            start = index + delimiters[0].length();
        }
        parts.add(text.substring(start));
        return parts;
    }

    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }

    /** The text without leading and trailing whitespace (Kotlin's trim). */
    public static CharSequence trim(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text);
    }
}
