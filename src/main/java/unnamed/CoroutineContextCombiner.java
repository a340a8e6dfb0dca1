/*
 * A two-argument fold step for coroutine contexts, whose behavior is chosen by kind. Kind 0 merges
 * one element into an accumulated context and keeps any interceptor as its own outer piece. Any
 * other kind counts CoroutineElement entries, and when folded from 0 it yields the lone element if
 * there is exactly one.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextCombiner implements Function2 {

    public final int kind;

    public CoroutineContextCombiner(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object Data, Object Data2) {
        int i = this.kind;
        if (i != 0) {
            CoroutineContext.Element element = (CoroutineContext.Element) Data2;
            if (!(element instanceof CoroutineElement)) {
                return Data;
            }
            // Worked from 0: the first CoroutineElement sees count 0 and returns the element
            // itself. The next sees a non-Integer, takes 1 and returns 2, then 3, and so on.
            // Elements of other types leave the accumulator as it is.
            Integer counted = Data instanceof Integer ? (Integer) Data : null;
            int count = counted != null ? counted.intValue() : 1;
            return count == 0 ? element : Integer.valueOf(count + 1);
        }
        // adds the element to the context, wrapping the continuation interceptor separately
        CoroutineContext coroutineContext = (CoroutineContext) Data;
        CoroutineContext.Element element = (CoroutineContext.Element) Data2;
        CoroutineContext combined = element;
        CoroutineContext remaining = coroutineContext.v0(element.getKey());
        kotlin.coroutines.e empty = kotlin.coroutines.e.a;
        // When remaining equals the empty context, the element alone is the result.
        if (remaining != empty) {
            kotlin.coroutines.d.a interceptorKey = kotlin.coroutines.d.W;
            kotlin.coroutines.d interceptor = remaining.G(interceptorKey);
            // With no interceptor, the element and remaining are simply paired. Otherwise the
            // interceptor is split out and paired with the element alone when nothing else is
            // left, or with a pair of the element and the rest.
            if (interceptor == null) {
                combined = new kotlin.coroutines.c(element, remaining);
            } else {
                CoroutineContext withoutInterceptor = remaining.v0(interceptorKey);
                if (withoutInterceptor == empty) {
                    combined = new kotlin.coroutines.c(interceptor, combined);
                } else {
                    combined = new kotlin.coroutines.c(interceptor, new kotlin.coroutines.c(element, withoutInterceptor));
                }
            }
        }
        return combined;
    }
}
