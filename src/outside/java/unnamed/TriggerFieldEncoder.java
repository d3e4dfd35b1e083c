/*
 * Encodes a client event, which must be a TriggerEvent, by writing its int trigger under the
 * trigger key; any other subtype throws ClassCastException.
 */
package unnamed;

public final class TriggerFieldEncoder implements FieldEncoder {
    public static final TriggerFieldEncoder INSTANCE = new TriggerFieldEncoder();
    public static final FieldKey TRIGGER_KEY = FieldKey.of("trigger");

    @Override
    public final void encode(Object obj, Object obj2) {
        ClientEvent event = (ClientEvent) obj;
        EncoderContext dataEncoderContext = (EncoderContext) obj2;
        int trigger = ((TriggerEvent) event).trigger;
        dataEncoderContext.add(TRIGGER_KEY, trigger);
    }
}
