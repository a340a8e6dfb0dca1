package ru.syredex.android.feed.tooltips

import unnamed.DeeplinkTarget

/**
 * The feed's tooltips, in the order they are walked through. [viewTag] is the tag of the view each
 * one points at (FeedFragment finds its anchor with findViewWithTag): the tag the feed's holders
 * set on a row whose action is the [DeeplinkTarget]'s.
 */
enum class TooltipType(val viewTag: String) {
    FINES(DeeplinkTarget.FINES.viewTag),
    ADD_INN(DeeplinkTarget.ADD_INN.viewTag),
    ADD_DL(DeeplinkTarget.ADD_DL.viewTag),
    REGISTRATION_OSAGO(DeeplinkTarget.REGISTRATION_OSAGO.viewTag),
    SERVICES(DeeplinkTarget.SERVICES.viewTag)
}
