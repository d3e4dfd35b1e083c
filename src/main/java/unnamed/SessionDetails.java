/*
 * Wraps a single non-null session id, with equality, hash and string form derived from that id
 * alone.
 */
package unnamed;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        // getClass() throws NullPointerException on a null id, so a null is rejected before it can
        // be stored.
        sessionId.getClass();
        this.sessionId = sessionId;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionDetails)) {
            return false;
        }
        SessionDetails sessionDetails = (SessionDetails) o;
        if (!sessionId.equals(sessionDetails.sessionId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return sessionId.hashCode();
    }

    public final String toString() {
        return "SessionDetails(sessionId=" + sessionId + ")";
    }
}
