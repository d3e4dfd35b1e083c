/*
 * Checks one flag index on the given value checker, stores the result in the shared reference for
 * the caller to read afterwards, and also returns it.
 */
package unnamed;

public final class FlagCaptureAction implements Transform {
    public final ObjectRef result;
    public final int index;

    public FlagCaptureAction(ObjectRef result, int index) {
        this.result = result;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueChecker valueChecker = (ValueChecker) obj;
        int flag = this.index;
        Boolean isSet = Boolean.valueOf(valueChecker.isSet(flag));
        this.result.element = isSet;
        return isSet;
    }
}
