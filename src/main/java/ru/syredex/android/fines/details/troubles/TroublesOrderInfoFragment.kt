package ru.syredex.android.fines.details.troubles

import ru.syredex.android.R
import ru.syredex.android.common.ui.fragment.BaseFragment

/**
 * Fragment that shows information about order troubles.
 */
class TroublesOrderInfoFragment : BaseFragment(R.layout.fragment_troubles_order_info)
