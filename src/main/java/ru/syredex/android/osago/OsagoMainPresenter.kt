/*
 * Drives the OSAGO widget screen by watching the widget sync state, turning the list stored in the
 * database into display items and feeding them to the view. After a successful sync or a network
 * error, the stored list is parsed, wrapped in spacers and pushed into a BehaviorSubject. It is
 * then debounced and sent to the view, which hands back the list it shows so that the diff is
 * computed off the main thread before the view applies it. Refresh requests from the view, from
 * resumes and from a newly available network all go through the sync model, and a lost network
 * shows an error banner. setArguments must come before the first view attach, which reads the
 * arguments for a notification link.
 */
package ru.syredex.android.osago

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subscribers.DisposableSubscriber
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.taxes.ndflka.landing.SpacerItem
import ru.syredex.android.common.utils.ErrorUtils
import unnamed.hideNotification
import ru.syredex.android.common.utils.print
import ru.syredex.android.feed.adapter.WidgetsDiffUtil
import unnamed.WidgetSyncModel
import unnamed.GridWidgetItem
import unnamed.ValueSupplier2 as EntryPointWidget
import unnamed.OsagoPolicyItemVO
import unnamed.isHttpUrl

class OsagoMainPresenter(
    private val context: Context,
    private val widgetSyncModel: WidgetSyncModel,
    private val database: Database,
    private val moshi: Moshi,
    private val analyticsManager: AnalyticsManager,
    private val notificationModel: NotificationModel,
    private val notificationHelper: PushNotifier
) : BasePresenter<OsagoMainView>() {

    /**
     * Set through setArguments when the fragment's presenter is built; read in onFirstViewAttach.
     */
    private lateinit var arguments: Bundle
    /**
     * One instance is kept, so the object registered on first attach is the same one unregistered
     * in onDestroy.
     */
    private val networkCallback = createNetworkCallback()
    /**
     * Holds the latest built list, so a subscriber that attaches later still receives it.
     */
    private val widgetsSubject = BehaviorSubject.create<List<Any>>()
    /**
     * Rebuilt from scratch on each load; only copies of it are published.
     */
    private val widgetsList = mutableListOf<Any>()
    /**
     * Starts disposed, so the first updateWidgets can dispose it without a check. Later it holds
     * the diff in flight.
     */
    private var diffDisposable: Disposable = Disposables.disposed()

    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            /**
             * Runs on a ConnectivityManager thread and only asks the sync model for a refresh that
             * is not forced.
             */
            override fun onAvailable(network: Network) {
                setAutoSync(false)
            }

            override fun onLost(network: Network) {
                // The callback does not run on the main thread, so the view call is posted there.
                AndroidSchedulers.mainThread().scheduleDirect {
                    viewState.showErrorBanner(
                        icon = R.drawable.ic_app_network_error,
                        title = context.getString(R.string.error_list_connection_full)
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        // Ends the widget stream and any pending diff.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticsManager.track(R.string.event_osago_main_screen_shown)
        openNotificationUrlIfNeeded()
        registerNetworkCallback()
        // The sync collector may publish before the subscription below exists; the BehaviorSubject
        // replays the latest list, so nothing is lost.
        syncWidgets()
        subscribeToWidgetUpdates()
    }

    fun clickItem(item: Any, arguments: Bundle) {
        // The policy widget's settings icon: the sheet of its notification settings and of the plates with a policy.
        if (arguments.getBoolean(WIDGET_SETTINGS)) {
            viewState.openWidgetSettings(vehiclePlates(item, withPolicy = true))
            return
        }
        // A missing action gives an empty string, and a blank action makes the click do nothing.
        val url = arguments.getString("widget_action", "")
        if (url.isNotBlank()) {
            // Plate clicks are not handled on this screen
            if (url == "syredex://action/plate_click") return

            // The app's own action: the add-car-or-policy sheet with the cars of the policy widget.
            if (url.endsWith(ADD_CAR_OR_POLICY_ACTION)) {
                viewState.openAddCarOrPolicy(vehiclePlates(item))
                return
            }

            // Urls that isHttpUrl accepts open as web pages, and anything else goes to the
            // deep-link screen. Both count as a widget click, though only policy items are
            // tracked.
            if (url.isHttpUrl()) {
                trackWidgetClick(item)
                viewState.openUrl(url)
            } else {
                trackWidgetClick(item)
                viewState.openDeeplink(url)
            }
        }
    }

    fun openHelp() {
        viewState.openHelp()
    }

    fun onRefresh() {
        // Pull-to-refresh shows the loading state and forces a sync.
        viewState.showLoading()
        setAutoSync(true)
    }

    fun updateWidgets(oldItems: List<Any>, newItems: List<Any>) {
        // A newer list cancels the diff still running for an older one, so an outdated result
        // cannot be shown over it.
        diffDisposable.dispose()

        val diffDisposable = Single.fromCallable {
            // detectMoves is on, so reordered widgets are reported as moves.
            DiffUtil.calculateDiff(WidgetsDiffUtil(oldItems, newItems), true)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { diffResult ->
                    viewState.showWidgets(newItems, diffResult)
                    // Once the list is applied, the banner is hidden and the refresh header
                    // closed.
                    viewState.showContent()
                    viewState.setRefreshing(false)
                },
                { it.print() }
            )

        // The field keeps the new subscription for the next call to cancel, and addTo also ties it
        // to onDestroy.
        this.diffDisposable = diffDisposable.addTo(disposables)
    }

    fun refresh(sync: Boolean) {
        setAutoSync(sync)
    }

    fun setArguments(arguments: Bundle) {
        this.arguments = arguments
    }

    private fun openNotificationUrlIfNeeded() {
        // The block given to hideNotification opens the notification's link, as a web page or a
        // deep link; a blank link does nothing.
        arguments.hideNotification(notificationModel, notificationHelper) {
            val url = arguments.getString("EXTRA_NOTIFICATION_WEB_URL", "")
            if (url.isNotBlank()) {
                if (url.isHttpUrl()) {
                    viewState.openUrl(url)
                } else {
                    viewState.openDeeplink(url)
                }
            }
        }
    }

    private fun registerNetworkCallback() {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        val request = NetworkRequest.Builder().build()
        // Registers with a default request; without a ConnectivityManager the screen simply gets
        // no network callbacks.
        connectivityManager?.registerNetworkCallback(request, networkCallback)
    }

    private fun subscribeToWidgetUpdates() {
        // LATEST keeps only the newest list under backpressure. The 300 ms debounce passes a list
        // on only after 300 ms with no newer one, so back-to-back loads reach the view once.
        val updateWidgetsFlowable = widgetsSubject.toFlowable(BackpressureStrategy.LATEST)
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        registerFlowableDisposable(
            flowable = updateWidgetsFlowable,
            disposable = object : DisposableSubscriber<List<Any>>() {
                override fun onError(throwable: Throwable) {
                    // After an error the stream ends, so no further lists reach the view.
                    throwable.print()
                }

                override fun onNext(widgets: List<Any>) {
                    viewState.submitWidgets(widgets)
                }

                override fun onComplete() {}
            }
        )
    }

    private fun publishWidgets(widgets: List<Any>) {
        widgetsSubject.onNext(widgets)
    }

    private fun syncWidgets() {
        presenterScope.launch {
            // Collected in presenterScope for the presenter's lifetime.
            widgetSyncModel.observeSyncState().collect { syncState ->
                when (syncState) {
                    // States that bring no new data leave the screen as it is.
                    WidgetSyncModel.SyncState.Loading,
                    WidgetSyncModel.SyncState.UpToDate,
                    WidgetSyncModel.SyncState.Skipped -> Unit

                    WidgetSyncModel.SyncState.Success -> {
                        // The synced list is stored in the database under widgetList; it is
                        // built from there.
                        viewState.showLoading()
                        loadWidgetsFromDb()
                    }

                    is WidgetSyncModel.SyncState.Error -> {
                        if (syncState.throwable is IOException) {
                            // On a network error, the list stored in the database under
                            // widgetList is shown instead.
                            loadWidgetsFromDb()
                        } else {
                            // Other failures show a banner that ErrorUtils picks by the error
                            // type.
                            showError(syncState.throwable)
                        }
                    }
                }
            }
        }
    }

    private fun loadWidgetsFromDb() {
        presenterScope.launch {
            try {
                val widgetEntity = database.getDocumentSyncDao().fetchByKey("widgetList")
                // Builds the generic List<GridWidgetItem> type that Moshi needs in order to pick
                // an adapter.
                val type = Types.newParameterizedType(
                    MutableList::class.java, GridWidgetItem::class.java
                )
                val adapter = moshi.adapter<List<GridWidgetItem>>(type)

                // A missing entry or a JSON null parses to null. orEmpty turns it into an empty
                // list, which still yields the two spacers.
                buildWidgetList(widgetEntity?.response?.let(adapter::fromJson).orEmpty())
            } catch (throwable: Exception) {
                // Any failure while reading or parsing the stored list shows the generic
                // server-error banner.
                showUnknownError()
                throwable.print()
            }
        }
    }

    private fun showUnknownError() {
        viewState.showErrorBanner(
            icon = R.drawable.ic_app_server_error,
            title = context.getString(R.string.error_list_unknown)
        )
    }

    private fun showError(throwable: Throwable) {
        val (image, message) = ErrorUtils.getErrorParamsByType(context, throwable)
        viewState.showErrorBanner(image, message)
        throwable.print()
    }

    private fun setAutoSync(sync: Boolean) {
        // A sync request fetches the widgets now; otherwise only an outdated cache is refreshed.
        widgetSyncModel.refreshIfNotLoading(sync)
    }

    private fun <T : Any> registerFlowableDisposable(flowable: Flowable<T>, disposable: DisposableSubscriber<T>) {
        // subscribeWith returns the subscriber, which is itself a Disposable, so it can join the
        // presenter's disposables.
        disposables.add(flowable.subscribeWith(disposable))
    }

    private fun trackWidgetClick(item: Any) {
        // Only clicks on policy widgets are tracked; other items are ignored.
        when (item) {
            is OsagoPolicyItemVO -> analyticsManager.track(R.string.event_osago_widget_clicked)
        }
    }

    /** The plates of the OSAGO policy widget (with a policy shown, if asked), as "number region"; other items have none. */
    private fun vehiclePlates(item: Any, withPolicy: Boolean = false): ArrayList<String> =
        (item as? OsagoPolicyItemVO)?.plates.orEmpty().filter { !withPolicy || it.content?.policyNumber != null }
            .mapNotNull { plate -> plate.number?.text?.let { listOfNotNull(it, plate.region?.text).joinToString(" ") } }
            .toCollection(ArrayList())

    private fun buildWidgetList(models: List<GridWidgetItem>) {
        // Cleared first, so a reload does not append to the previous list.
        widgetsList.clear()

        val result = mutableListOf<Any>()

        result.add(
            SpacerItem(R.dimen.size_xxs)
        )

        // Models that are not EntryPointWidget are dropped, and the rest supply their display
        // item. For example, three models of which two are entry points give four items: spacer,
        // two widgets, spacer.
        result.addAll(
            models
                .filterIsInstance<EntryPointWidget<*>>()
                .map { model -> model.supply() }
        )

        result.add(
            SpacerItem(R.dimen.size_xxs)
        )

        widgetsList.addAll(result)

        // A copy is published, so the next rebuild's clear does not change a list already sent.
        publishWidgets(widgetsList.toList())
    }

    private companion object {
        const val ADD_CAR_OR_POLICY_ACTION = "://action/add_car_or_policy"
        /**
         * Boolean key in the click arguments that marks the widget's settings icon.
         */
        const val WIDGET_SETTINGS = "widget_settings"
    }
}
