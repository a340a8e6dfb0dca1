package ru.syredex.android.fines.details.troubles

import ru.syredex.android.R
import ru.syredex.android.common.ui.fragment.BaseFragment

/**
 * Fragment that shows info about fine that was closed by user.
 */
class ClosedByUserFineInfoFragment : BaseFragment(R.layout.fragment_closed_by_user_fine_info)
