/*
 * Declares a source that takes requests together with a Continuation, attaches a StreamSink,
 * accepts the next data item and reports whether it is closed.
 */
package unnamed;

public interface DataStreamSource<E> {

    Object sendRequest(Continuation continuation, Object request);

    void attach(StreamSink sink);

    Object next(E data);

    boolean isClosed();
    
}
