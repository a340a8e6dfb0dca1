package ru.syredex.android.fines.details.troubles

import ru.syredex.android.R
import ru.syredex.android.common.ui.fragment.BaseFragment

/**
 * Fragment that shows information about fine troubles.
 */
class TroublesFineInfoFragment : BaseFragment(R.layout.fragment_troubles_fine_info)
