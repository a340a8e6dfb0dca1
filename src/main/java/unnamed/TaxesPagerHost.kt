package unnamed

/** What the taxes pager's pages ask of the pager: load again, or refresh the shown page. */
interface TaxesPagerHost {
    fun retry()

    fun refreshCurrentTab()
}
