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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier as Notifier
import ru.syredex.android.profile.top.ProfilePresenter
import ru.syredex.android.profile.top.adding.AddingActivity
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.AddTaxDocsArgs
import unnamed.ApiException
import unnamed.ArgsHolder
import unnamed.ArgsHolderDelegate
import unnamed.CustomPopupUseCase
import unnamed.DispatcherProvider
import unnamed.DocumentsRepository
import unnamed.ErrorReporter
import unnamed.EventTracker
import com.squareup.moshi.Moshi
import unnamed.PersonalDocument
import unnamed.ListKind
import unnamed.PopupView2
import unnamed.PreferenceStore2
import unnamed.ResourceFormatter
import unnamed.Result
import unnamed.Result2
import unnamed.TaxesArgs
import unnamed.applySourceFromBundle
import unnamed.handleNotificationIntent

class TaxesPagerPresenter(
    private val app: App,
    private val resources: ResourceFormatter,
    popups: Analytics2,
    val documentsRepository: DocumentsRepository,
    private val messenger: EventTracker,
    private val navigator: Analytics,
    private val moshi: Moshi,
    private val errorHandler: ErrorReporter,
    private val notificationHelper: NotificationModel,
    private val notificationChannel: Notifier,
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
    private val syncProgressFlow = documentsRepository::getSyncProgressFlow

    /**
     * Fires each time a network becomes available and may start a silent reload.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            presenterScope.launch { networkConnected() }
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
                            viewState.showItems(tabsOf(documentsResult.value))
                        }
                        is Result.Failure -> {
                            // A failure reading stored documents is reported, the refresh
                            // indicator stops and an error message is shown.
                            errorHandler.report(documentsResult.exception)
                            viewState.setRefreshing(false)
                            setErrorMessage(resources.getString(R.string.error_all_services_message))
                        }
                    }
                }

                is Result.Failure -> {
                    // Branches are tried top down. Only exceptions matching none of them are
                    // reported to errorHandler.
                    when (val exception = result.exception) {
                        is UnknownHostException, is ConnectException, is SocketTimeoutException -> setErrorMessage(
                            resources.getString(R.string.error_server_unavailable)
                        )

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
        // True shows the sync progress, false hides it. Both stop the refresh indicator.
        syncProgressFlow.invoke().collect {
            if (it) {
                viewState.setRefreshing(false)
                viewState.showLoading()
            } else {
                viewState.setRefreshing(false)
                viewState.hideLoading()
            }
        }
    }

    private suspend fun subscribeToDbInnsEvents() {
        // Picks the destination document again whenever the stored documents change.
        // collectLatest drops work on a stale list when a new one arrives.
        documentsRepository.documentsFlow.map { documents ->
            // The document number of args selects one, falling back to the first document; with
            // no stored documents there is none.
            val documentNumber = args.docNumber
            val destinationDocument = documents.find { it.number == documentNumber }

            if (destinationDocument == null) {
                documents.firstOrNull()
            } else {
                destinationDocument
            }
        }.collectLatest { inns: PersonalDocument? ->
            // Every change refreshes the cache and the tabs.
            this@TaxesPagerPresenter.documents =
                (documentsRepository.getAllStoredDocuments() as? Result.Success)?.value.orEmpty()
            viewState.showItems(tabsOf(documents))
            inns?.let { notNullInns ->
                if (notNullInns.number != args.docNumber) {
                    // Only a change of document rewrites the document number of args.
                    args = args.copy(
                        docNumber = notNullInns.number
                    )
                }
                // Both branches go to the document and cancel any pending load.
                scrollToDocument(notNullInns.number, documents)
                pendingRequest?.cancel()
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

    /** The shown page's document becomes the document of args, so a reload stays on it. */
    fun onPageChanged(position: Int) {
        tabsOf(documents).getOrNull(position)?.let { args = args.copy(docNumber = it.number) }
    }

    /**
     * The pager's tabs: with more than one document an all-documents tab (AllDocuments) comes
     * first, so document i is tab i + 1.
     */
    private fun tabsOf(documents: List<PersonalDocument>): List<PersonalDocument> =
        if (documents.size > 1) listOf(AllDocuments()) + documents else documents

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
