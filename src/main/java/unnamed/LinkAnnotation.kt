/*
 * Sealed link targets: Url holds an address and Clickable holds a tag, each with an optional b.
 * Equality compares both fields, and toString leaves b out.
 */
package unnamed

sealed class LinkAnnotation : k30.a {
    class Url(
        val url: String,
        val b: rtb?,
    ) : LinkAnnotation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Url) return false
            if (url != other.url) return false
            if (b != other.b) return false
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            // A null b counts as 0, so the result is 31*(31*hash(url)+0). The last multiply by 31
            // keeps equal objects hashing equally.
            result = 31 * result + (b?.hashCode() ?: 0)
            return 31 * result
        }

        override fun toString(): String = "LinkAnnotation.Url(url=$url)"
    }

    class Clickable(
        val tag: String,
        val b: rtb?,
    ) : LinkAnnotation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Clickable) return false
            if (tag != other.tag) return false
            if (b != other.b) return false
            return true
        }

        override fun hashCode(): Int {
            var result = tag.hashCode()
            result = 31 * result + (b?.hashCode() ?: 0)
            return 31 * result
        }

        override fun toString(): String = "LinkAnnotation.Clickable(tag=$tag)"
    }
}
