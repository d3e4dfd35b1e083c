/*
 * Carries one non-null failure message as a refresh event, with equality and hashing based only on
 * that message.
 */
package unnamed;

public final class AccessFailed implements RefreshEvent {

    public final PlaybackMessage failure;

    public AccessFailed(PlaybackMessage failure) {
        // Rejecting null here lets hashCode call failure.hashCode() without a null check.
        if (failure == null) {
            throw new NullPointerException("failure");
        }

        this.failure = failure;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AccessFailed)) {
            return false;
        } else {
            AccessFailed failure = (AccessFailed) other;
            if (!Objects2.equal(this.failure, failure.failure)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return failure.hashCode();
    }

    @Override
    public final String toString() {
        return "AccessFailed(failure=" + this.failure + ")";
    }
}
