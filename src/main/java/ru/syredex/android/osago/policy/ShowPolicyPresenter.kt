package ru.syredex.android.osago.policy

import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.common.app.App
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.PolicyPreviewArgs
import unnamed.ShowPolicyView
import unnamed.DispatcherProvider
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.test.TestHelper

/**
 * Args come from the ArgsHolder delegate: the policy page is shown, its PDF opened on pay.
 */
class ShowPolicyPresenter(
    dicpatchers: DispatcherProvider,
    private val app: App?,
    private val repository: AnalyticsManager,
    private val testHelper: TestHelper
) : BaseCoroutinePresenter<ShowPolicyView>(dicpatchers), ArgsHolder<PolicyPreviewArgs> by ArgsHolder2() {

    override fun onFirstViewAttach() {
        val args = args
        // An empty link leaves the view untouched, so nothing is shown on first attach.
        if (args.urlPreview.isNotEmpty()) {
            viewState.showUrl(args.urlPreview)
        }
    }

    fun onPayClicked() {
        viewState.openPdf(args.urlDownload)
    }

    /**
     * The shared link comes from the arguments, not from the page the WebView currently shows.
     */
    fun onShareClicked() {
        repository.reportEvent(2131952428)
        viewState.shareText(args.urlPreview)
    }
}
