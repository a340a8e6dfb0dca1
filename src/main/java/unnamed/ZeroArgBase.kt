package unnamed

/**
 * Whichever constructor is used, the base receives 0.
 */
open class ZeroArgBase : ZeroArg {
    constructor() : super(0)

    // The value is ignored; the base is always built with 0
    constructor(value: Int) : super(0)
}
