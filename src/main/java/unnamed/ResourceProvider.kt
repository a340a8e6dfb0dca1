package unnamed

/**
 * Strings and formats from the app's resources, for presenters that hold no Context.
 */
interface ResourceProvider : ResourceFormatter
