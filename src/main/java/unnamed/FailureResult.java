/*
 * Wraps an exception as a failed location result. Equality, hash and text all come from the
 * wrapped cause, so two failures match when their causes are equal.
 */
package unnamed;

public final class FailureResult implements LocationResult {
    public final Exception cause;

    public FailureResult(Exception cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof FailureResult) && this.cause.equals(((FailureResult) obj).cause));
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(cause=" + this.cause + ")";
    }
}
