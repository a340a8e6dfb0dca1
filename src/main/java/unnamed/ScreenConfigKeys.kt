package unnamed

/**
 * The text ids that the add-tax-documents screen config (SCREEN_ID_ADD_TAX_DOCS) may set for the
 * add screens; a screen keeps its layout's text when the config has none under its id.
 */
object ScreenConfigKeys {

    fun keys() = Keys

    object Keys {
        /** The INN screen's title (AddInnFragment). */
        val addInnTitle = "add_inn_title"
    }
}
