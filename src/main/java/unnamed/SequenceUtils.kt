/*
 * Sequence helpers that walk a sequence once through its iterator. toList and toSet return the
 * shared empty or single-element collections for zero or one element, and only allocate an
 * ArrayList or a first-seen-ordered, deduplicating LinkedHashSet for two or more.
 */
package unnamed

fun Sequence<*>.joinToString(separator: String): String {
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    for (element in this) {
        // The separator goes only between elements: three elements give two separators, and an
        // empty sequence gives an empty string.
        if (++count > 1) {
            builder.append(separator)
        }
        appendItem(builder, element, null)
    }
    builder.append("")
    return builder.toString()
}

fun <T> Sequence<T>.toList(): List<T> {
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return emptyList()
    }
    val first = iterator.next()
    if (!iterator.hasNext()) {
        return listOf(first)
    }
    val list = ArrayList<T>()
    list.add(first)
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list
}

fun ElementSequence.toSet(): Set<Any?> {
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return emptySet()
    }
    val first = iterator.next()
    if (!iterator.hasNext()) {
        return setOf(first)
    }
    val set = LinkedHashSet<Any?>()
    set.add(first)
    while (iterator.hasNext()) {
        set.add(iterator.next())
    }
    return set
}
