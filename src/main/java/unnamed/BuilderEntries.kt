/*
 * A mutable set view over a MapBuilder's entries. Size, membership, removal, clearing and
 * iteration all go to the backing builder, while adding entries is refused with
 * UnsupportedOperationException.
 */
package unnamed

import kotlin.collections.builders.MapBuilder

internal class BuilderEntries<K, V>(val backing: MapBuilder<K, V>) :
    MapEntrySet<K, V>(0) {

    override val size: Int get() = backing.i

    override fun containsEntry(element: Map.Entry<K, V>): Boolean {
        val index = backing.g(element.key)
        // An entry counts only when backing.g gives a non-negative index for its key and backing.b
        // at that index equals the entry's value. A matching key with a different value gives
        // false.
        return if (index >= 0) backing.b!![index] == element.value else false
    }

    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean = backing.e(elements)

    override fun removeEntry(element: Map.Entry<K, V>): Boolean {
        // Each mutating method here calls backing.c() before doing anything else, so it runs even
        // when nothing ends up removed.
        backing.c()
        val index = backing.g(element.key)
        if (index < 0 || backing.b!![index] != element.value) return false
        // backing.m is reached only after both the key and the value have matched at this index.
        backing.m(index)
        return true
    }

    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.c()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.c()
        return super.removeAll(elements)
    }

    override fun add(element: Map.Entry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean = throw UnsupportedOperationException()

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun clear() = backing.clear()

    override fun iterator(): MutableIterator<Map.Entry<K, V>> = MapBuilder.b(backing)
}
