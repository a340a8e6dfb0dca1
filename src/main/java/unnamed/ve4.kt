package unnamed

/**
 * Focus state of a single component.
 */
enum class ve4 : ue4 {
    Active,

    ActiveParent,

    Captured,

    /**
     * These whens have no else branch, so a new state forces each property below to handle it.
     */
    Inactive;

    /**
     * Returns true if a component has focus, i.e. the component is [Active],
     * [ActiveParent] or [Captured].
     */
    override val hasFocus: Boolean
        get() = when (this) {
            // ActiveParent counts for hasFocus but not isFocused. Captured is the only state true
            // for all three.
            Active, ActiveParent, Captured -> true
            Inactive -> false
        }

    /**
     * Returns true if a component is either [Active] or [Captured].
     */
    override val isFocused: Boolean
        get() = when (this) {
            Active, Captured -> true
            ActiveParent, Inactive -> false
        }

    /**
     * Returns true if the focus state is [Captured].
     */
    override val isCaptured: Boolean
        get() = when (this) {
            Captured -> true
            Active, ActiveParent, Inactive -> false
        }
}
