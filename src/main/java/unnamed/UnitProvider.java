/*
 * Supplier that always yields the shared Kotlin Unit instance rather than a new object.
 */
package unnamed;

import kotlin.Unit;

public final class UnitProvider
implements Supplier {
    @Override
    public final Object get() {
        return Unit.INSTANCE;
    }
}
