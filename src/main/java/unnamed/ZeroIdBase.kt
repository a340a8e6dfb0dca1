package unnamed

/**
 * Every instance gets 0 from the base, whichever constructor is used.
 */
open class ZeroIdBase : ValueUtils {

    constructor() : super(0)

    // The argument is ignored; the base always receives 0
    constructor(value: Int) : super(0)
}
