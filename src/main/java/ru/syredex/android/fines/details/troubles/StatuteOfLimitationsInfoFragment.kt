package ru.syredex.android.fines.details.troubles

import ru.syredex.android.R
import ru.syredex.android.common.ui.fragment.BaseFragment

/**
 * Fragment that shows information about statute of limitations.
 */
class StatuteOfLimitationsInfoFragment : BaseFragment(R.layout.fragment_statute_of_limitations_fine_info)
