/*
 * Abstract base declaring emit and foldSequence, each taking a continuation argument.
 */
package unnamed

abstract class SuspendIterableCollector<T> {

    abstract fun emit(
        value: Any?,
        continuation: uo9,
    ): cd2

    abstract fun foldSequence(
        iterator: Iterator<*>,
        continuation: knc,
    ): Any?
}
