/*
 * Coroutine context key built from a ThreadLocal; data-class equality makes keys equal when their
 * ThreadLocals are equal.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public data class ThreadLocalKey(private val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalContextElement<*>>
