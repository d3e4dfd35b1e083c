/*
 * Wraps a GeneratedMessage by passing it straight to the MessageDelegate constructor.
 */
package unnamed;

public final class DelegatingWrapper extends MessageDelegate {
   public DelegatingWrapper(GeneratedMessage message) {
      super(message);
   }
}
