/*
 * Encodes a ProcessDetails object into an encoder context as four named fields: processName as an
 * object, pid and importance as ints, and defaultProcess as a boolean. The singleton INSTANCE and
 * the field descriptors are created once in the static initializer.
 */
package unnamed;

public final class ProcessDetailsEncoder implements ObjectEncoder
{
    public static final ProcessDetailsEncoder INSTANCE;
    public static final FieldDescriptor PROCESS_NAME;
    public static final FieldDescriptor PID;
    public static final FieldDescriptor IMPORTANCE;
    public static final FieldDescriptor DEFAULT_PROCESS;
    
    @Override
    public final void encode(final Object obj, final Object context) {
        // Both arguments are cast unchecked, so other types fail with ClassCastException.
        final ProcessDetails details = (ProcessDetails) obj;
        final EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.addObject(ProcessDetailsEncoder.PROCESS_NAME, details.processName);
        encoderContext.addInt(ProcessDetailsEncoder.PID, details.pid);
        encoderContext.addInt(ProcessDetailsEncoder.IMPORTANCE, details.importance);
        encoderContext.addBoolean(ProcessDetailsEncoder.DEFAULT_PROCESS, details.defaultProcess);
    }
    
    static {
        INSTANCE = new ProcessDetailsEncoder();
        PROCESS_NAME = FieldDescriptor.of("processName");
        PID = FieldDescriptor.of("pid");
        IMPORTANCE = FieldDescriptor.of("importance");
        DEFAULT_PROCESS = FieldDescriptor.of("defaultProcess");
    }
}
