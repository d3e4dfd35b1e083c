/*
 * Message type with an int and two boolean fields that registers its default instance with itb.k
 * when the class loads.
 */
package unnamed;

public final class ProtoFlagsMessage extends itb {
    private static final ProtoFlagsMessage DEFAULT_INSTANCE = new ProtoFlagsMessage();
    private int zzd;
    private boolean zze;
    private boolean zzf;

    static {
        itb.k(ProtoFlagsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object f(int i) {
        // Dispatches on i - 1: 0 gives byte 1, 2 a jub over the default instance, 3 a new message,
        // 4 a kmb, 5 the shared default; other values throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new jub(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoFlagsMessage();
            case 4:
                return new kmb(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
