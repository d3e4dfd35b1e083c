/*
 * Each call to a() returns a new random version 4 UUID.
 */
package unnamed;

import java.util.UUID;

public final class RandomUuidSupplier implements pg3 {
    @Override
    public final Object a() {
        return UUID.randomUUID();
    }
}
