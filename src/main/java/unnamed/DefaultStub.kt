package unnamed

open class DefaultStub : MapUtilsKt {
    /**
     * This builds the same base as the Int constructor.
     */
    constructor() : super(0)

    // The argument is ignored; the base is always built with 0.
    constructor(value: Int) : super(0)
}
