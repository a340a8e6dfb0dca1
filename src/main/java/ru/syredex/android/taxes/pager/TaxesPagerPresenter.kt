package ru.syredex.android.taxes.pager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.common.notification.NotificationModel as NotificationHelper
import ru.syredex.android.common.notification.PushNotifier as Notifier
import ru.syredex.android.profile.top.ProfilePresenter
import ru.syredex.android.profile.top.adding.AddingActivity
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.AddTaxDocsArgs
import unnamed.ApiException
import unnamed.ArgsHolder
import unnamed.ArgsHolderDelegate
import unnamed.CachedSettings
import unnamed.CustomPopupUseCase
import unnamed.DispatcherProvider
import unnamed.DocumentsMapper
import unnamed.DocumentsRepository
import unnamed.EventTracker
import com.squareup.moshi.Moshi
import unnamed.Analytics as Navigator
import unnamed.PersonalDocument
import unnamed.PopupAnalytics
import unnamed.ListKind
import unnamed.PopupView2
import unnamed.PreferenceStore2
import unnamed.ProfileRepository
import unnamed.ResourceFormatter
import unnamed.Result
import unnamed.Result2
import unnamed.Settings
import unnamed.TaxesArgs
import unnamed.applySourceFromBundle
import unnamed.handleNotificationIntent

class TaxesPagerPresenter(
    private val app: App,
    private val resources: ResourceFormatter,
    popups: Analytics2,
    private val documentsRepository: DocumentsRepository,
    private val messenger: EventTracker,
    private val navigator: Navigator,
    private val analytics: PopupAnalytics,
    private val settings: Settings,
    private val preferences: CachedSettings,
    private val documentsMapper: DocumentsMapper,
    private val moshi: Moshi,
    private val errorHandler: Analytics,
    private val notificationHelper: NotificationHelper,
    private val notificationChannel: Notifier,
    profileRepository: ProfileRepository,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutineWithRxPresenter<PopupView2>(dispatcherProvider), ArgsHolder<TaxesArgs> {

    private val stateHolder = ArgsHolderDelegate<TaxesArgs>()
    override var args: TaxesArgs by stateHolder::args

    /**
     * Mapped documents, read by networkConnected and by the popup use case through a lambda.
     */
    var documents = emptyList<PersonalDocument>()
        private set

    /**
     * Job of the latest loadAll, kept so a newer load or a document switch can cancel it.
     */
    private var pendingRequest: Job? = null

    /**
     * Extras are handled once: after the notification and source are applied, additionalData is
     * cleared, so later calls do nothing.
     */
    fun saveState() {
        args.additionalData?.let { extras ->
            extras.handleNotificationIntent(notificationHelper, notificationChannel, null)
            extras.applySourceFromBundle(messenger)
            args = args.copy(
                additionalData = null
            )
        }
    }

    fun restoreState(state: Parcelable) {
        // Throws ClassCastException if the parcelable is not TaxesArgs.
        this.args = state as TaxesArgs
    }

    /**
     * Function reference: each invoke asks the repository for the flow.
     */
    private val syncProgressFlow = profileRepository::getSyncProgressFlow

    /**
     * Fires each time a network becomes available and may start a silent reload.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkConnected()
        }
    }

    override fun onFirstViewAttach() {
        viewState.setRefreshing(false)
        presenterScope.launch { subscribeToDbInnsEvents() }
        presenterScope.launch { getPopup() }

        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val request = NetworkRequest.Builder().build()
        // With a null ConnectivityManager, no callback is registered.
        connectivityManager?.registerNetworkCallback(request, networkCallback)

        presenterScope.launch { subscribeToRefreshingEvents() }
        saveState()
    }

    override fun onDestroy() {
        // unregisterNetworkCallback throws for a callback that was never registered, so failures
        // here are swallowed.
        try {
            (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.unregisterNetworkCallback(
                networkCallback
            )
        } catch (e: Exception) {
            // A failure to unregister is ignored
        }

        super.onDestroy()
    }

    private fun networkConnected() {
        // Reloads only when a cached document has a number other than the default AllDocuments
        // number. An empty list does nothing.
        if (documents.any { it.number != AllDocuments().number }) {
            loadAll(silentRefreshing = true)
        }
    }

    /** Loads everything again (the screen's retry). */
    fun reload() = loadAll()

    private fun loadAll(silentRefreshing: Boolean = false) {

        // An active earlier load is cancelled, so only the latest request updates the view.
        pendingRequest?.takeIf { it.isActive }?.cancel()

        pendingRequest = presenterScope.launch {
            // Silent reloads, such as those from the network callback, never show the refresh
            // indicator.
            if (!silentRefreshing) {
                viewState.setRefreshing(true)
            }

            when (val result = documentsRepository.refreshAllData()) {
                is Result.Success -> {
                    when (val documentsResult =
                        documentsRepository.getAllStoredDocuments()) {
                        is Result.Success -> {
                            viewState.setRefreshing(false)
                            viewState.hideContent()
                            viewState.showItems(documentsMapper(documentsResult.value))
                        }
                        is Result.Failure -> {
                            // A failure reading stored documents is only reported. The refresh
                            // indicator and error message are left unchanged.
                            errorHandler.report(documentsResult.exception)
                        }
                    }
                }

                is Result.Failure -> {
                    // Branches are tried top down. Only exceptions matching none of them are
                    // reported to errorHandler.
                    when (val exception = result.exception) {
                        is ApiUnavailableException -> setErrorMessage(resources.getString(R.string.error_response_503))

                        is InvalidJsonException -> setErrorMessage(resources.getString(R.string.error_unknown_format))

                        is UnknownHostException, is ConnectException, is SocketTimeoutException -> setErrorMessage(
                            resources.getString(R.string.error_server_unavailable)
                        )

                        is ITSServiceUnavailableException -> setErrorMessage(resources.getString(R.string.its_service_error_message))

                        is ApiException -> setErrorMessage(exception.error.errorMessage.orEmpty())

                        else -> {
                            errorHandler.report(exception)
                            setErrorMessage(resources.getString(R.string.error_all_services_message))
                        }
                    }
                }
            }
        }
    }

    /**
     * The pager shows errors through the base view's payload; the message goes under the key
     * AppUtils.getErrorMessage reads.
     */
    private fun setErrorMessage(message: String) {
        viewState.showError(bundleOf("error_message" to message))
    }

    private suspend fun subscribeToRefreshingEvents() {
        // True shows the stored count and the sync progress, false hides the progress. Both stop
        // the refresh indicator.
        syncProgressFlow.invoke().collect {
            if (it) {
                viewState.setRefreshing(false)
                viewState.showCount(preferences.getAmount())
                viewState.showLoading()
            } else {
                viewState.setRefreshing(false)
                viewState.hideLoading()
            }
        }
    }

    private suspend fun subscribeToDbInnsEvents() {
        // Picks the destination document again whenever settings or stored documents change.
        // collectLatest drops work on a stale pair when a new one arrives.
        combine(
            settings.inns,
            documentsRepository.documentsFlow
        ) { settings, documents ->
            settings?.let {
                // With no stored documents, the choice depends on headless mode and the last
                // document number.
                if (documents.isEmpty()) {
                    if (!settings.headless) {
                        if (MoscowRegion.allCarFinesDocuments.any { it.numberLabel == settings.lastDocumentNumber.orEmpty() }) {
                            settings.selectedRegionTax?.let {
                                TaxDocument(it.inn.orEmpty())
                            }
                        } else {
                            MoscowRegion.tax
                        }
                    } else {
                        DriverDocumentWithType(
                            settings.lastDocumentType,
                            settings.lastDocumentNumber.orEmpty()
                        )
                    }
                } else {
                    // With stored documents, the last chosen number selects one, falling back to
                    // the first document.
                    val documentNumber = settings.lastDocumentNumber.orEmpty()
                    val destinationDocument =
                        if (documents.find { it.number == documentNumber } != null) {
                            documents.find {
                                it.modelNumber == documentNumber
                            }
                        } else {
                            null
                        }

                    if (destinationDocument == null) {
                        // documents is non-empty in this branch, so first() does not throw.
                        documents.first()
                    } else {
                        destinationDocument
                    }
                }
            }
        }.collectLatest { inns: PersonalDocument? ->
            inns?.let { notNullInns ->
                if (notNullInns.number != args.docNumber.orEmpty()) {
                    // Only a change of document refreshes the cache and rewrites the document
                    // fields of args.
                    this@TaxesPagerPresenter.documents =
                        documentsMapper(documentsRepository.getAllStoredDocuments().orEmpty())

                    args = args.copy(
                        docNumber = notNullInns.number,
                        driversInn = notNullInns.number,
                        driverLicenseNumber = (notNullInns.number as? DriverDocumentWithType)?.modelNumberWithType,
                        driverLicenseSeries = (notNullInns.number as? DriverDocumentWithType)?.modelSeries
                    )

                    // Both branches show the popup and cancel any pending load.
                    viewState.showPopup(args)
                    pendingRequest?.cancel()
                } else {
                    viewState.showPopup(args)
                    pendingRequest?.cancel()
                }
            }
        }
    }

    /**
     * The popup configured for the tax list (built here: the use case is internal to the module).
     */
    private val customPopupUseCase = CustomPopupUseCase(
        App.appComponent.apiProvider.get(),
        PreferenceStore2(app),
        moshi,
        dispatcherProvider
    )

    /**
     * Loads the popup configured for the tax list and shows it only on success (decompiled
     * CustomPopupJob).
     */
    private suspend fun getPopup() {
        when (val result = customPopupUseCase.loadPopup(ListKind.TAX_LIST)) {
            // A failed load shows no popup
            is Result2.Failure -> Unit
            is Result2.Success -> viewState.showPopup(result.data)
        }
    }

    /**
     * The bottom adding dialog's choice: INN, passport and SNILS open the add-tax-docs flow, the
     * rest the adding screen; the choice is tracked under its label.
     */
    fun onBottomAddingResult(type: ProfilePresenter.DocumentType) {
        val taxDocType = type.toTaxDocType()
        if (taxDocType != null) {
            navigator.taxNavigator().openAddTaxDocs(AddTaxDocsArgs(addType = taxDocType))
        } else {
            // The add-profile screen is the adding activity (DL tracked as opened from taxes).
            navigator.profileNavigator().openIntent { context ->
                if (type == ProfilePresenter.DocumentType.DL) {
                    AddingActivity.createIntent(context, type, from = R.string.event_add_dl_screen_from_taxes)
                } else {
                    AddingActivity.createIntent(context, type)
                }
            }
        }
        messenger.sendEvent(mapOf("label" to resources.getString(type.labelRes)), R.string.res_7f130371)
    }

    private fun scrollToDocument(number: String, documentSettings: List<PersonalDocument>) {
        // A blank number or an empty list does nothing.
        if (number.isNotBlank() && documentSettings.isNotEmpty()) {
            val position = documentSettings.indexOfFirst { it.number == number }
            // The count is shown only with more than one document and is 1-based: index 2 shows 3.
            if (position >= 0 && position < documentSettings.size && documentSettings.size > 1) {
                viewState.showCount(position + 1)
            }
        }
    }

    /**
     * Placeholder document whose fields both default to empty.
     */
    data class AllDocuments(
        override val number: String = "",
        override val displayName: String = ""
    ) : Parcelable,
        PersonalDocument {

        /**
         * Fields are written in the order createFromParcel reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(number)
            dest.writeString(displayName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AllDocuments> {
            override fun createFromParcel(parcel: Parcel): AllDocuments {
                // The !! relies on writeToParcel always writing both non-null fields.
                return AllDocuments(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AllDocuments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
