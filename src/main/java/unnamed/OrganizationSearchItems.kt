package unnamed

/**
 * The title row above the organizations found.
 */
object SearchHeaderVo

/**
 * The row shown when the search failed on the server's side; it leads to support.
 */
object ErrorNone

/**
 * The row shown while nothing has been searched yet or a search runs.
 */
object LoadingItem

/**
 * The list with head in front: prependItem(h, listOf(a, b)) is [h, a, b].
 */
fun <T> prependItem(head: T, items: List<T>): List<T> = listOf(head) + items
