/*
 * Transform that sets Properties.FLAG to true on the received PropertyReceiver and returns Unit.
 */
package unnamed;

public final class FlagSetter implements Transform {
   @Override
   public final Object invoke(Object obj) {
      PropertyReceiver receiver = (PropertyReceiver) obj;
      PropertyRef[] properties = PropertyKeys.properties;
      PropertyKey key = Properties.FLAG;
      PropertyRef property = PropertyKeys.properties[5];
      Boolean bool = Boolean.TRUE;
      // Null-checks the key before the value is set.
      key.getClass();
      receiver.set(key, bool);
      return Unit.INSTANCE;
   }
}
