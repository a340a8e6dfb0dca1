package unnamed

/**
 * A feed item that carries the analytics event reported when it is shown or clicked.
 */
interface HasEvent : ViewObject {
    val event: String?
}
