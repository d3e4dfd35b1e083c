/*
 * Turns a SavedPair into a two-element list for saving: the first part stays as is and the second
 * is saved with VALUE_SAVER in the given scope.
 */
package unnamed;

public final class ArrayEncodingInvoker
implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        Object[] values = new Object[2];
        SaverScope saverScope = (SaverScope) scope;
        SavedPair pair = (SavedPair) value;
        values[0] = pair.first;
        values[1] = Savers.save(pair.second, Savers.VALUE_SAVER, saverScope);
        return ListFactory.listOf(values);
    }
}
