/*
 * Immutable value holding one session id. Equality, hash and text form all come from that id
 * alone, so two instances with the same id are interchangeable in comparisons and as map keys.
 */
package unnamed;

public final class PreviewFeedbackPresented implements ja7 {
    public final long sessionId;

    public PreviewFeedbackPresented(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check also returns false for null.
        if (!(obj instanceof PreviewFeedbackPresented)) {
            return false;
        }
        PreviewFeedbackPresented feedback = (PreviewFeedbackPresented) obj;
        return sessionId == feedback.sessionId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(sessionId);
    }

    @Override
    public final String toString() {
        return "PreviewFeedbackPresented(sessionId=" + sessionId + ")";
    }
}
