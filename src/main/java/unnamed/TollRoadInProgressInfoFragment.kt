package unnamed

/**
 * The toll road info page while its payment is in progress (InfoPresenter, ROAD_IN_PROGRESS): it
 * shows only its layout and takes no arguments.
 */
class TollRoadInProgressInfoFragment : BaseFragment(R.layout.fragment_toll_road_in_progress_info)
