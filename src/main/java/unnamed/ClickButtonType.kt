package unnamed

/**
 * Which button closed the extra-service remove dialog: keep the service, or refuse it.
 */
enum class ClickButtonType {
    NOT_REFUSE_CLICK,
    REFUSE_CLICK,
}
