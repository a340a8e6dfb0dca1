/*
 * Tests saved bank cards end to end against the test backend. The first test registers a car and a
 * fine, then pays by card with is_save_method=true and completes the gateway page with a test
 * card. Next it finds the masked card in the profile's list, opens it and deletes it through the
 * trash icon and its dialog; the backend's cards table must empty and the row must leave the list.
 * The second test saves a card by direct backend calls alone. After the profile lists the card, it
 * deletes the card at the backend, then visits the card screen and comes back, requiring the
 * resumed profile to drop the row.
 */
package ru.syredex.android.payment

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.main.MainActivity
import ru.syredex.android.profile.ProfileRun
import unnamed.PaymentV2SuccessFragment
import unnamed.PaymentV2WebFragment
import unnamed.ProfileBankCardFragment
import unnamed.ItemBinderAdapter
import unnamed.TopProfileParams
import java.net.HttpURLConnection
import java.net.URL

/**
 * Saved cards: a card payment that asks to save the card leaves the card the payer typed on the gateway's page among
 * the profile's cards; its screen deletes it at the backend and the profile's list drops it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SavedCardTest {
    /**
     * AppRun.pointAtBackend runs before each test.
     */
    @Before
    fun before() = AppRun.pointAtBackend()

    /** The outside world's calls: the prepay screen's own backend calls and the gateway's page. */
    private fun http(method: String, url: String, body: String? = null): String {
        // Unlike PaymentRun.asUser, no userId header is sent, and url must be absolute.
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            // A body starting with "{" is sent as JSON; any other body is sent form-encoded.
            c.setRequestProperty("Content-Type", if (body.startsWith("{")) "application/json" else "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection's inputStream throws for 4xx and 5xx replies, so a failed backend call
        // fails the test here.
        return c.inputStream.use { String(it.readBytes()) }
    }

    /**
     * Searches top-level fragments plus one level of their children, and skips fragments without a
     * view. Deeper nesting is not found.
     */
    private fun <T> find(main: MainActivity, type: Class<T>): T? =
        (main.supportFragmentManager.fragments + main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .filterIsInstance(type).firstOrNull { (it as androidx.fragment.app.Fragment).view != null }

    @Test
    fun savedCardIsListedAndDeleted() {
        val main = AppRun.startMain()
        val base = AppRun.backend.baseUrl()
        // The car id is the first "id" number found in the reply.
        val car = Regex("\"id\":(\\d+)").find(http("POST", base + "car/by/grz", "vehiclePlateNumber=%D0%90123%D0%92%D0%A1&vehiclePlateRegion=77"))!!.groupValues[1]
        http("GET", base + "fineList/by/car/$car")
        // The fine just fetched for the car is taken as the last row of the fines table.
        val fine = AppRun.backend.table("fines").last()
        val due = (fine["amountToPay"] as Number).toLong()
        // Payment info for this one fine makes it the cart that the card payment below pays.
        http("POST", base + "v1/payment/info", "{\"ids\":[${fine["id"]}]}")

        val method = "{\"paymentMethod\":\"CARD\",\"isDefault\":true,\"iconUrl\":\"\",\"title\":\"Карта\",\"isAvailable\":true,\"eventClick\":\"pay_card\"}"
        val flutter = App.appComponent.flutterServiceProvider.get()
        val bridge = App.appComponent.deepLinkHandlerProvider.get()
        flutter.sessionStore.launch {
            // is_save_method=true asks for the card typed on the gateway page to be saved, which
            // is the point of this test.
            bridge.sendRequest("exampleapp://action/open/screen/payment_direct?amount=$due&is_save_method=true&payment_method=" + Uri.encode(method), null)
        }
        var page: String? = null
        assertTrue("no payment page", AppRun.waitUntil {
            page = find(main, PaymentV2WebFragment::class.java)?.view?.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }
            page != null
        })
        // the payer types the card on the gateway's page, which then sends the app back
        http("GET", page + "?card=4111+1111+1111+1111")
        val webView = find(main, PaymentV2WebFragment::class.java)!!.requireView().findViewById<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "app://payment/done")
        assertTrue("no success screen", AppRun.waitUntil { find(main, PaymentV2SuccessFragment::class.java) != null })

        // the profile's documents list the saved card; its screen deletes it
        flutter.sessionStore.launch { bridge.sendRequest("exampleapp://action/open/screen/documents", null) }
        // the card's row, bound by the list's own adapter, and tapped
        var adapter: ItemBinderAdapter? = null
        // -1 means not found, matching what indexOfFirst returns when nothing matches.
        var position = -1
        assertTrue("no card in the profile", AppRun.waitUntil {
            adapter = find(main, ru.syredex.android.profile.top.ProfileFragment::class.java)?.view
                ?.findViewById<RecyclerView>(R.id.recycler)?.adapter as? ItemBinderAdapter
            // The title keeps the first six and last four digits of the typed 4111 1111 1111 1111,
            // with the rest masked.
            position = adapter?.currentList?.indexOfFirst { it is TopProfileParams && it.title == "411111******1111" } ?: -1
            position >= 0
        })
        val list = find(main, ru.syredex.android.profile.top.ProfileFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // Creates and binds the row straight from the adapter instead of waiting for layout, so
        // the click reaches the adapter's own binding whether or not the row is on screen.
        val holder = adapter!!.createViewHolder(list, adapter!!.getItemViewType(position))
        adapter!!.bindViewHolder(holder, position)
        holder.itemView.performClick()
        var cardScreen: ProfileBankCardFragment? = null
        assertTrue("no card screen", AppRun.waitUntil { find(main, ProfileBankCardFragment::class.java).also { cardScreen = it } != null })
        assertTrue("the delete icon is hidden", AppRun.seen(cardScreen!!.requireView().findViewById(R.id.trash)!!, "saved-card"))
        cardScreen!!.requireView().findViewById<View>(R.id.trash)!!.performClick()
        // The confirmation may be either a platform or an AppCompat AlertDialog, so both kinds are
        // waited for and handled. The result of the wait is not checked.
        AppRun.waitUntil { ShadowDialog.getLatestDialog() is AlertDialog || ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Deletion is judged at the backend first: the cards table must be empty.
        assertTrue("the card was not deleted", AppRun.waitUntil { AppRun.backend.table("cards").isEmpty() })
        // the profile's list drops it
        assertTrue("the profile still lists the deleted card", AppRun.waitUntil {
            (find(main, ru.syredex.android.profile.top.ProfileFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter as? ItemBinderAdapter)
                ?.currentList?.none { it is TopProfileParams && it.title == "411111******1111" } == true
        })
    }

    /** A saved card deleted elsewhere (the web): once the profile shows again, its list drops it too. */
    @Test
    fun aCardDeletedElsewhereLeavesTheProfile() {
        val main = AppRun.startMain()
        val base = AppRun.backend.baseUrl()
        val car = Regex("\"id\":(\\d+)").find(http("POST", base + "car/by/grz", "vehiclePlateNumber=%D0%90123%D0%92%D0%A1&vehiclePlateRegion=77"))!!.groupValues[1]
        http("GET", base + "fineList/by/car/$car")
        // Pays the fine directly with a form field ids[], and takes paymentId from the reply.
        val pay = Regex("\"paymentId\":(\\d+)").find(http("POST", base + "v1/payment/card", "ids[]=${AppRun.backend.table("fines").last()["id"]}"))!!.groupValues[1]
        http("GET", base + "payment/gate/$pay?card=4111+1111+1111+1111")
        // The transaction id has the form "tx-" + payment id, the same form the success screen
        // shows in the card payment tests.
        http("POST", base + "recurring/card", "transactionId=tx-$pay")
        val profile = ProfileRun.openProfile(main, "411111******1111")
        // The card is removed at the backend only after the profile has listed it, so the app is
        // not told.
        http("DELETE", base + "recurring/card?transactionId=$pay")
        // the user looks at the card and comes back
        ProfileRun.tapRow(profile, "411111******1111")
        assertTrue("no card screen", AppRun.waitUntil { find(main, ProfileBankCardFragment::class.java) != null })
        // Back returns to the profile, which must re-read its cards when it shows again.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue("the profile still lists the card deleted elsewhere", AppRun.waitUntil {
            // isResumed makes sure the list is checked after the profile has come back, not while
            // the card screen covers it.
            profile.isResumed && ProfileRun.rows(profile).none { (_, texts) -> "411111******1111" in texts }
        })
    }
}
