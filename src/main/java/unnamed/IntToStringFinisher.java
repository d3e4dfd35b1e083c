package unnamed;

/** A data class's toString, ended with its last field and the closing text. */
public final class IntToStringFinisher {
    public static String finish(StringBuilder text, int last, String end) {
        return text.append(last).append(end).toString();
    }
}
