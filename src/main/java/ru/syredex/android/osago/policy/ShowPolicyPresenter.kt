package ru.syredex.android.osago.policy

import android.os.Parcelable
import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.common.app.App
import ru.syredex.android.common.args.ArgsHolder
import unnamed.DispatcherProvider
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.test.TestHelper
import ru.syredex.android.common.upload.FileUploader

/**
 * Args come from the ArgsHolder delegate; only their text field is read here.
 */
class ShowPolicyPresenter(
    dicpatchers: DispatcherProvider,
    private val app: App?,
    private val repository: AnalyticsManager,
    private val interactor: FileUploader,
    private val testHelper: TestHelper
) : BaseCoroutinePresenter<ShowPolicyView>(dicpatchers), ArgsHolder<PreviewArgs> by ArgsHolder.Impl() {

    override fun onFirstViewAttach() {
        val args = args
        // Empty text leaves the view untouched, so nothing is shown on first attach.
        if (args.text.isNotEmpty()) {
            viewState.showPolicy(args.text)
        }
    }
}
