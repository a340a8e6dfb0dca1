/*
 * Open base class with two empty constructors; the Int argument is ignored.
 */
package unnamed

open class DefaultConstructorHolder {
    constructor()

    constructor(i: Int)
}
