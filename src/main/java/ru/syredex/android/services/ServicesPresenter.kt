/*
 * Loads services from the model, keeps the latest list and turns it into an ordered adapter list
 * made of top, horizontal and list sections for the view. It also handles clicks that arrive as
 * payload bundles, sending each one to an in-app action, a deep link, the browser or an in-app web
 * page. onPayloadReceived looks services up in the list filled by loadServices. Until a load
 * succeeds, every lookup finds nothing, so analytics gets fallback values and routing uses only
 * the URL and id.
 */
package ru.syredex.android.services

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import moxy.InjectViewState
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.ui.adapter.AdapterItem
import ru.syredex.android.common.ui.adapter.items.HeaderItem
import ru.syredex.android.common.utils.withSeparator
import ru.syredex.android.loading.LoadingSubscriber
import ru.syredex.android.loading.LoadingView2
import ru.syredex.android.services.entity.Service
import ru.syredex.android.services.ui.items.HorizontalServiceItem
import ru.syredex.android.services.ui.items.HorizontalServicesItem
import ru.syredex.android.services.ui.items.ListServiceItem
import ru.syredex.android.services.ui.items.SingleHorizontalServiceItem
import ru.syredex.android.services.ui.items.SpacerItem
import ru.syredex.android.services.ui.items.TopServiceItem

@InjectViewState
class ServicesPresenter(private val context: Context, private val model: SettingsAutoPaymentView) :
    BasePresenter<ServicesView>() {

    /**
     * Cleared and refilled on each successful load; getServices returns this same mutable list.
     */
    private val services: MutableList<Service> = ArrayList()

    // Services handled inside the app when no URL is given
    private val actions = mapOf<Int, () -> Unit>(
        1 to { viewState.showFirst() },
        10 to { viewState.showTenth() },
        19 to { viewState.showNineteenth() },
        15 to object : () -> Unit { override fun invoke() {  } },
        16 to object : () -> Unit { override fun invoke() {  } },
        17 to object : () -> Unit { override fun invoke() {  } },
        18 to object : () -> Unit { override fun invoke() {  } }
    )

    fun getServices(): List<Service> = services

    /**
     * When no service matches the id, the event is still sent with type -1 and an empty label and
     * URL.
     */
    private fun trackServiceClick(id: Int) {
        val service = services.find { it.id == id }
        App.appComponent().analyticsManager().trackEvent(
            R.string.event_service_click, mapOf(
                "type" to (service?.type ?: -1),
                "label" to (service?.title ?: ""),
                "url" to (service?.forwardUrl ?: "")
            )
        )
    }

    fun onPayloadReceived(payload: Bundle) {
        // A missing id becomes -1, which normally matches no loaded service.
        val id = payload.getInt("payload_id", -1)
        val url = payload.getString("payload_url")
        val title = payload.getString("payload_title", "")
        trackServiceClick(id)
        val service = services.find { it.id == id }
        // A null or empty URL goes only to the action map, and ids without an entry do nothing.
        // Otherwise predefined ids open as deep links, BROWSER services open in the browser, and
        // all other cases, including an unknown service, open the in-app web page.
        if (url.isNullOrEmpty()) {
            actions[id]?.invoke()
        } else if (service?.id in Service.predefinedIds) {
            viewState.openDeepLink(url)
        } else when (service?.display) {
            Service.ServiceDisplay.BROWSER -> viewState.openBrowser(url)
            else -> viewState.openWebPage(url, title)
        }
    }

    fun loadServices() {
        subscribe(model.load(), object : LoadingSubscriber<List<Service>>({ viewState as LoadingView2 }) {
            override fun onSuccess(list: List<Service>) {
                services.clear()
                services.addAll(list)
                val spacer = SpacerItem()
                // Only services with an in-app action or a non-empty URL are kept. They are then
                // grouped by their type value, which is matched against the layout constants
                // below.
                val grouped = services.filter { actions.containsKey(it.id) || it.forwardUrl.isNotEmpty() }
                    .groupBy { it.type }
                // Section headers are shown only when all three layouts are present
                val needHeader = grouped.keys.size == 3
                val top = grouped[Service.ServiceLayout.TOP]?.sortedWith(TopServiceComparator())?.map {
                    TopServiceItem(it) as AdapterItem<*>
                }?.plus(if (needHeader) emptyList() else listOf(spacer, spacer)) ?: emptyList()
                val horizontal = grouped[Service.ServiceLayout.HORIZONTAL]?.let {
                    val header = if (needHeader) header(R.string.services_header_profit) else emptyList()
                    val separator = if (needHeader) emptyList() else listOf(spacer, spacer)
                    // A single horizontal service gets its own item type and skips sorting. Two or
                    // more are sorted and wrapped together in one HorizontalServicesItem row.
                    val items = if (it.size == 1) it.map { service: Service ->
                        SingleHorizontalServiceItem(service) as AdapterItem<*>
                    } else it.sortedWith(HorizontalServiceComparator())
                        .map { service: Service ->
                            HorizontalServiceItem(service) as AdapterItem<*>
                        }
                    header + listOf(HorizontalServicesItem(items)) + separator
                } ?: emptyList()
                val list = grouped[Service.ServiceLayout.LIST]?.let {
                    val header = if (needHeader) header(R.string.services_header_other) else emptyList()
                    // List rows are sorted and then passed through withSeparator with the shared
                    // spacer.
                    header + it.sortedWith(ListServiceComparator())
                        .map { service: Service ->
                            ListServiceItem(service) as AdapterItem<*>
                        }.withSeparator(spacer)
                } ?: emptyList()
                // Sections are joined in the fixed order top, horizontal, list, and a missing
                // section adds nothing. For example, with only TOP and LIST present there are no
                // headers, so the result is the top items, two spacers, then the list rows.
                viewState.showServices(top + horizontal + list)
            }
        })
    }

    private fun header(@StringRes title: Int): List<HeaderItem> {
        return listOf(HeaderItem(context.getString(title)))
    }

    /**
     * All three comparators sort in ascending priority order.
     */
    private class TopServiceComparator : Comparator<Service> {
        override fun compare(item1: Service, item2: Service): Int = compareValues(item1.priority, item2.priority)
    }

    private class ListServiceComparator : Comparator<Service> {
        override fun compare(item1: Service, item2: Service): Int = compareValues(item1.priority, item2.priority)
    }

    private class HorizontalServiceComparator : Comparator<Service> {
        override fun compare(item1: Service, item2: Service): Int = compareValues(item1.priority, item2.priority)
    }
}
