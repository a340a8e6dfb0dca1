/*
 * Gives value semantics to a holder of one default TransformFn, with past and future fixed at 0,
 * so equals, hashCode and toString vary only with transformFn.
 */
package unnamed

// The flags argument is ignored; past and future are always 0.
class MetadataTransform(@Suppress("UNUSED_PARAMETER") flags: Int) {

    private val transformFn: TransformFn = DefaultTransformFn()

    interface TransformFn

    override fun hashCode(): Int {
        val pastFutureHash = HashCombiner.combine(0, 0.hashCode() * 31, 31)
        return transformFn.hashCode() + pastFutureHash
    }

    /**
     * Two instances are equal exactly when their transformFn values are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MetadataTransform -> false
            transformFn != other.transformFn -> false
            else -> true
        }
    }

    override fun toString(): String {
        return "MetadataTransform(" +
                "past=0" +
                ", future=0" +
                ", transformFn=" +
                "$transformFn)"
    }
}
