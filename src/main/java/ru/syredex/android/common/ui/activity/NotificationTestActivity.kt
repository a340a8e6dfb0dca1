/*
 * Screen of buttons that raise notifications through NotificationSender using data stored locally.
 * On creation it loads all fines and all taxes from the app database as two Singles. These are
 * zipped into one pair on the IO scheduler and delivered on the main thread. Button listeners are
 * attached only when that load succeeds, so no handler runs before the lists are assigned. On
 * failure the error is logged and the buttons stay inactive, and the load subscription is disposed
 * with the activity.
 */
package ru.syredex.android.common.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.notification.NotificationSender
import unnamed.AppUtils
import ru.syredex.android.taxes.toTaxes

class NotificationTestActivity : AppCompatActivity(R.layout.activity_notification_test) {

    private val database = App.get().database()
    /**
     * All three lists start empty and are replaced once, in onDataLoaded.
     */
    private var fines = emptyList<Fine>()
    private var closedFines = emptyList<Fine>()
    private var taxes = emptyList<Tax>()
    /**
     * Kept so that onDestroy can cancel a load still in flight, which would otherwise call back
     * into a destroyed activity.
     */
    private var loadDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Maps each stored fine row to the Fine model; getAllFines must give a Single for
        // Singles.zip to accept it.
        val finesObservable = database.fineDao()
                .getAllFines()
                .map { it.map { fineItem -> fineItem.toFine() } }

        val taxesObservable = database.taxDao()
            .getAll()
            .map { items -> items.toTaxes() }

        // zip emits Pair(fines, taxes) only after both queries succeed. If either fails,
        // logLoadError gets that error and onDataLoaded never runs. The queries are subscribed on
        // the IO scheduler and the result is observed on the main thread, where views may be
        // touched.
        loadDisposable = Singles
                .zip(finesObservable, taxesObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onDataLoaded, ::logLoadError)
    }

    override fun onDestroy() {
        // Disposing drops any pending result, so onDataLoaded cannot run after destruction.
        loadDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Called only from onDataLoaded, so the buttons do nothing until data has loaded. Each
     * Rostaxes and Syredex button shows a link notification for a fixed URL.
     */
    private fun setupClickListeners() {
        findViewById<View>(R.id.notification_new).setOnClickListener {
            sendSingleFineNotification()
        }
        findViewById<View>(R.id.notification_new_mult).setOnClickListener {
            sendFinesNotification()
        }
        findViewById<View>(R.id.notification_web_link).setOnClickListener {
            openSite()
        }
        findViewById<View>(R.id.notification_add_inn).setOnClickListener {
            sendAddInnNotification()
        }
        findViewById<View>(R.id.notification_new_tax).setOnClickListener {
            sendSingleTaxNotification()
        }
        findViewById<View>(R.id.notification_new_taxes).setOnClickListener {
            sendUnpaidTaxesNotification()
        }
        findViewById<View>(R.id.RostaxesTaxList).setOnClickListener {
            val url = "https://go.links.example/f4rm/f8c2976c"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesTaxListInn).setOnClickListener {
            // The nested link values stay percent-encoded, so their own '?', '&' and '=' do not
            // split the outer query string.
            val url =
                "https://go.links.example/f4rm?pid=TestMediaSource&af_dp=testapp%3A%2F%2Fapp%2Ftaxlist%2Finn%3Finn_id%3D3146876&af_web_dp=https%3A%2F%2Fsite.example%2F"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesTaxDetails).setOnClickListener {
            val url =
                "https://go.links.example/f4rm?pid=TestMediaSource&af_dp=testapp%3A%2F%2Fapp%2Ftaxlist%2Ftax%3Ftax_id%3D8544108&af_web_dp=https%3A%2F%2Fsite.example%2F"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesTaxDetailsPrepay).setOnClickListener {
            val url =
                "https://go.links.example/f4rm?pid=TestMediaSource&af_dp=testapp%3A%2F%2Fapp%2Ftaxlist%2Ftax%2Fprepay%3Ftax_id%3D8544108&af_web_dp=https%3A%2F%2Fsite.example%2F"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesTaxListInnPrepay).setOnClickListener {
            val url =
                "https://go.links.example/f4rm?pid=TestMediaSource&af_dp=testapp%3A%2F%2Fapp%2Ftaxlist%2Finn%2Fprepay%3Finn_id%3D3146876&af_web_dp=https%3A%2F%2Fsite.example%2F"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesFineList).setOnClickListener {
            val url = "https://go.links.example/f4rm/c317dd7d"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesServices).setOnClickListener {
            val url = "https://go.links.example/f4rm/b49b1f4e"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesServicesPayByOrder).setOnClickListener {
            val url = "https://go.links.example/f4rm/1eda2a5f"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesServicesSearchInn).setOnClickListener {
            val url = "https://go.links.example/f4rm/d74365"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesProfile).setOnClickListener {
            val url = "https://go.links.example/f4rm/6fcd4bc9"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesProfileAddSts).setOnClickListener {
            val url = "https://go.links.example/f4rm/f5a5aa7c"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesProfileAddDl).setOnClickListener {
            val url = "https://go.links.example/f4rm/b1b1e716"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesProfileAddInn).setOnClickListener {
            val url = "https://go.links.example/f4rm/739352f4"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.RostaxesHelp).setOnClickListener {
            val url = "https://go.links.example/f4rm/d943f5e1"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.SyredexServices).setOnClickListener {
            val url = "https://go.links.example/sxhn/e17e0e56"
            NotificationSender.showLinkNotification(url)
        }
        findViewById<View>(R.id.SyredexProfile).setOnClickListener {
            val url = "https://go.links.example/sxhn/265e53fb"
            NotificationSender.showLinkNotification(url)
        }
    }

    /**
     * Receives the zipped pair: first is every stored fine, second is every stored tax.
     */
    private fun onDataLoaded(result: Pair<List<Fine>, List<Tax>>) {
        fines = result.first
        // Only an exact match counts, so a fine with status "Closed" is not included.
        closedFines = result.first
                .filter { it.status == "closed" }
        taxes = result.second

        // Listeners are attached after the fields are set, so no click can act before the loaded
        // lists are in place.
        setupClickListeners()
    }

    /**
     * Needs at least one stored fine; with none, nothing is shown.
     */
    private fun sendSingleFineNotification() {
        fines.firstOrNull()?.let { NotificationSender.showFineNotification(it) }
    }

    private fun sendFinesNotification() {
        // Sends at most the first three fines, in the order getAllFines returned them; an empty
        // list is still passed to the sender.
        NotificationSender.showFinesNotification(fines.take(3))
    }

    private fun openSite() {
        val url = "https://site.example/"
        NotificationSender.showLinkNotification(url)
    }

    private fun sendAddInnNotification() {
        NotificationSender.showAddInnNotification()
    }

    /**
     * Needs at least one stored tax; with none, nothing is shown.
     */
    private fun sendSingleTaxNotification() {
        taxes.firstOrNull()?.let { NotificationSender.showTaxNotification(it) }
    }

    private fun sendUnpaidTaxesNotification() {
        // Keeps only NOT_PAID taxes and then the first five of those, so with eight unpaid taxes,
        // five are sent.
        NotificationSender.showTaxesNotification(taxes.filter { it.status == Tax.Status.NOT_PAID }.take(5))
    }

    /**
     * Errors from either database query end here, and the button listeners are then never
     * attached.
     */
    private fun logLoadError(e: Throwable) {
        AppUtils.logError(e)
    }

    companion object
}
