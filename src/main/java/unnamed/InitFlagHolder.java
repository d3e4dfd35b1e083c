/*
 * Holds one shared static AtomicBoolean, false at start.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InitFlagHolder {
  public static final AtomicBoolean isInitialized = new AtomicBoolean(false);
}
