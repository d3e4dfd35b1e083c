package unnamed;

/** The group values of a match; a group that did not take part is "". */
public final class FormatCache {
    public final FormatContext context;

    public FormatCache(FormatContext context) {
        this.context = context;
    }

    public Object get(int group) {
        String value = context.match.group(group);
        return value == null ? "" : value;
    }
}
