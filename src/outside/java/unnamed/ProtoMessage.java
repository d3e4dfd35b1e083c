/*
 * Message class whose behavior is chosen by an int passed to dispatch. The static block registers
 * one shared default instance with the base class, and dispatch answers with a marker byte, the
 * schema info, a new instance, a builder, or that default.
 */
package unnamed;

public final class ProtoMessage extends ProtoMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0_;
    private Object contentType_;
    private int fixed32_;
    private int int32_;
    private int type_;
    private int contentTypeCase_ = 0;

    static {
        ProtoMessageBase.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int which) {
        // The code is shifted down by one; e.g. which 4 gives method 3, a new ProtoMessage, and
        // which 6 gives method 5, the shared default.
        int method = which - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            // Any code not listed, including which 2, throws a
                            // NullPointerException.
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage();
            }
            // Schema objects list the enum verifiers and the content classes in a fixed order.
            Object[] objects = new Object[]{"", "", "", "", "", LeadingEnumVerifier.INSTANCE, "", TrailingEnumVerifier.INSTANCE, PrimaryContent.class, SecondaryContent.class, TertiaryContent.class, QuaternaryContent.class, QuinaryContent.class};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

}
