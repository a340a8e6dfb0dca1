package unnamed

/**
 * A list item that shows a link; lists register their link delegate under this type.
 */
interface LinkItem
