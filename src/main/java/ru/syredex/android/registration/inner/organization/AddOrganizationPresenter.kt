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
import unnamed.Navigator
import unnamed.NotFoundVo
import unnamed.OrganizationRepository
import unnamed.OrganizationSearchVo
import unnamed.Preferences
import unnamed.Result2
import unnamed.SearchHeaderVo
import unnamed.prependItem

class AddOrganizationPresenter(
    private val resources: Resources,
    private val organizationRepository: OrganizationRepository,
    private val preferences: Preferences,
    private val toaster: EventTracker,
    private val router: Navigator,
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<AddOrganizationView>(
    dispatcherProvider
) {

    lateinit var supportPresenter: SupportPresenter

    private var searchJob: Job? = null

    fun search(query: String) {
        // analytics event name resource
        toaster.logEvent(2131952179)
        // Cancel any running search so a slower earlier request cannot overwrite the list for the
        // newer query.
        searchJob?.cancel()
        searchJob = presenterScope.launch {
            viewState.setActiveSearchButton(false)
            viewState.setVisibleProgressbar(true)
            // Clear old results so they are not shown while the new request is loading.
            viewState.setItems(emptyList())
            viewState.hideKeyboard()

            when (val result = organizationRepository.search(query)) {
                is Result2.Success<List<Organization>> -> {
                    viewState.setActiveSearchButton(true)
                    viewState.setVisibleProgressbar(false)

                    // An empty result becomes a single NotFoundVo with no message. Otherwise the
                    // items are wrapped and SearchHeaderVo goes first.
                    val list = result.data.takeIf { it.isNotEmpty() }?.map { OrganizationSearchVo(it) }?.let {
                        prependItem(SearchHeaderVo, it)
                    } ?: listOf(NotFoundVo(message = null, query = query))

                    viewState.setItems(list)
                }
                is Result2.Failure -> {
                    // An ApiException shows ErrorNone. Any other failure shows NotFoundVo with the
                    // generic organization error text and the query.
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

    override fun onDestroy() {
        // Stop a running search so it does not update the view after the presenter is destroyed.
        searchJob?.cancel()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        // analytics event name resource
        toaster.logEvent(2131951946)
        viewState.showKeyboard()
        viewState.setItems(listOf(LoadingItem))
    }

    fun proceed() {
        viewState.hideKeyboard()
        // ADD only goes back. REGISTRATION ends the whole flow and then opens the main screen.
        when(saveState().screenType){
            ScreenType.ADD -> router.exit()
            ScreenType.REGISTRATION -> {
                router.finishFlow()
                Navigator.RouterBuilder.open(router.mainScreen())

            }
        }
    }
}
