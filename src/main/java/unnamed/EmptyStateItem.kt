package unnamed

/**
 * The placeholder row a list shows until its first data arrives (the fines list, the toll roads
 * list); the list's delegate for it draws the empty state.
 */
object EmptyStateItem
