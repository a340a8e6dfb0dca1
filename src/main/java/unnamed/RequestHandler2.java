/*
 * A Session that also reports an error and can open files.
 */
package unnamed;

public interface RequestHandler2 extends Session {
    Exception getError();

    OpenFileResult openFile(String request, SpanExtras next, boolean traceId, FileDescriptorHolder fd);
}
