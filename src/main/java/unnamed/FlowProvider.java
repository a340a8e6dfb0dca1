/*
 * Source of an asynchronous flow of RouterHolder values.
 */
package unnamed;

public interface FlowProvider {
    AsyncFlow<RouterHolder> createFlow();
}
