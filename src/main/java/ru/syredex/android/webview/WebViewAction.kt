/*
 * Maps the action strings a web page sends to named constants, each keeping its exact string in
 * value. Incoming strings are turned into constants by fromValue, which scans entries in
 * declaration order and compares the strings exactly, with no trimming and with case mattering.
 */
package ru.syredex.android.webview

enum class WebViewAction(val value: String) {
    ACTION_OPEN_FINES_REGISTRATION(value = "action_open_fines"),
    ACTION_OPEN_TAXES_REGISTRATION(value = "action_open_taxes"),
    ACTION_OPEN_MAIN(value = "action_open_main"),
    ACTION_NEXT_SCREEN(value = "action_next_screen"),
    ACTION_ARE_NOTIFICATIONS_ENABLED(value = "action_are_notifications_enabled"),
    ACTION_GET_HIBERNATION_MODE_STATUS(value = "action_get_hibernation_mode_status"),
    ACTION_GET_AND_SEND_NOTIFICATION_TOKEN(value = "action_get_and_send_notification_token"),
    ACTION_GET_SBP_BANKS(value = "action_get_sbp_banks"),
    ACTION_CALENDAR_ACCESS_STATUS(value = "action_calendar_access_status"),
    ACTION_CALENDAR_ACCESS_REQUEST(value = "action_calendar_access_request"),
    ACTION_CALENDARS_LIST(value = "action_calendars_list"),
    ACTION_CALENDARS_ADD_EVENT(value = "action_calendars_add_event"),
    ACTION_CALENDARS_DELETE_EVENT(value = "action_calendars_delete_event"),
    ACTION_CALENDARS_GET_EVENTS(value = "action_calendars_get_events"),
    ACTION_TERMS_OF_USE_IS_ACCEPTED(value = "action_terms_of_use_is_accepted"),
    ACTION_GET_APP_INFO(value = "action_get_app_info"),
    ACTION_GET_ANALYTIC_TRACKING_EXT_INFO(value = "action_get_analytic_tracking_ext_info"),
    ACTION_ANALYTIC_TRACKING_SEND_EVENT(value = "action_analytic_tracking_send_event"),
    ACTION_ENABLE_SWIPE_REFRESH(value = "action_enable_swipe_refresh"),
    ACTION_GET_FEATURES(value = "action_get_features"),
    ACTION_NAVIGATION_SET_ANCHOR(value = "action_navigation_set_anchor"),
    ACTION_NAVIGATION_SHOW_TOP_BAR(value = "action_navigation_show_top_bar"),
    ACTION_NAVIGATION_HIDE_TOP_BAR(value = "action_navigation_hide_top_bar"),
    EVENT_LOADED(value = "event_loaded"),
    /**
     * Returned by fromValue for any string that matches no other entry, so callers can branch on
     * it instead of handling null.
     */
    UNKNOWN(value = "");

    companion object {
        /**
         * Compares against value, not the constant's name: fromValue("action_open_main") gives
         * ACTION_OPEN_MAIN, but fromValue("ACTION_OPEN_MAIN") finds no match and gives UNKNOWN.
         */
        fun fromValue(value: String) = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
