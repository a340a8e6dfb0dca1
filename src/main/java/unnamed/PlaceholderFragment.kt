package unnamed

/**
 * Only supplies fragment_placeholder to BaseFragment and adds no behaviour of its own. Open so other
 * fragments can subclass it.
 */
open class PlaceholderFragment : BaseFragment(R.layout.fragment_placeholder)
