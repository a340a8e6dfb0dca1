/*
 * Describes a render state by position, length and provider. It creates a RenderStateImpl on first
 * use, and after that copies its values into the existing state rather than replacing it.
 */
package unnamed

class RenderStateNode(
    val position: RenderPosition?,
    val length: RenderLength?,
    val provider: RenderProvider,
) : NodeHolder<RenderStateImpl>() {

    override fun newState(): RenderStateImpl {
        return RenderStateImpl(position, length, provider)
    }

    // Invalidates the state when a value or the provider's class has changed.
    override fun updateState(state: RenderStateImpl) {
        val samePos = state.position == position
        state.position = position
        // changed is true when length or position differs; e.g. same position with a new length
        // gives true.
        val changed = if (state.length != length) true else !samePos
        state.length = length
        // A new provider of the same class only swaps the reference and does not trigger
        // invalidate on its own.
        if (state.provider.javaClass != provider.javaClass || changed) {
            state.invalidate()
        }
        state.provider = provider
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderStateNode) return false
        // Providers are compared by identity, so nodes holding equal but distinct providers are
        // unequal.
        return position == other.position && length == other.length && provider === other.provider
    }

    override fun hashCode(): Int {
        var result = position?.hashCode() ?: 0
        result = 31 * result + (length?.hashCode() ?: 0)
        result = 31 * 31 * result + provider.hashCode()
        return result
    }
}
