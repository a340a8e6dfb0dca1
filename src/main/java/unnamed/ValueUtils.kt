/*
 * Small helpers for single-value sets and empty value holders.
 */
package unnamed

import java.util.Collections
import kotlinx.coroutines.Empty

object ValueUtils {

    fun <T> singletonSet(value: T): Set<T> {
        return Collections.singleton(value)
    }

    /**
     * Computes the holder first so size is valid. A size of 0 returns ValueHolder.Empty.
     */
    fun nonEmptyOrEmpty(value: ValueHolder): ValueHolder {
        val computed = value.asComputed
        computed.ensureComputed()
        return if (computed.size > 0) value else ValueHolder.Empty
    }
}
