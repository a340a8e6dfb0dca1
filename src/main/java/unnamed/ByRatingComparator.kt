/*
 * Orders NodeState entries by ascending item rating, falling back to comparing their order()
 * values when two ratings are equal.
 */
package unnamed

class ByRatingComparator : Comparator<NodeState> {

    override fun compare(
        first: NodeState,
        second: NodeState
    ): Int {
        val rating1 = first.item.params.rating
        val rating2 = second.item.params.rating

        return if (rating1 == rating2) {
            first.order().compareTo(second.order())
        } else {
            rating1.compareTo(rating2)
        }
    }
}
