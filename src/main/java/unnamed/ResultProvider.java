/*
 * Interface with a single method, provide, that returns an EventSink2.
 */
package unnamed;

public interface ResultProvider {

    EventSink2 provide();
}
