package unnamed

/**
 * ViewObject для отображения действия.
 */
data class ActionVO(val actionTitle: String)
