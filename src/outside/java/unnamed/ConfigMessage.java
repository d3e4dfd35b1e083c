/*
 * Defines a protocol-buffer message type with one shared default instance, which is registered
 * with ProtoMessageBase when the class loads.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessageBase {

    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    private int bitField;

    private int version_;
    private ExtrasData extras_;
    private PendingInfo pendingInfo_;
    private SettingsData settings_;

    static {
        // This block runs after DEFAULT_INSTANCE is created because its initializer appears
        // earlier in the class, so the registered instance is never null.
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int i) {
        // The switch is on i minus 1. Code 1 returns byte 1, code 3 the schema info, code 4 a new
        // empty message, code 5 a builder over the default instance, and code 6 the default
        // instance itself; any other code reaches the throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[6];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = FieldVerifier.DEFAULT;
                return new MessageSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objArr);
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
