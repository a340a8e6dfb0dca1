package unnamed

/**
 * Flags of the add-tax-documents arguments.
 */
interface AddTaxDocsFlags {
    /** True when the add screens replace each other instead of stacking. */
    val isAlternateReplaceMethodSet: Boolean
}
