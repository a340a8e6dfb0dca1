package unnamed

import coil3.intercept.EngineInterceptor
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope

// Block that produces the interceptor's execute result; the refs are read only when the block runs
internal fun executeResultBlock(
    interceptor: EngineInterceptor,
    resultRef: ObjectRef<ar3>,
    componentsRef: ObjectRef<c02>,
    request: mk5,
    mappedData: Any,
    optionsRef: ObjectRef<yk7>,
    eventListener: nf3,
): suspend CoroutineScope.() -> Any? = {
    interceptor.b(
        resultRef.element as wta,
        componentsRef.element,
        request,
        mappedData,
        optionsRef.element,
        eventListener,
    )
}
