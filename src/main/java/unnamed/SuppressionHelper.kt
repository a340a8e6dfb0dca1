/*
 * Throwable's addSuppressed and getSuppressed are looked up once and called only when found, so
 * missing methods give no-ops or empty lists.
 */
package unnamed

/**
 * Adds and reads suppressed exceptions through reflection.
 */
open class SuppressionHelper {

    open fun addSuppressed(cause: Throwable, suppressed: Throwable) {
        // When the method was not found, nothing is called and nothing is added.
        ReflectionCache.addSuppressedMethod?.invoke(cause, suppressed)
    }

    open fun getSuppressed(cause: Throwable): List<Throwable> {
        // A missing method or a null result both give an empty list.
        return ReflectionCache.getSuppressedMethod?.invoke(cause).let {
            @Suppress("UNCHECKED_CAST")
            it as Array<Throwable>?
        }?.asList().orEmpty()
    }

    object ReflectionCache {
        @JvmField
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            // Checking for a single Throwable parameter picks the one-argument overload.
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        @JvmField
        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }
}
