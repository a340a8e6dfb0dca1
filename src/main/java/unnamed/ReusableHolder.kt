/*
 * Open holder that adds nothing of its own to ReusableHolderBase.
 */
package unnamed

open class ReusableHolder : ReusableHolderBase()
