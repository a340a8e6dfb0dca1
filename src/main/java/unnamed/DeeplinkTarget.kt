/*
 * Maps each destination to a view tag and an action string; the first four carry an app-scheme or
 * web link as their action.
 */
package unnamed

enum class DeeplinkTarget(val viewTag: String, val action: String) {
    FINES("tag_fines_view", "exampleapp://app/finelist"),
    ADD_INN("tag_add_inn_view", "exampleapp://app/profile/add_inn"),
    ADD_DL("tag_add_dl_view", "exampleapp://app/profile/add_dl"),
    REGISTRATION_OSAGO("tag_registration_osago_view", "https://osago.example"),
    /**
     * The last four entries share the same root tag and the same no-deeplink action, so neither
     * the tag nor the action tells them apart; only the constant does.
     */
    SERVICES("root_item_in_viewobject", "root_item_in_viewobject_without_deeplink"),
    NEW_PROFILE("root_item_in_viewobject", "root_item_in_viewobject_without_deeplink"),
    INSURANCE("root_item_in_viewobject", "root_item_in_viewobject_without_deeplink"),
    FINANCE("root_item_in_viewobject", "root_item_in_viewobject_without_deeplink")
}
