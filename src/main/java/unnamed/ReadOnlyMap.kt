/*
 * Skeletal read-only Map in which a subclass supplies only entries. Lookups, size, equality, hash
 * and the string form are all derived by scanning that entry set. Keys and values are views built
 * on first access and then cached. They call back into the map, so they reflect whatever entries
 * returns at each call.
 */
package unnamed

abstract class ReadOnlyMap<K, V> : Map<K, V> {
    abstract override val entries: Set<Map.Entry<K, V>>

    /**
     * Volatile so that a view built on one thread is seen by others. Two threads arriving together
     * may each build one, and the later write is the one kept.
     */
    @Volatile
    private var keyCache: Set<K>? = null

    @Volatile
    private var valueCache: Collection<V>? = null

    /**
     * Wraps an entry iterator and yields each entry's key, consuming exactly one entry per next
     * call.
     */
    private class KeyIterator<K, V>(
        private val iterator: Iterator<Map.Entry<K, V>>
    ) : Iterator<K> {
        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }

        override fun next(): K {
            return iterator.next().key
        }
    }

    private class ValueIterator<K, V>(
        private val iterator: Iterator<Map.Entry<K, V>>
    ) : Iterator<V> {
        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }

        override fun next(): V {
            return iterator.next().value
        }
    }

    override val keys: Set<K>
        get() {
            if (keyCache == null) {
                keyCache = object : ReadOnlySet<K>() {
                    override val size: Int
                        get() = this@ReadOnlyMap.size

                    override fun contains(element: K): Boolean {
                        return containsKey(element)
                    }

                    override fun iterator(): Iterator<K> {
                        return KeyIterator(entries.iterator())
                    }
                }
            }
            return keyCache!!
        }

    /**
     * Goes through findEntry, so each call costs a linear scan of all entries.
     */
    override fun containsKey(key: K): Boolean {
        return findEntry(key) != null
    }

    override fun containsValue(value: V): Boolean {
        return entries.any { it.value == value }
    }

    override val size: Int
        get() = entries.size

    override val values: Collection<V>
        get() {
            if (valueCache == null) {
                valueCache = object : ReadOnlyCollection<V>() {
                    override val size: Int
                        get() = this@ReadOnlyMap.size

                    override fun contains(element: V): Boolean {
                        return containsValue(element)
                    }

                    override fun iterator(): Iterator<V> {
                        return ValueIterator(entries.iterator())
                    }
                }
            }
            return valueCache!!
        }

    @Suppress("UNCHECKED_CAST")
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        if (size != other.size) return false
        return other.entries.all { entry ->
            entry != null && run {
                val key = entry.key
                val value = entry.value
                val ours = get(key as K)
                // A null value matches only if the key is actually present. So {a=null} is not
                // equal to a same-sized map holding {b=null}: get(b) gives null, but
                // containsKey(b) is false.
                value == ours && (ours != null || containsKey(key as K))
            }
        }
    }

    /**
     * Returns the first entry whose key equals the argument, or null when none does. Both get and
     * containsKey rely on it.
     */
    fun findEntry(key: K): Map.Entry<K, V>? {
        return entries.find { it.key == key }
    }

    override fun get(key: K): V? {
        return findEntry(key)?.value
    }

    final override fun hashCode(): Int {
        return entries.hashCode()
    }

    final override fun isEmpty(): Boolean {
        return size == 0
    }

    /**
     * Prints entries in iteration order, for example {a=1, b=2}.
     */
    final override fun toString(): String {
        return entries.joinToString(", ", "{", "}") { "${it.key}=${it.value}" }
    }

    companion object
}
