/*
 * No-argument callback whose variant selects the action. Variant 0 updates a StateOwner target's
 * state with null; any other value invokes the target as a Transform with null. Both paths return
 * Unit.
 */
package unnamed;

public final class TaskRunner implements Supplier {
    public final int variant;
    public final Object target;

    public TaskRunner(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // The target's type must match the variant, or the cast throws ClassCastException.
        Object obj = this.target;
        switch (i) {
            case 0:
                ViewStateUtils.update(((StateOwner) obj).state, null);
                return unit;
            default:
                ((Transform) obj).invoke(null);
                return unit;
        }
    }
}
