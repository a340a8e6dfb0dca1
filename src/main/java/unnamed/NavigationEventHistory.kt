/*
 * Pairs a history list with a cursor into it, and checks the pair when it is built.
 */
package unnamed

data class NavigationEventHistory(
    val currentIndex: Int, // Should be -1 if empty
    val mergedHistory: List<HistoryEntry>,
) {
    /**
     * For example, three entries accept an index from 0 to 2, and an empty list accepts only -1,
     * so building it with 0 and an empty list throws IllegalArgumentException.
     */
    init {
        require(
            mergedHistory.isEmpty() && currentIndex == -1 ||
                currentIndex in mergedHistory.indices,
        ) {
            "Invalid 'NavigationEventHistory' state: " +
                " 'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). " +
                "Received: currentIndex = '$currentIndex', bounds = '${mergedHistory.indices}'."
        }
    }

    constructor() : this(-1, emptyList())
}
