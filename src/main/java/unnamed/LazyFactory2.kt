package unnamed

object LazyFactory2 {

    /**
     * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer]
     * and the given thread-safety [mode].
     */
    inline fun <T> lazy(
        mode: LazyThreadSafetyMode,
        noinline initializer: () -> T
    ): Lazy<T> = when (mode) {
        // The when covers all three modes, so it needs no else branch; each mode maps to its own
        // Lazy type.
        LazyThreadSafetyMode.SYNCHRONIZED -> synchronizedLazy(initializer)
        LazyThreadSafetyMode.PUBLICATION -> kotlin.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
        LazyThreadSafetyMode.NONE -> kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
    }

    /**
     * Creates a synchronized [Lazy] that uses the initialization function [function].
     */
    fun <T> synchronizedLazy(function: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, function)
}
