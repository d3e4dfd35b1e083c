/*
 * Property reference whose get reads the current value of its receiver, cast as a StateHolder.
 */
package unnamed;

public final class StateDelegateGetter extends PropertyReference {
    public StateDelegateGetter(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return ((StateHolder) this.receiver).getValue();
    }
}
