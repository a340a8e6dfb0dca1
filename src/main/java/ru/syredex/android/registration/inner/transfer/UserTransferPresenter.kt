/*
 * On the first view attach, the presenter shows the content and then closes the view at once.
 * Nothing else happens on this screen.
 */
package ru.syredex.android.registration.inner.transfer

import ru.syredex.android.common.mvp.BasePresenter
import unnamed.Analytics
import unnamed.ResourceProvider
import unnamed.ErrorMessageView

class UserTransferPresenter(
    private val resourceProvider: ResourceProvider,
    private val router: Analytics,
) : BasePresenter<ErrorMessageView>() {
    override fun onFirstViewAttach() {
        viewState.showContent()
        viewState.close()
    }
}
