/*
 * Presents a wrapped serial descriptor in its nullable form: the name gains a trailing '?',
 * isNullable is always true, and every other member forwards to the delegate. Element names are
 * built once from the delegate at construction and exposed as keys through KeyProvider.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

internal class NullableSerialDescriptor(val delegate: SerialDescriptor) : SerialDescriptor,
    KeyProvider {
    override val serialName: String = delegate.serialName + '?'
    val elementNames: Set<String> = toSet(delegate)

    override fun keys(): Set<String> {
        return elementNames
    }

    override val isNullable: Boolean get() = true
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    override val kind: SerialKind get() = delegate.kind
    override val elementsCount: Int get() = delegate.elementsCount
    override fun getElementName(index: Int): String = delegate.getElementName(index)
    override fun getElementAnnotations(index: Int): List<Annotation> =
        delegate.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        delegate.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)
    override val annotations: List<Annotation>
        get() = delegate.annotations
    override val isInline: Boolean
        get() = delegate.isInline

    /**
     * Equality depends only on the delegate, so two wrappers of equal descriptors are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is NullableSerialDescriptor && this.delegate == other.delegate
    }

    override fun hashCode(): Int {
        // Scaling by 31 keeps equal wrappers hashing alike while usually separating a wrapper's
        // hash from its bare delegate's.
        return delegate.hashCode() * 31
    }

    override fun toString(): String {
        return "$delegate?"
    }
}
