package unnamed

/**
 * Set by a calendar query once the content resolver answered, which it does only when calendar
 * access is granted.
 */
class CalendarResultHolder {
    @JvmField
    var isAccessGranted: Boolean = false
}
