package unnamed

/**
 * The button that opens the fine's dispute page (url). isShown is true once the user has opened it
 * ("pref_dispute_button_shown").
 */
data class DisputeVo(
    val isShown: Boolean,
    val url: String,
)
