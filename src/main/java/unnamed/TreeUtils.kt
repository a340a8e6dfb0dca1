package unnamed

val comparator = IndexComparator()

/**
 * Items must be sorted by position. This removes every item whose position is in [startInclusive,
 * endExclusive).
 */
fun ArrayList<PositionedItem>.removeRange(startInclusive: Int, endExclusive: Int) {
    var position = binarySearch(startInclusive, this)
    // A negative result encodes the insertion point. For example, -3 becomes 2.
    if (position < 0) { position = -(position + 1) }

    // removeAt shifts the later items down, so the index stays put.
    while (position < size && this[position].position < endExclusive) {
        removeAt(position)
    }
}

fun GroupReader.collectLeaves(destination: ArrayList<Any?>, group: Int) {
    if (isLeaf(group)) {
        destination.add(dataAt(group))
    } else {
        val groups = groups
        // The group's size counts its own slot, so its children start at group + 1.
        val end = group + groups.groupSize(group)
        var position = group + 1

        while (position < end) {
            collectLeaves(destination, position)
            // groups take five ints apiece; the one at offset 3 is the step to the next group
            position += groups[position * 5 + 3]
        }
    }
}

fun binarySearch(target: Int, items: List<PositionedItem>): Int {
    var low = 0
    var high = items.size - 1

    while (low <= high) {
        // ushr keeps the midpoint correct even when low + high overflows Int.
        val mid = (low + high).ushr(1) // compute mid point.
        val midVal = items[mid].position
        val cmp = midVal.compareTo(target)
        when {
            cmp < 0 -> low = mid + 1 // target is in the upper part.
            cmp > 0 -> high = mid - 1 // target is in the lower half.
            else -> return mid // target found.
        }
    }
    // For example, low = 2 gives -3. Callers recover 2 as -(result + 1).
    return -(low + 1) // target not found.
}
