package unnamed

import java.util.AbstractMap
import java.util.Collections
import java.util.LinkedHashMap
import java.util.NoSuchElementException

/**
 * Returns the value for the given [key].
 *
 * If the key is missing in the map:
 * - returns the implicit default if the map is a [DefaultingMap]
 * - throws [NoSuchElementException] for all other types of [Map].
 */
public fun <K, V> Map<K, V>.getValue(key: K): V {
    if (this is DefaultingMap<*, *> && !containsKey(key)) {
        @Suppress("UNCHECKED_CAST")
        return implicitDefault() as V
    }
    val value = get(key)
    // A null from get is not enough on its own. A key mapped to null still exists, and containsKey
    // tells it apart from a missing key.
    if (value == null && !containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    // For a present key whose value is null, null is returned as V.
    @Suppress("UNCHECKED_CAST")
    return value as V
}

/**
 * Returns a new read-only map with the specified contents, or an empty map when no pairs are given.
 *
 * The returned map preserves the entry iteration order.
 */
public fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> =
    if (pairs.size > 0) LinkedHashMap<K, V>(mapCapacity(pairs.size)).apply { putAll(pairs) } else emptyMap()

/**
 * Returns a new map containing all key-value pairs from the original map except the pairs with keys from the given collection.
 */
public operator fun <K, V> LinkedHashMap<out K, V>.minus(keys: Iterable<K>): Map<K, V> {
    // Works on a copy, so the receiver is never modified.
    val result = LinkedHashMap<K, V>(this)
    result.keys.removeAll(keys)
    // Sizes 0 and 1 shrink to the shared empty map and an immutable singleton. Larger results stay
    // a LinkedHashMap.
    return when (result.size) {
        0 -> emptyMap()
        1 -> with(result.entries.iterator().next()) { Collections.singletonMap(key, value) }
        else -> result
    }
}

/**
 * Creates a new [LinkedHashMap] sized for the given [pairs] and populated with them.
 *
 * The returned map preserves the entry iteration order.
 */
public fun <K, V> linkedMapOf(vararg pairs: Pair<K, V>): LinkedHashMap<K, V> =
    LinkedHashMap<K, V>(mapCapacity(pairs.size)).apply { putAll(pairs) }

/**
 * Creates a new map by replacing or adding entries to this map from another [map].
 *
 * The returned map preserves the entry iteration order of the original map.
 * Those entries of another [map] that are missing in this map are iterated in the end in the order of that [map].
 */
public operator fun <K, V> Map<out K, V>.plus(map: Map<out K, V>): LinkedHashMap<K, V> {
    // Keys already present are overwritten in place, and new keys are appended. Example: {a=1,
    // b=2} + {b=3, c=4} gives {a=1, b=3, c=4}.
    val result = LinkedHashMap<K, V>(this)
    result.putAll(map)
    return result
}

/**
 * Creates a new read-only map by replacing or adding an entry to this map from a given key-value [pair].
 *
 * The returned map preserves the entry iteration order of the original map.
 * If the original map already contains the [pair] key, the new entry replaces the old one in the position of the original map.
 */
public operator fun <K, V> Map<out K, V>.plus(pair: Pair<K, V>): Map<K, V> =
    if (isEmpty()) mapOf(pair) else LinkedHashMap<K, V>(this).apply { put(pair.first, pair.second) }

/**
 * Puts all the given [pairs] into this map.
 */
public fun <K, V> AbstractMap<in K, in V>.putAll(pairs: Array<out Pair<K, V>>) {
    // A later pair with the same key overwrites an earlier one but keeps the earlier position.
    for ((key, value) in pairs) {
        put(key, value)
    }
}

/**
 * Returns a new map containing all key-value pairs from the given list of pairs.
 *
 * The returned map preserves the entry iteration order of the original list.
 * If any of two pairs would have the same key the last one gets added to the map.
 */
public fun <K, V> ArrayList<Pair<K, V>>.toMap(): Map<K, V> =
    when (size) {
        0 -> emptyMap()
        // A single pair goes through mapOf, which still builds a LinkedHashMap.
        1 -> mapOf(this[0])
        else -> {
            // Sized for every pair, so duplicate keys only leave spare capacity.
            val result = LinkedHashMap<K, V>(mapCapacity(size))
            for ((key, value) in this) {
                result.put(key, value)
            }
            result
        }
    }

/**
 * Returns a new read-only map containing all key-value pairs from the original map.
 *
 * The returned map preserves the entry iteration order of the original map.
 */
public fun <K, V> Map<out K, V>.toMap(): Map<K, V> =
    when (size) {
        0 -> emptyMap()
        // singletonMap is immutable, so the result cannot be cast back and changed.
        1 -> with(entries.iterator().next()) { Collections.singletonMap(key, value) }
        else -> LinkedHashMap<K, V>(this)
    }

/**
 * Returns a new [LinkedHashMap] populated with all the entries of this map.
 */
public fun <K, V> Map<out K, V>.toMutableMap(): LinkedHashMap<K, V> = LinkedHashMap(this)
