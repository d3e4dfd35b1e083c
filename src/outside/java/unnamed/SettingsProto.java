/*
 * A protobuf-lite style message whose default instance is created and registered when the class
 * loads. dynamicMethod is the single entry point for new instances, builders and message info.
 */
package unnamed;

public final class SettingsProto extends ProtoMessageBase {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private ProtoList entries = ProtoUtil.EMPTY_LIST;
    private String label = "";

    @Override
    public final Object dynamicMethod(int i) {
        // The selector is shifted by one. Selector 1 returns the byte 1, 3 returns message info, 4
        // a new message, 5 a builder and 6 the default instance. Any other value reaches throw
        // null, which throws NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ProtoEntry.class, "", ""};
            SettingsProto settingsProto = DEFAULT_INSTANCE;
            return new cjb(settingsProto, "", objArr);
        } else if (i2 == 3) {
            return new SettingsProto();
        } else {
            if (i2 == 4) {
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            throw null;
        }
    }

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        ProtoMessageBase.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEnabled(SettingsProto settingsProto, boolean z) {
        // Bit value 2 in bitField marks enabled as set, and it stays set even when z is false.
        settingsProto.bitField |= 2;
        settingsProto.enabled = z;
    }
}
