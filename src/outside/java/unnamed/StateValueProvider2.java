/*
 * A Supplier whose read returns the holder's d value at the moment of each call.
 */
package unnamed;

public final class StateValueProvider2 implements Supplier {
  public final MutableHolder state;

  public StateValueProvider2(MutableHolder mutableHolder) {
    this.state = mutableHolder;
  }

  @Override
  public final Object read() {
    MutableHolder state = this.state;
    return state.d.getValue();
  }
}
