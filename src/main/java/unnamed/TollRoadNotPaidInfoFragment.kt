package unnamed

/**
 * The unpaid toll road info page (InfoPresenter, ROAD_NOT_PAID): it shows only its layout and takes
 * no arguments.
 */
class TollRoadNotPaidInfoFragment : BaseFragment(R.layout.fragment_toll_road_not_paid_info)
