package unnamed

/**
 * The base always starts from zero, whichever constructor is used.
 */
open class ZeroInitWrapper : ZeroInitWrapperBase {
    constructor() : super(0)

    // The argument is ignored; the base is always created with zero.
    constructor(@Suppress("UNUSED_PARAMETER") value: Int) : super(0)
}
