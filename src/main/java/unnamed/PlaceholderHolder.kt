/*
 * An open class with a no-argument constructor and one taking an Int; neither keeps any state.
 */
package unnamed

open class PlaceholderHolder {

    constructor()

    constructor(value: Int)
}
