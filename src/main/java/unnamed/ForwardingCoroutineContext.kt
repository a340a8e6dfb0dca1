/*
 * Wraps a CoroutineContext and forwards element lookup, folding, equality and hashing to it. plus
 * and minusKey work out the new context on the delegate and pass it to wrapContext. Subclasses can
 * therefore rewrap every derived context, and because all overrides are final they cannot change
 * how calls are forwarded.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class ForwardingCoroutineContext(val delegate: CoroutineContext): CoroutineContext {
  abstract fun wrapContext(fc: ForwardingCoroutineContext, delegate: CoroutineContext): WrappedCoroutineContext

  final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
    return delegate[key]
  }

  final override fun plus(context: CoroutineContext): CoroutineContext {
    return wrapContext(this, delegate.plus(context))
  }

  final override fun equals(other: Any?): Boolean {
    return delegate.equals(other)
  }

  final override fun hashCode(): Int {
    return delegate.hashCode()
  }

  final override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
    return delegate.fold(initial, operation)
  }

  final override fun toString(): String {
    return "ForwardingCoroutineContext(delegate=$delegate)"
  }

  final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
    return wrapContext(this, delegate.minusKey(key))
  }
}
