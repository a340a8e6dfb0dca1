/*
 * Supplies a pluggable equality and hash pair for image models. The default instance treats two
 * ImageRequest2 values as equal when context, uri, transform, cacheKey, width and height match,
 * and falls back to ordinary equals and hashCode for anything else.
 */
package unnamed

interface AsyncImageModelEqualityDelegate {

    fun a(left: Any?, right: Any?): Boolean
    fun b(data: Any?): Int

    companion object {
        val a: AsyncImageModelEqualityDelegate = object : AsyncImageModelEqualityDelegate {
            override fun a(left: Any?, right: Any?): Boolean {
                return this === right || if (left is ImageRequest2 && right is ImageRequest2) {
                    left.context == right.context &&
                        left.uri == right.uri &&
                        left.transform == right.transform &&
                        left.cacheKey == right.cacheKey &&
                        left.width === right.width &&
                        left.height === right.height
                } else {
                    left == right
                }
            }

            // Hashes the same six fields the equality check uses, folded with multiplier 31 (961
            // is 31 squared), so requests with matching fields get the same hash; null hashes to
            // 0.
            override fun b(data: Any?): Int {
                return when (data) {
                    is ImageRequest2 -> {
                        var result = 31 * (961 * (961 * (31 * data.context.hashCode() +
                            data.uri.hashCode()) +
                            data.transform.hashCode()) +
                            data.cacheKey.hashCode()) +
                            data.width.hashCode()
                        31 * result + data.height.hashCode()
                    }
                    else -> data?.hashCode() ?: 0
                }
            }

            override fun toString(): String {
                return "AsyncImageModelEqualityDelegate.Default"
            }
        }
    }
}
