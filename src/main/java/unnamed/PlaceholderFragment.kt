package unnamed

/**
 * Only supplies fragment_placeholder to BaseFragment and adds no behaviour of its own.
 */
class PlaceholderFragment : BaseFragment(R.layout.fragment_placeholder)
