package unnamed

/**
 * Flags of the add-tax-documents arguments.
 */
interface AddTaxDocsFlags {
    /** True when the add screens replace each other instead of stacking. */
    val isAlternateReplaceMethodSet: Boolean

    /** True for a screen that is its host's root and adds the screens it opens itself. */
    fun isRootScreen(): Boolean = false
}
