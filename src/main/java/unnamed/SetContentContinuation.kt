/*
 * Runs the event loop of the composition's owner and returns once run() returns.
 */
package unnamed

internal suspend fun setContentContinuation(composition: WrappedComposition): Unit {
  composition.owner.eventLoop.run()
}
