package unnamed

/**
 * The kind of debt a details screen shows: a traffic fine or an order (a debt found by its UIN).
 * value is the "type" a deep link names it by.
 */
enum class DebtKind(val value: String) {
    FINE("fine"),
    ORDER("order"),
}
