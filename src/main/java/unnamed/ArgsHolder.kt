package unnamed

/**
 * A screen or presenter that keeps its arguments; see ArgsHolder2 for the plain holder.
 */
interface ArgsHolder<T> {
    var args: T
}
