/*
 * Iterator whose hasNext may suspend via a continuation while next returns directly.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
public interface SuspendIterator<T> {
    Object hasNext(ContinuationImpl continuation);

    T next();
}
