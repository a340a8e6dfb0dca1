/*
 * Presenter for a ClosableView; it adds no methods and only holds the router.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.invalidatepolicy

import ru.syredex.android.common.mvp.BasePresenter
import unnamed.ClosableView
import unnamed.EventTracker

class InvalidatePolicyPresenter(
    private val router: EventTracker
) : BasePresenter<ClosableView>()
