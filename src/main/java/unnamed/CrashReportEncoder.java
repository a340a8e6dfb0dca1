/*
 * Encodes the execution section of a crash report. One shared INSTANCE writes five named fields
 * from the execution object into the encoder context, always in the same fixed order.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder implements Validator {
    public static final CrashReportEncoder INSTANCE;
    public static final FieldDescriptor THREADS;
    public static final FieldDescriptor EXCEPTION;
    public static final FieldDescriptor APP_EXIT_INFO;
    public static final FieldDescriptor SIGNAL;
    public static final FieldDescriptor BINARIES;

    static {
        // The descriptors are assigned in the same static initializer as INSTANCE, so all of them
        // are set before any caller can reach encode.
        CrashReportEncoder crashReportEncoder = new CrashReportEncoder();
        INSTANCE = crashReportEncoder;
        THREADS = FieldDescriptor.of("threads");
        EXCEPTION = FieldDescriptor.of("exception");
        APP_EXIT_INFO = FieldDescriptor.of("appExitInfo");
        SIGNAL = FieldDescriptor.of("signal");
        BINARIES = FieldDescriptor.of("binaries");
    }

    /**
     * obj must be an Execution and obj2 an ObjectEncoderContext, or a cast throws
     * ClassCastException. Each getter's result is passed to add as returned, whatever its value.
     */
    public final void encode(Object obj, Object obj2) throws IOException {
        Report.Session.ReportEvent.Application.Execution execution = (Report.Session.ReportEvent.Application.Execution) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(THREADS, execution.getThreads());
        objectEncoderContext.add(EXCEPTION, execution.getException());
        objectEncoderContext.add(APP_EXIT_INFO, execution.getAppExitInfo());
        objectEncoderContext.add(SIGNAL, execution.getSignal());
        objectEncoderContext.add(BINARIES, execution.getBinaries());
    }
}
