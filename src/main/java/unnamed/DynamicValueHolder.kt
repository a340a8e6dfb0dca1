/*
 * Reads the wrapped provider on every call and ignores the placement state it is given.
 */
package unnamed

data class DynamicValueHolder<T>(
    val state: ValueProvider<T>
) : ValueHolder6<T> {
    override fun getValue(placementState: ImmutableMap2): T =
        state.getValue()
}
