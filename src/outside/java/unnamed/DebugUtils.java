/*
 * Static helpers: identity-hash text, state read out of an IncompleteStateBox, saturating
 * subtraction, and a continuation toString that falls back instead of failing.
 */
package unnamed;

public abstract class DebugUtils {
    public static final String identityHashString(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    public static final Object getRecoveredValue(StateHolder timeLine) {
        Object state = timeLine.getState();
        // Any other state, null included, yields null.
        IncompleteStateBox box = (state instanceof IncompleteStateBox ? ((IncompleteStateBox) state) : null);
        if (box != null) {
            return box.state;
        }
        return null;
    }

    public static final int subtractSaturated(int value, int amount) {
        // Integer.MAX_VALUE is returned unchanged; other results are clamped at zero, so (10, 3)
        // gives 7 and (5, 8) gives 0.
        if (value == 0x7FFFFFFF) return value;

        value -= amount;
        if (value < 0) return 0;
        return value;
    }

    public static final String toStringSafe(Continuation continuationVar) {
        if (continuationVar instanceof DescribedContinuation) {
            return ((DescribedContinuation) continuationVar).toString();
        }
        Object result;
        // The concatenation calls the object's toString, which may throw; the throwable is kept as
        // a Failure instead of propagating.
        try {
            result = continuationVar + "@" + DebugUtils.identityHashString(continuationVar);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // On failure the class name stands in for toString, so the result still has the form
        // name@hash.
        if (FailureUnwrap.exceptionOrNull(result) != null) {
            result = continuationVar.getClass().getName() + '@' + DebugUtils.identityHashString(continuationVar);
        }
        return (String) result;
    }
}
