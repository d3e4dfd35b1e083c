/*
 * Log entry carrying one content string; equality, hashing and the text form depend only on that
 * string.
 */
package unnamed;

public final class LogMessage extends LogBase {
    public final String content;

    public LogMessage(String content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogBase) {
            return this.content.equals(((LogMessage) ((LogBase) obj)).content);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The content hash is XORed with 1000003. equals and hashCode both dereference content, so
        // it must be non-null.
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Log{content=");
        return ToStringFinisher.build(sb, this.content, "}");
    }
}
