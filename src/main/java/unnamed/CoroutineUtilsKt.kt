/*
 * Provides a suspend helper that runs a block with a cause, plus a helper that turns an
 * IndexedSource into a set.
 */
package unnamed

suspend fun Resource.suspending(block: suspend Resource.(Throwable?) -> Unit, cause: Throwable?) {
    try {
        block(cause)
    } catch (e: Throwable) {
        // The identity check keeps an exception from being suppressed into itself, which
        // addSuppressed rejects.
        if (cause != null && cause !== e) {
            e.addSuppressed(cause)
        }
        throw e
    }
}

internal val EMPTY_ARRAY = arrayOf<IndexedSource>()

internal fun IndexedSource.toSet(): Set<Any?> = when (this) {
    is KeyProvider -> keys()
    else -> HashSet<Any?>(size).also {
        for (index in 0 until size) {
            it.add(get(index))
        }
    }
}
