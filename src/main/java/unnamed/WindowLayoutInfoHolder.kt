/*
 * Wraps a list of display features as a value: equality and hashing come from the list, and the
 * text form lists the features inside a fixed frame.
 */
package unnamed

class WindowLayoutInfoHolder(val displayFeatures: List<DisplayFeatureItem>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is compared, so an instance of a subclass never equals a plain holder.
        if (other == null || WindowLayoutInfoHolder::class.java != other.javaClass) return false
        other as WindowLayoutInfoHolder
        return this.displayFeatures == other.displayFeatures
    }

    override fun hashCode(): Int {
        return this.displayFeatures.hashCode()
    }

    override fun toString(): String {
        return displayFeatures.joinToString(
            separator = ", ",
            prefix = "WindowLayoutInfo{ DisplayFeatures[",
            postfix = "] }"
        )
    }
}
