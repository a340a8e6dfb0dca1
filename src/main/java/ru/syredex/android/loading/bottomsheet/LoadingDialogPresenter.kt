/*
 * Presenter for the loading sheet, with Args held in memory and set by the fragment before the
 * first attach. On the first attach it tracks the optional show event and passes Args to the view.
 * Args is Parcelable so it can travel in the fragment arguments bundle.
 */
package ru.syredex.android.loading.bottomsheet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter

import unnamed.EventTracker as AnalyticsManager
import unnamed.ArgsHolder
import unnamed.DispatcherProvider
import unnamed.InMemoryArgsHolder

class LoadingDialogPresenter(
    val actionHandler: AnalyticsManager,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<LoadingBottomSheetView>(dispatcherProvider),
    ArgsHolder<LoadingDialogPresenter.Args> by InMemoryArgsHolder() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null params object or a null action name means no event is tracked.
        args.analyticsParams?.onShowDialogAction?.let(actionHandler::trackEvent)
        viewState.showContent(args)
    }

    @Parcelize
    data class Args(
        val isProgressVisible: Boolean,
        val isCloseButtonVisible: Boolean,
        val title: String,
        val subtitle: String,
        val closeButtonText: String?,
        val analyticsParams: AnalyticsParams?,
    ) : Parcelable {
        /**
         * Optional event names passed to the tracker. Each one defaults to null, which disables
         * that event.
         */
        @Parcelize
        data class AnalyticsParams(
            val onShowDialogAction: String? = null,
            val onDismissAction: String? = null,
            val onCloseAction: String? = null,
            val onOkAction: String? = null,
            val onBackAction: String? = null,
        ) : Parcelable
    }
}
