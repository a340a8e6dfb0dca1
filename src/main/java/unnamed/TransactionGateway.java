/*
 * Contract for clearing, a suspending fetch that takes a callback, and a subscription that returns
 * a ResultFlow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface TransactionGateway {
    void clear();

    Object fetch(String str, CameraConfig cameraConfig, Function1 function1, BaseContinuation continuation);

    ResultFlow subscribe(String str, SearchParams searchParams);
}
