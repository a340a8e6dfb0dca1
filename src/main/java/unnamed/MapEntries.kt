/*
 * Turns a map's entries into a list of key-value pairs in the map's iteration order.
 */
package unnamed

open class MapEntries : MapsBase(0) {

    companion object {

        @JvmStatic
        fun <K, V> toPairList(map: Map<out K, V>): List<Pair<K, V>> {
            val size = map.size
            if (size == 0) {
                return emptyList()
            }

            val iterator = map.entries.iterator()
            if (!iterator.hasNext()) {
                return emptyList()
            }

            val firstEntry = iterator.next()
            // A single entry becomes a one-element list. Two or more entries go into an ArrayList
            // presized to the map size, so {a=1, b=2} gives [(a, 1), (b, 2)].
            if (!iterator.hasNext()) {
                return listOf(firstEntry.key to firstEntry.value)
            }

            val pairsList = ArrayList<Pair<K, V>>(size)
            pairsList.add(firstEntry.key to firstEntry.value)
            do {
                val next = iterator.next()
                pairsList.add(next.key to next.value)
            } while (iterator.hasNext())
            return pairsList
        }
    }
}
