/*
 * Joins a flow source and a disposable resource into one type without adding members.
 */
package unnamed;

public interface MutableFlowChannel<T> extends FlowSource2<T>, DisposableResource {
}
