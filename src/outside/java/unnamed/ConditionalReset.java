/*
 * On dispose, clears the holder's b and sets its a value to null, but only while b is still this
 * exact ToggleState instance.
 */
package unnamed;

public final class ConditionalReset implements Disposable {
  public final StateHolder2 holder;
  public final ToggleState expected;

  public ConditionalReset(StateHolder2 holder,
                   ToggleState expected) {
    this.holder = holder;
    this.expected = expected;
  }

  @Override
  public final void dispose() {
    StateHolder2 holder = this.holder;
    ToggleState set = holder.b;
    ToggleState toggleState = expected;

    // The identity check means that if a newer state has replaced b, disposing leaves it
    // untouched.
    if (set == toggleState) {
      holder.b = null;

      holder.a.setValue(null);
    }
  }
}
