/*
 * Wraps a Transform so that each call increments a shared counter and then passes the Long
 * argument on to the target; the call returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class CountingForwarder implements Transform {
    public final IntCounter counter;
    public final Transform target;

    public CountingForwarder(IntCounter counter, Transform target) {
        this.counter = counter;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Long value = (Long) obj;
        // A null argument throws here, before the counter changes.
        value.getClass();
        this.counter.count++;
        this.target.invoke(value);
        return Unit.INSTANCE;
    }
}
