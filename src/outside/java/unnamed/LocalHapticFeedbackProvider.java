/*
 * Default provider that fails: error is called, and the throw stops get from returning.
 */
package unnamed;

public final class LocalHapticFeedbackProvider implements pg3 {
  @Override
  public final Object get() {
    CompositionLocals.error("LocalHapticFeedback");
    throw null;
  }
}
