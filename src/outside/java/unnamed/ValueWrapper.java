/*
 * A checked value that has passed every check so far. get returns it unchanged, and filter keeps
 * this wrapper when the validator accepts the value; otherwise it returns a failed check carrying
 * the value, message, logger and mode.
 */
package unnamed;

public final class ValueWrapper extends CheckedValue {
    public final Object value;
    public final CheckMode source;
    public final CheckLogger errorHandler;

    public ValueWrapper(Object value, CheckMode source, CheckLogger errorHandler) {
        this.value = value;
        this.source = source;
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final CheckedValue filter(Transform validator, String message) {
        final Object value = this.value;
        // The validator must return a Boolean; a null result throws when it is unboxed.
        if ((Boolean)validator.invoke(value)) {
            return this;
        }

        return new FailedCheck(value, message, errorHandler, source);
    }
}
