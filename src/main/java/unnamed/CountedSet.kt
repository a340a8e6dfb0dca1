package unnamed

import java.util.AbstractSet

/**
 * Множество, размер которого задают наследники.
 */
abstract class CountedSet<E> : AbstractSet<E>(), Set<E> {

    /**
     * Subclasses supply the size along with the iterator that AbstractSet requires.
     */
    abstract override val size: Int
}
