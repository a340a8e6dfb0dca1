/*
 * An open ReusableHolder subclass with no members of its own, left for further subclassing.
 */
package unnamed

open class EmptyFragmentBase : ReusableHolder()
