/*
 * Source contract with suspend-style fetch and emit calls and an exposed flow.
 */
package unnamed;

public interface FlowSource<T> extends SourceBase {
    Object fetch(FetchRequest fetchRequest, ContinuationImpl continuation);

    Object emit(ReadDataCoroutine readDataCoroutine, ContinuationImpl continuation);

    SuspendFunction getFlow();
}
