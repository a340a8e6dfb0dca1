/*
 * Serializes a ProcessDetails into a ValueWriter as four named fields: processName, pid,
 * importance and defaultProcess, in that order. One shared INSTANCE serves every call, and the
 * field descriptors are constants, so the same keys are written each time.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements Validator {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldDescriptor PROCESS_NAME_KEY = FieldDescriptor.of("processName");
    public static final FieldDescriptor PID_KEY = FieldDescriptor.of("pid");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
    public static final FieldDescriptor DEFAULT_PROCESS_KEY = FieldDescriptor.of("defaultProcess");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts throw ClassCastException unless obj is a ProcessDetails and obj2 is a
        // ValueWriter.
        ProcessDetails processDetails = (ProcessDetails) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        valueWriter.writeObject(PROCESS_NAME_KEY, processDetails.processName);
        valueWriter.writeInt(PID_KEY, processDetails.pid);
        valueWriter.writeInt(IMPORTANCE_KEY, processDetails.importance);
        valueWriter.writeBoolean(DEFAULT_PROCESS_KEY, processDetails.defaultProcess);
    }
}
