package unnamed

/** A page of the taxes pager (the taxes list of one document) that can load its taxes again. */
interface TaxesTabView {
    fun refresh()
}
