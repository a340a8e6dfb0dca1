/*
 * Open subclass of Base that always passes 0 to its constructor.
 */
package unnamed

open class DefaultBase() : Base(0)
