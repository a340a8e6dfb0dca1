/*
 * Lists the reasons a dispute can give, each paired with a string key that stays stable if the
 * constant is renamed.
 */
package unnamed

/**
 * Each key is the constant name in lower camel case, for example NO_PHOTOS becomes noPhotos.
 */
enum class DisputeReason(val key: String) {
    INCORRECT_ARTICLE("incorrectArticle"),
    INCORRECT_AMOUNT("incorrectAmount"),
    NO_DISCOUNT("noDiscount"),
    INCORRECT_OFFENCE_DATE("incorrectOffenceDate"),
    NO_PHOTOS("noPhotos"),
    INCORRECT_COORDINATES("incorrectCoordinates"),
    FINE_WAS_PAID("fineWasPaid"),
    NOT_MINE_FINE("notMineFine"),
    OTHER("other"),
    NOT_ENOUGH_DATA("notEnoughData"),
    MESSAGE("message"),
    NO_DEBT("noDebt"),
    INCORRECT_PARTIAL_PAYMENT("incorrectPartialPayment"),
    INCORRECT_HISTORY("incorrectHistory"),
    DEBT_WAS_PAID("debtWasPaid"),
    NOT_MINE_DEBT("notMineDebt"),
    INCORRECT_ORDER_INFORMATION("incorrectOrderInformation"),
}
