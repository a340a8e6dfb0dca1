/*
 * Treats two keys as equal only when both hold the same equivalence, that equivalence judges their
 * key strings equal, and their tags are equal; the hash combines all three.
 */
package unnamed

class CacheKey(
    val key: String,
    val equivalence: ModelEqualityDelegate,
    val tag: ImageLoader,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CacheKey) {
            if (equivalence == other.equivalence && equivalence.areEqual(key, other.key) && tag == other.tag) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = equivalence.hashCode() * 31
        result = (equivalence.hashOf(key) + result) * 31
        return tag.hashCode() + result
    }
}
