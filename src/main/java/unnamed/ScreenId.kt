/*
 * Lists screen identifiers, each paired with a fixed string value. Code that matches text against
 * these must compare it with value rather than with the constant's name, because the two do not
 * always match.
 */
package unnamed

/**
 * value is lowercase snake case. For most constants it is the name without SCREEN_ID_, lowercased,
 * but not for all of them.
 */
enum class ScreenId(val value: String) {
    SCREEN_ID_ADD_TAX_DOCS("add_tax_docs"),
    SCREEN_ID_TAX_DETAILS("tax_details"),
    SCREEN_ID_TAX_LIST("tax_list"),
    /**
     * The value adds _code, so it differs from the lowercased name.
     */
    SCREEN_ID_SCAN_QR("scan_qr_code"),
    SCREEN_ID_WIDGET_LIST("widget_list"),
    SCREEN_ID_PAYMENT_SUCCESS("payment_success"),
    SCREEN_ID_PAYMENT_PRE_SUCCESS("payment_pre_success"),
    SCREEN_ID_PAYMENT_ERROR("payment_error"),
    SCREEN_ID_PREPAY("prepay"),
    SCREEN_ID_PREPAY_FOR_TAXES("prepay_for_taxes"),
    /**
     * The value says toll_roads where the name says ROADS, so the value cannot be derived from the
     * name.
     */
    SCREEN_ID_PREPAY_FOR_ROADS("prepay_for_toll_roads"),
    SCREEN_ID_PAY_BY_UIN("pay_by_uin"),
    SCREEN_ID_PHOTOS("photos"),
    SCREEN_ID_MAP("map"),
    SCREEN_ID_SHARE("share"),
    SCREEN_ID_PROFILE_DOCUMENT("profile_document"),
    SCREEN_ID_DOCUMENTS("documents"),
    SCREEN_ID_USER_NOTIFICATIONS("user_notifications"),
    SCREEN_ID_APP_NOTIFICATION_SETTINGS("app_notification_settings"),
    SCREEN_ID_APP_HIBERNATION_SETTINGS("app_hibernation_settings"),
    SCREEN_ID_APP_SYSTEM_SETTINGS("app_system_settings"),
    SCREEN_ID_PAYMENT_CARD("payment_card"),
    SCREEN_ID_PAYMENT_SBP("payment_sbp"),
    SCREEN_ID_SELECT_SBP("select_sbp"),
    SCREEN_ID_PAYMENT_DIRECT("payment_direct"),

    //Веб-вью
    SCREEN_ID_WEBVIEW("webview"),
    SCREEN_ID_FULLSCREEN_WEBVIEW("fullscreen_webview"),

    SCREEN_ID_FINES_REGISTRATION("fines_registration"),
    SCREEN_ID_ADD_DRIVER_LICENSE("add_driver_license"),
    SCREEN_ID_ADD_ORGANIZATION("add_organization"),
    SCREEN_ID_ADD_CAR("add_car"),
    SCREEN_ID_ADD_STS("add_sts"),

    SCREEN_ID_FINE_LIST("fine_list"),
    SCREEN_ID_RECEIPT("receipt"),
    SCREEN_ID_FINE_DETAILS("fine_details"),
    /**
     * This value also carries a toll_ prefix that the name lacks.
     */
    SCREEN_ID_ROAD_DETAILS("toll_road_details"),
    SCREEN_ID_MOVE_TO_PAID("move_to_paid"),

    SCREEN_ID_OTHER_HELPS("other_helps"),
    /**
     * The value user_profile does not follow the name PROFILE_MENU.
     */
    SCREEN_ID_PROFILE_MENU("user_profile"),
    SCREEN_ID_CALENDAR("calendar"),
    SCREEN_ID_SERVICES("services"),
    SCREEN_ID_SERVICE("service"),
    SCREEN_ID_INSURANCE("insurance")
}
