package ru.syredex.android.feed.tooltips

/**
 * The feed's tooltips, in the order they are walked through. [viewTag] is the tag of the view each
 * one points at (FeedFragment finds its anchor with findViewWithTag).
 */
enum class TooltipType(val viewTag: String) {
    FINES("tooltip_fines"),
    ADD_INN("tooltip_add_inn"),
    ADD_DL("tooltip_add_dl"),
    REGISTRATION_OSAGO("tooltip_registration_osago"),
    SERVICES("tooltip_services")
}
