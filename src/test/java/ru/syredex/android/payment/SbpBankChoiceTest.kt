/*
 * Robolectric tests that drive the SBP bank choice through the app's deep-link bridge and flutter
 * service. The first test opens the prepay screen with a deep link. It then sends a select_sbp key
 * through fetchByKey, with a MethodChannel.Result that records whatever answer arrives. It waits
 * for the bank sheet among the prepay fragment's children, taps the last clickable row and reads
 * the JSON text answer. The second test sends the same key with no prepay screen open and expects
 * an empty string. Both calls are launched on sessionStore and finish later, so every check polls
 * with AppRun.waitUntil.
 */
package ru.syredex.android.payment

import androidx.recyclerview.widget.RecyclerView
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.common.app.App
import unnamed.PrepayFragment2
import unnamed.SelectSbpBankDialog

/**
 * Choosing SBP on the prepay screen: its select_sbp call opens the bank sheet over the prepay screen with the
 * banks the backend lists, and the tapped bank goes back to the prepay screen as its answer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SbpBankChoiceTest {
    /**
     * Runs before every test, ahead of startMain, so the backend tables read in the tests come
     * from what AppRun.pointAtBackend set up.
     */
    @Before
    fun before() = AppRun.pointAtBackend()

    @Test
    fun prepayGetsTheTappedSbpBank() {
        val main = AppRun.startMain()
        val flutter = App.appComponent.flutterServiceProvider.get()
        val bridge = App.appComponent.deepLinkHandlerProvider.get()
        // The link is launched in sessionStore's coroutine scope and runs later, so the test polls
        // for the prepay fragment instead of checking right away.
        flutter.sessionStore.launch { bridge.sendRequest("exampleapp://action/open/screen/prepay?type=fine&fine_ids=1", null) }
        var prepay: PrepayFragment2? = null
        assertTrue("no prepay screen", AppRun.waitUntil {
            // Only a resumed PrepayFragment2 counts. The bank sheet is later looked up among this
            // fragment's children, so it must be the one on top.
            prepay = main.supportFragmentManager.fragments.filterIsInstance<PrepayFragment2>().firstOrNull { it.isResumed }
            prepay != null
        })

        var answer: Any? = null
        // Every callback writes into answer, and error and notImplemented write marked strings.
        // The wait below therefore ends on any outcome, and the String cast shows which one came.
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = "error $errorCode" }
            override fun notImplemented() { answer = "notImplemented" }
        }
        // The type and fine_ids match the prepay link opened above, and %20 is an encoded space.
        val link = "exampleapp://action/open/screen/select_sbp?type=fine&fine_ids=1&person_full_name=Иванов%20Иван" +
            "&full_amount=750&fee_amount=0&payment_system=sbp"
        // fetchByKey answers through result rather than by return value, and like the prepay link
        // it completes later.
        flutter.sessionStore.launch { flutter.fetchByKey(link, result) }

        var list: RecyclerView? = null
        // The wait needs two adapter items and also two laid-out children, so that rows are
        // attached before one is clicked; itemCount alone can be reached before layout.
        assertTrue("no bank sheet with banks", AppRun.waitUntil {
            val sheet = prepay!!.childFragmentManager.fragments.filterIsInstance<SelectSbpBankDialog>().firstOrNull()
            // The sheet and its view are null until the dialog is added and inflated. The ?. calls
            // keep list null and the count at 0 until then.
            list = sheet?.view?.findViewById(2131362877)
            (list?.adapter?.itemCount ?: 0) >= 2 && list!!.childCount >= 2
        })
        // the sheet's back icon and its close button show
        val sheet = prepay!!.childFragmentManager.fragments.filterIsInstance<SelectSbpBankDialog>().first().requireView()
        val close = sheet.findViewById<android.widget.TextView>(2131362041)!!
        // The close button must also carry non-blank text, not just be seen.
        assertTrue("the sheet's back or close is hidden", AppRun.seen(sheet.findViewById(2131362421)!!, "sbp-banks") && close.text.isNotBlank() && AppRun.seen(close, "sbp-banks"))
        // the seed's banks, none installed here: both listed, in the backend's order
        val rows = (0 until list!!.childCount).map { list!!.getChildAt(it) }
            .filter { list!!.getChildViewHolder(it).itemView.hasOnClickListeners() }
        // Only rows with a click listener are candidates. The last of the two banks, in backend
        // order, is the one the checks below expect as Банк 2.
        rows.last().performClick()

        // The tap's answer also comes back asynchronously.
        assertTrue("the prepay screen got no answer", AppRun.waitUntil { answer != null })
        // A non-string answer fails this cast. The checks below read the bank's fields as JSON
        // text.
        val chosen = answer as String
        assertTrue(chosen, chosen.contains("\"bankName\":\"Банк 2\""))
        assertTrue(chosen, chosen.contains("bank100000000002"))
        // No bank app is installed in this run, so the chosen bank must not report isInstalledApp
        // as true.
        assertEquals(false, chosen.contains("\"isInstalledApp\":true"))
    }

    /** select_sbp with no screen on top that shows the sheet: the call still gets an answer, an empty one (DISMISS). */
    @Test
    fun sbpChoiceWithoutPrepayIsDismissed() {
        // No prepay link is opened, so nothing on top can host the bank sheet.
        AppRun.startMain()
        val flutter = App.appComponent.flutterServiceProvider.get()
        var answer: Any? = null
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = "error $errorCode" }
            override fun notImplemented() { answer = "notImplemented" }
        }
        flutter.sessionStore.launch {
            flutter.fetchByKey("exampleapp://action/open/screen/select_sbp?type=fine&fine_ids=1&person_full_name=A%20B" +
                "&full_amount=750&fee_amount=0&payment_system=sbp", result)
        }
        assertTrue("no answer", AppRun.waitUntil { answer != null })
        // The empty string is the dismissed answer. A success(null) would leave answer null and
        // fail the wait above.
        assertEquals("", answer)
    }
}
