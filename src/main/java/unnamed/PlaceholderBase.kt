package unnamed

/**
 * Open so other fragments can subclass it; adds nothing to EmptyView.
 */
open class PlaceholderFragment : EmptyView()
