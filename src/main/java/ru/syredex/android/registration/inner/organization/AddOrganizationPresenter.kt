/*
 * Runs an organization search screen and adds the chosen organization. Taps on the find button and
 * keyboard searches both go through search, which keeps at most one repository query running in
 * searchJob. The result becomes the view's list: a header plus the found organizations, a
 * not-found row, or an error row. Clicking a row then either syncs the found organization and
 * leaves, opens manual entry, or offers to write to support.
 */
package ru.syredex.android.registration.inner.organization

import android.content.res.Resources
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.entities.Organization
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.support.SupportPresenter
import unnamed.ApiException
import unnamed.DispatcherProvider
import unnamed.ErrorNone
import unnamed.EventTracker
import unnamed.LoadingItem
import unnamed.NotFoundVo
import unnamed.OrganizationRepository
import unnamed.OrganizationSearchVo
import unnamed.Preferences
import unnamed.Result
import unnamed.SearchHeaderVo
import unnamed.errorToBundle
import unnamed.prependItem

class AddOrganizationPresenter(
    private val resources: Resources,
    private val organizationRepository: OrganizationRepository,
    private val preferences: Preferences,
    private val toaster: EventTracker,
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<AddOrganizationView>(
    dispatcherProvider
) {

    lateinit var supportPresenter: SupportPresenter

    /**
     * The search still running, if any. It is replaced on each new query and cancelled on destroy.
     */
    private var searchJob: Job? = null

    fun search(query: String) {
        // analytics event name resource
        toaster.logEvent(2131952179)
        // Cancelling first means only the newest query can fill the list, so a slow earlier
        // response cannot overwrite it.
        searchJob?.cancel()
        searchJob = presenterScope.launch {
            viewState.setActiveSearchButton(false)
            viewState.setVisibleProgressbar(true)
            // Old rows are cleared while the request runs, so stale results cannot be clicked.
            viewState.setItems(emptyList())
            viewState.hideKeyboard()

            when (val result = organizationRepository.search(query)) {
                is Result.Success<List<Organization>> -> {
                    viewState.setActiveSearchButton(true)
                    viewState.setVisibleProgressbar(false)

                    // For example, two organizations give three items: the header, then two rows.
                    // An empty list gives one NotFoundVo with no message, carrying the query for
                    // manual entry.
                    val list = result.value.takeIf { it.isNotEmpty() }?.map { OrganizationSearchVo(it) }?.let {
                        prependItem(SearchHeaderVo, it)
                    } ?: listOf(NotFoundVo(message = null, query = query))

                    viewState.setItems(list)
                }
                is Result.Failure -> {
                    // An ApiException becomes ErrorNone, which clickItem turns into the support
                    // dialog. Any other failure becomes a not-found row with the error text, which
                    // leads to manual entry.
                    val item =
                        if (result.error is ApiException) ErrorNone else NotFoundVo(
                            message = resources.getString(R.string.organization_error),
                            query = query,
                        )
                    viewState.setActiveSearchButton(true)
                    viewState.setVisibleProgressbar(false)
                    viewState.setItems(listOf(item))
                }
            }
        }
    }

    /**
     * Stops a search that is still in flight before the base presenter tears down.
     */
    override fun onDestroy() {
        searchJob?.cancel()
        super.onDestroy()
    }

    /**
     * A search needs some text; the button is enabled while there is any.
     */
    fun onSearchTextChanged(query: String) {
        viewState.setActiveSearchButton(query.isNotBlank())
    }

    fun onFindClick(query: String) {
        search(query)
    }

    fun onKeyboardSearch(query: String) {
        search(query)
    }

    /**
     * An organization found is added to the profile; "not found" leads to entering one by hand,
     * and a server error to writing to support.
     */
    fun clickItem(item: Any) {
        // Any other item, such as the header or the loading row, is ignored.
        when (item) {
            is OrganizationSearchVo -> addOrganization(item.organization)
            is NotFoundVo -> viewState.openManualOrganization()
            ErrorNone -> viewState.showSupportDialog(resources.getString(R.string.organization_error))
        }
    }

    /**
     * No request of this screen asks for a permission; a late grant changes nothing here.
     */
    fun onPermissionGranted() = Unit

    /**
     * Copies the found organization's fields into the sync request and shows loading while it
     * runs. Success leaves through proceed, and failure shows a toast built from the error.
     */
    private fun addOrganization(organization: Organization) {
        presenterScope.launch {
            viewState.showLoading()
            val result = organizationRepository.syncOrganization(
                OrganizationRepository.Params(
                    type = organization.type,
                    name = organization.name,
                    inn = organization.inn,
                    kpp = organization.kpp,
                    address = organization.address
                )
            )
            viewState.hideLoading()
            when (result) {
                is Result.Success -> proceed()
                is Result.Failure -> viewState.showToast(result.error.errorToBundle())
            }
        }
    }

    override fun onFirstViewAttach() {
        // analytics event name resource
        toaster.logEvent(2131951946)
        viewState.showKeyboard()
        // A single loading row fills the list until the first search replaces it.
        viewState.setItems(listOf(LoadingItem))
    }

    fun proceed() {
        viewState.hideKeyboard()
        // The host closes the adding; during a registration it opens the main screen first.
        viewState.goBack()
    }
}
