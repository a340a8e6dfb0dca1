/*
 * Drives the screen for one stored organization. On first attach it reads the id from arguments
 * and loads that organization once through the repository's DAO. It then keeps the view's list
 * current from the profile DAO's observeAll stream. The last loaded organization is kept so the
 * delete menu can name it in a confirm dialog. Deletion runs in a coroutine through dataSource;
 * success leaves through router.exit, and failure goes to errorHandler. Rx subscriptions are added
 * to disposables. arguments must be set before onFirstViewAttach.
 */
package ru.syredex.android.profile.organization

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import ru.syredex.android.common.entities.Organization
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.mvp.FlowableRequestSubscriber
import ru.syredex.android.common.mvp.SingleRequestObserver
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.support.SupportPresenter
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.OrganizationDataSource
import unnamed.OrganizationErrorHandler
import unnamed.OrganizationRepository
import unnamed.ProfileOrganizationView
import unnamed.ResourceProvider
import unnamed.Analytics as Router
import unnamed.applySchedulers
import unnamed.presenterCoroutineScope
import unnamed.toOrganization
import unnamed.Result
import unnamed.errorToBundle

class ProfileOrganizationPresenter(
    dispatchers: DispatcherProvider,
    private val router: Router,

    private val organizationRepository: OrganizationRepository,
    private val dataSource: OrganizationDataSource,

    private val analytics: EventTracker,
    private val resourceProvider: ResourceProvider,
    private val errorHandler: OrganizationErrorHandler

) : BaseCoroutineWithRxPresenter<ProfileOrganizationView>(dispatchers) {

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arguments: Bundle
    /**
     * Stays 0 until it is read from "argument_id"; Bundle.getLong also returns 0 when the key is
     * absent.
     */
    private var organizationId = 0L
    /**
     * Stays null until a load succeeds, and until then onMenuItemClick does nothing.
     */
    private var organization: Organization? = null

    var supportPresenter: SupportPresenter? = null

    override fun onFirstViewAttach() {
        organizationId = arguments.getLong("argument_id")

        presenterCoroutineScope.launch {
            // loadOrganization only subscribes, so the list stream below starts without waiting
            // for the single load to finish.
            loadOrganization(true)
            val organizations = dataSource.database.profileDao().observeAll()
                .map { entities -> entities.map { it.toOrganization() } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val request = BasePresenter.FlowableRequest<List<Organization>> {
                viewState.showOrganizations(it)
            }.apply {
                // Stream errors are ignored, and the stream neither shows nor hides progress
                // except on completion.
                showErrors = false
                onError = { }
                onComplete = { viewState.hideProgress() }
                showProgressOnSubscribe = false
                onSubscribe = { }
                hideProgressOnFinally = false
                onFinally = { }
            }
            val subscriber = FlowableRequestSubscriber(request)
            organizations.subscribe(subscriber)
            // Keeping the subscriber in disposables lets it be cleared together with the
            // presenter's other subscriptions.
            disposables.add(subscriber)
        }
    }

    fun loadOrganization(showProgress: Boolean) {
        val single = organizationRepository.database.organizationDao().getById(organizationId)
            .map { it.toOrganization() }
            .applySchedulers()
        val request = BasePresenter.SingleRequest<Organization> {
            organization = it
            viewState.showOrganization(it)
        }.apply {
            // One flag controls both the progress indicator and the loading dialog. Errors go to
            // errorHandler, and errorHandled marks them as already dealt with.
            withProgress(showProgress)
            errorHandled = true
            onError = { errorHandler.handle(it) }
            withLoadingDialog(showProgress)
        }
        val observer = SingleRequestObserver(request)
        single.subscribe(observer)
        disposables.add(observer)
    }

    /** The menu's delete item asks first, naming the organization. */
    fun onMenuItemClick() {
        organization?.let { viewState.showConfirmDialog(it.name) }
    }

    /** The confirmed delete: removed on the server and from the stored ones, then the screen closes. */
    fun onConfirmClick() {
        presenterCoroutineScope.launch {
            viewState.showLoading()
            val result = dataSource.delete(organizationId)
            // The loading indicator is hidden before the result is examined, so it closes on
            // success and on failure alike.
            viewState.hideLoading()
            when (result) {
                is Result.Success -> router.exit()
                is Result.Failure -> {
                    errorHandler.handle(result.error)
                    viewState.shareOrganization(result.error.errorToBundle())
                }
            }
        }
    }

    /**
     * The navigation click leaves the screen the same way a successful delete does.
     */
    fun onNavigationClick() = router.exit()

    fun onSupportClick() = viewState.showSupportDialog()
}
