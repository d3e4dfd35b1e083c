/*
 * Holds a single ViewHolderState in a final field, set once.
 */
package unnamed;

public final class StateHolder3 {
   public final ViewHolderState state;

   public StateHolder3(ViewHolderState state) {
      this.state = state;
   }
}
