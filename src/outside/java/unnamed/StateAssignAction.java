/*
 * Each a() call runs producer, stores its result in result.e and returns x9a.a.
 */
package unnamed;

public final class StateAssignAction implements pg3 {
    public final an7 result;
    public final pg3 producer;

    public StateAssignAction(an7 result, pg3 producer) {
        this.result = result;
        this.producer = producer;
    }

    @Override
    public final Object a() {
        this.result.e = this.producer.a();
        return x9a.a;
    }
}
