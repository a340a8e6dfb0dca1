/*
 * Shows the list of services with loading and error states, and turns presenter commands into
 * navigation. onInitView sets up the toolbar, the loading and error views, and a RecyclerView
 * whose adapter forwards each item's payload to the presenter. onAfterViewCreated then logs a
 * screen event and starts loading. The presenter drives the screen through the ServicesView
 * methods: loading and error toggles, setItems, and opening activities, URLs or the share sheet.
 */
package ru.syredex.android.services

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.activity.WebViewActivity
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.LoadingView
import ru.syredex.android.common.utils.openUrl
import ru.syredex.android.common.utils.shareText
import ru.syredex.android.offer.carprice.CarPriceActivity
import ru.syredex.android.order.PayByOrderActivity
import ru.syredex.android.services.adapter.ServicesAdapter
import ru.syredex.android.taxes.add.combo.AddTaxDocsActivity
import ru.syredex.android.taxes.model.TaxDocType

class ServicesFragment : BaseFragment(R.layout.fragment_services), ServicesView {
    private val presenter: ServicesPresenter by moxyPresenter { App.appComponent().servicesPresenter() }
    private lateinit var rvServices: RecyclerView
    private lateinit var adapter: ServicesAdapter
    private lateinit var clError: View
    private lateinit var loadingView: LoadingView

    override fun showLoading() {
        // Hides any earlier error first, so a retry never shows the error and the spinner
        // together.
        clError.visibility = View.GONE
        loadingView.show()
    }

    override fun openUrl(url: String) {
        context?.openUrl(url)
    }

    override fun showError(payload: Bundle) {
        clError.visibility = View.VISIBLE
        with(clError) {
            // A missing code reads as 0, which falls through to the unknown-error text and the
            // server-error icon.
            val errorCode = payload.getInt("bundle_error_code", 0)
            // Error code 1 means the network is unavailable
            val isNetworkError = errorCode == 1
            findViewById<TextView>(R.id.tvTitle).text =
                getString(if (isNetworkError) R.string.error_list_connection else R.string.error_list_unknown)
            // Only the network case shows the subtitle.
            findViewById<View>(R.id.tvSubtitle).visibility = if (isNetworkError) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.ivIcon).setImageResource(
                if (isNetworkError) R.drawable.ic_app_network_error else R.drawable.ic_app_server_error
            )
            // The listener is set again on each error and replaces the previous one; a tap calls
            // loadServices directly.
            findViewById<ImageView>(R.id.ivRepeat).setOnClickListener {
                presenter.loadServices()
            }
        }
    }

    override fun openPayByOrder() {
        // Like the other navigation methods, this does nothing while the fragment has no context,
        // e.g. after it is detached.
        context?.let { startActivity(PayByOrderActivity.createIntent(it)) }
    }

    override fun openWebView(url: String, title: String) {
        context?.let { startActivity(WebViewActivity.createIntent(it, url, title)) }
    }

    override fun hideLoading() {
        clError.visibility = View.GONE
        loadingView.hide()
    }

    override fun openCarPrice() {
        context?.let { startActivity(CarPriceActivity.createIntent(it)) }
    }

    override fun setItems(items: List<Any>) {
        adapter.setItems(items)
        // notifyDataSetChanged rebinds every row, with no per-item diffing.
        adapter.notifyDataSetChanged()
    }

    override fun openAddTaxDocs() {
        context?.let {
            startActivity(
                AddTaxDocsActivity.createIntent(it, docType = TaxDocType.PASSPORT)
            )
        }
    }

    override fun onAfterViewCreated() {
        // The screen event is logged on each call, before loading starts.
        App.appComponent().analyticsManager().trackEvent(R.string.event_service_screen)
        presenter.loadServices()
    }

    override fun onInitView(view: View) = with(view) {
        findViewById<Toolbar>(R.id.app_toolbar).apply {
            setTitle(R.string.services_title)
            navigationIcon = null
        }
        loadingView = findViewById(R.id.loadingView)
        clError = findViewById(R.id.clError)
        rvServices = findViewById(R.id.rvServices)
        // A fixed size lets RecyclerView skip re-measuring itself when its contents change; the
        // adapter starts empty until setItems arrives.
        rvServices.setHasFixedSize(true)
        // The first callback argument is ignored; only the payload reaches the presenter.
        adapter = ServicesAdapter { _, payload -> presenter.onPayloadReceived(payload) }.apply {
            setItems(emptyList())
        }
        rvServices.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvServices.adapter = adapter
    }

    override fun shareApp(url: String) {
        // The url is inserted into the share text template; without a context nothing is shared.
        context?.run {
            shareText(
                getString(R.string.share_app_title),
                getString(R.string.share_app_text_with_param, url)
            )
        }
    }
}
