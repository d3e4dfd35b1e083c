/*
 * MessageBase subclass that only passes a generated itb message to its superclass.
 */
package unnamed;

public final class WrappedMessageAdapter extends MessageBase {
  public WrappedMessageAdapter(itb generatedMessage) {
    super(generatedMessage);
  }
}
