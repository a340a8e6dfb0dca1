/*
 * Declares a size-limited image cache that stores CacheValue entries under CacheKey keys. It also
 * has a megabyte limit, a TTL in seconds and a hit counter. Both the key and the value pass their
 * extras map through ListToValueConverter.convert when they are built. Equality and hashing then
 * use that converted map together with the key string or the image.
 */
package unnamed

public interface ImageCache {

    fun get(key: CacheKey): CacheValue?

    fun setLimit(limitMegabyte: Long)

    fun clear()

    fun getSize(): Long


    class Slot {

        var entry: CacheEntry? = null

    }

    val hits: Long

    fun setTtl(ttlSeconds: Long)


    fun put(key: CacheKey, value: CacheValue)

    /**
     * Two keys are equal only when the key strings and the converted extras maps are both equal.
     */
    class CacheKey(val key: String, extras: Map<String, String>) {

        val extras: Map<String, String> = ListToValueConverter.convert(extras)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CacheKey && other.key == key && other.extras == extras
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + extras.hashCode()
            return result
        }

        override fun toString(): String = "Key(key=$key, extras=$extras)"
    }

    class CacheValue(val image: Renderable, extras: Map<String, Any>) {

        val extras: Map<String, Any> = ListToValueConverter.convert(extras)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CacheValue && other.image == image && other.extras == extras
        }

        override fun hashCode(): Int {
            var result = image.hashCode()
            result = 31 * result + extras.hashCode()
            return result
        }

        override fun toString(): String = "Value(image=$image, extras=$extras)"
    }
}
