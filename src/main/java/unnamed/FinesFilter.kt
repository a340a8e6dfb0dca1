package unnamed

/**
 * Which fines a tab of the fines tab lists: all of them, or those of one document (a car, a
 * driver's licence, an INN), named by the tab's document id.
 */
data class FinesFilter(val type: Type, val documentId: Long) {

    enum class Type { ALL, CAR, DL, INN }
}
