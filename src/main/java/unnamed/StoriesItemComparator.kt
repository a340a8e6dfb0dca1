package unnamed

/**
 * Orders the stories of a block: stories marked "last" go after all others, and within each part
 * the stories not yet opened come before the opened ones. Otherwise the order is kept.
 */
class StoriesItemComparator : Comparator<StoriesItem> {
    override fun compare(a: StoriesItem, b: StoriesItem): Int =
        compareValuesBy(a, b, { it.isLast }, { it.hasOpenedTime })
}
