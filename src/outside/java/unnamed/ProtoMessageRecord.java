/*
 * Message type with one default instance, created and registered in the static initializer.
 * invokeMethod dispatches on a method index: 1 returns byte 1, 3 the message info, 4 a new empty
 * record, 5 a builder over the default instance, and 6 the default instance. Any other index,
 * including 2, reaches throw null and so throws NullPointerException.
 */
package unnamed;

public final class ProtoMessageRecord extends GeneratedMessage {
    private static final ProtoMessageRecord defaultInstance;
    private long zze;
    private int zzf;
    private String zzd = "";

    @Override
    public final Object invokeMethod(int methodIndex) {
        int index = methodIndex - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return defaultInstance;
                    }
                    return new ProtoBuilder(defaultInstance);
                }
                return new ProtoMessageRecord();
            }
            return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }

    static {
        ProtoMessageRecord protoMessageRecord = new ProtoMessageRecord();
        defaultInstance = protoMessageRecord;
        GeneratedMessage.registerDefaultInstance(ProtoMessageRecord.class, protoMessageRecord);
    }
}
