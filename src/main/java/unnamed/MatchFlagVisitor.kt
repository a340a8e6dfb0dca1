/*
 * Flags whether any set call receives the target object.
 */
package unnamed

class MatchFlagVisitor(
    private val target: rja
) : SemanticsPropertyReceiver {

    var found = false

    override fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        // This is an identity check, so an equal copy does not match.
        if (value === target) {
            found = true
        }
    }
}
