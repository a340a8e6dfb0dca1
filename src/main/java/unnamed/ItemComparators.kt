/*
 * Orders NodeState by order and breaks ties by hashCode. Items with the same order and hash
 * compare equal.
 */
package unnamed

val itemComparator: Comparator<NodeState> =
    Comparator { lhs, rhs ->
        when (
            val comparison = lhs.order.compareTo(rhs.order)
        ) {
            0 -> lhs.hashCode().compareTo(rhs.hashCode())
            else -> comparison
        }
    }
