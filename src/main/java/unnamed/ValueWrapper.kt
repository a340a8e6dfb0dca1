/*
 * Wraps a MapEntryBase so that equality and hashing follow the wrapped value.
 */
package unnamed

class ValueWrapper(val value: MapEntryBase) : ValueContainer {

    override fun equals(other: Any?): Boolean =
        other is ValueWrapper && value == other.value

    override fun hashCode(): Int = value.hashCode() * 31
}
