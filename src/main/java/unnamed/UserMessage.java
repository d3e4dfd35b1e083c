/*
 * An immutable message for the user. Each instance takes a process-wide id from a shared atomic
 * counter during construction. The defaults mask lets callers request default values: bit 0x8
 * forces isIndefinite to false, 0x10 clears the action, and 0x20 clears the deduplication key.
 * Equality compares the id as well as the content, so two separately built messages with identical
 * text still differ.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class UserMessage {

    /**
     * The counter starts at 0 and incrementAndGet runs before the null check, so the first message
     * gets id 1 and a constructor that throws still uses up an id.
     */
    public static final AtomicLong idGenerator = new AtomicLong(0);

    public final long id;
    public final String message;
    public final MessageLevel severity;
    public final boolean isIndefinite;
    public final MessageAction action;
    public final String deduplicationKey;

    public UserMessage(String message,
                       MessageLevel severity,
                       boolean isIndefinite,
                       MessageAction action,
                       String deduplicationKey,
                       int defaultsMask) {
        final long id = idGenerator.incrementAndGet();
        if (message == null) {
            throw new NullPointerException("message");
        } else {
            // Example: defaultsMask 0x18 sets bits 0x8 and 0x10, so isIndefinite becomes false and
            // action becomes null whatever was passed, while the key is kept.
            boolean is_indefinite = (defaultsMask & 8) != 0 ? false : isIndefinite;
            MessageAction actionComp = (defaultsMask & 0x10) != 0 ? null : action;
            String key = (defaultsMask & 0x20) != 0 ? null : deduplicationKey;
            this.id = id;
            this.message = message;
            // severity must be non-null for hashCode to work, because hashCode calls
            // severity.hashCode() directly.
            this.severity = severity;
            this.isIndefinite = is_indefinite;
            this.action = actionComp;
            this.deduplicationKey = key;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserMessage)) {
            return false;
        } else {
            UserMessage message = (UserMessage) other;
            // Comparing the id first lets unequal messages fail fast, since any two separately
            // constructed messages have different ids.
            if (this.id != message.id) {
                return false;
            } else if (!Objects2.equal(this.message, message.message)) {
                return false;
            } else if (this.severity != message.severity) {
                return false;
            } else if (this.isIndefinite != message.isIndefinite) {
                return false;
            } else if (!Objects2.equal(this.action, message.action)) {
                return false;
            } else {
                return Objects2.equal(this.deduplicationKey, message.deduplicationKey);
            }
        }
    }

    public final int hashCode() {
        int idHash = Long.hashCode(this.id);
        // The hash combines fields in declaration order with multiplier 31; a null action or a
        // null key contributes 0.
        int result = StringHashes.combine(idHash * 31, 31, this.message);
        result = BooleanHash.combine((result + this.severity.hashCode()) * 31, 31, this.isIndefinite);
        MessageAction action = this.action;
        int keyHash = 0;
        int actionHash;
        if (action == null) {
            actionHash = 0;
        } else {
            actionHash = action.hashCode();
        }

        result = (result + actionHash) * 31;
        String key = this.deduplicationKey;
        if (key != null) {
            keyHash = key.hashCode();
        }

        return result + keyHash;
    }

    public final String toString() {
        return "UserMessage(id=" + this.id + ", message=" + this.message + ", severity=" + this.severity + ", isIndefinite=" + this.isIndefinite + ", action=" + this.action + ", deduplicationKey=" + this.deduplicationKey + ")";
    }
}
