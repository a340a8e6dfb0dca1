package unnamed

/**
 * Immutable, lightweight set of [Extras].
 */
public data class Extras(
    protected val data: Map<Key<*>, Any>,
) {

    public companion object {

        /**
         * Empty [Extras]. This value is singleton, empty, immutable and has a minimal implementation.
         */
        public val EMPTY: Extras = Extras(mapOf())
    }

    public class Builder() {

        private val data = mutableMapOf<Key<*>, Any>()

        public constructor(
            extras: Extras,
        ) : this() {
            data.putAll(extras.data)
        }

        public operator fun <T : Any> set(key: Key<T>, value: T?) {
            if (value != null) {
                // Null is never stored; passing null removes the key instead.
                data[key] = value
            } else {
                data.remove(key)
            }
        }
    }

    /**
     * Key for the stored value in [Extras].
     *
     * Holds a default value for this key.
     */
    public class Key<out T>(public val defaultValue: T)
}
