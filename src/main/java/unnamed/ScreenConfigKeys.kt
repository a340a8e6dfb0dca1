package unnamed

/**
 * The text ids (ScreenConfig texts) that screens read from the map ScreenConfigPresenter hands to
 * setTextFields.
 */
class ScreenConfigKeys private constructor() {

    /** The add INN screen's title. */
    val addInnTitle = "add_inn_title"

    companion object {
        private val keys = ScreenConfigKeys()

        fun keys(): ScreenConfigKeys = keys
    }
}
