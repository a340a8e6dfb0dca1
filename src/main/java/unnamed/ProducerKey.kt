/*
 * Identifies a state by its owner and key, and both creating and updating the state copy the
 * current owner and size block into it.
 */
package unnamed

internal class ProducerKey(
    private val owner: Axis,
    private val block: (PackedSize, LayoutDirection) -> SizeResult,
    private val key: Any
) : StateKeyBase() {

    override fun createState() = ProducerState().also { s ->
        s.owner = owner
        s.block = block
    }

    override fun updateState(state: State) {
        (state as ProducerState).let { s ->
            s.owner = owner
            s.block = block
        }
    }

    /**
     * Two keys are equal when they have the same owner instance and equal keys, even if their
     * blocks differ.
     */
    override fun hashCode(): Int =
        (owner.hashCode() * 31 + false.hashCode()) * 31 + key.hashCode()

    override fun equals(other: Any?): Boolean = this === other || other != null &&
            other::class.java == ProducerKey::class.java &&
            owner === (other as ProducerKey).owner &&
            key == (other).key
}
