/*
 * Abstract base for task futures that adds nothing to BaseFuture's behaviour.
 */
package unnamed;

public abstract class AbstractTaskFuture<V> extends BaseFuture<V> {}
