package ru.syredex.android.taxes

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataArgs
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog
import ru.syredex.android.common.ui.widget.RoundedButton
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.main.MainActivity
import ru.syredex.android.taxes.add.inn.AddInnActivity
import unnamed.AddInnFragment
import unnamed.DebtArgs
import unnamed.PaymentType
import unnamed.PaymentV2SuccessFragment
import unnamed.PaymentV2WebFragment
import unnamed.StatusAdapter
import unnamed.TaxDetailsFragment
import unnamed.TaxStatusItem

/** A tax's details: its link opens the screen with the tax's amount and status; paying it opens the tax's payment; a report of incorrect data ends its payment. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaxDetailsTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    private fun link(uri: String) = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()

    private fun MainActivity.shown(match: (Fragment) -> Boolean): Fragment? {
        var found: Fragment? = null
        AppRun.waitUntil { supportFragmentManager.fragments.lastOrNull(match)?.also { found = it } != null }
        return found
    }

    @Test
    fun detailsShowTheTaxAndPayIt() {
        val main = AppRun.startMain()
        // an INN of the seed added on the INN screen; the sync stores its two taxes
        val root = TaxesRun.openAddInn(main)
        root.findViewById<TextInputLayout>(R.id.textInputLayout)!!.editText!!.setText("500100732259")
        root.findViewById<View>(R.id.bottom_button)!!.performClick()
        val dao = App.appComponent.databaseProvider.get().getRoadDao()
        assertTrue("no taxes arrived", AppRun.waitUntil { runBlocking { dao.getAll() }.any { it.amount == 1234L } })
        TaxesRun.leaveAddInn(main, root)
        val tax = runBlocking { dao.getAll() }.first { it.amount == 1234L }

        link("syredex://app/taxlist/tax?tax_id=${tax.id}")
        val details = main.shown { it is TaxDetailsFragment && it.view != null } as TaxDetailsFragment?
        assertNotNull("the link opened no tax details", details)
        val binding = details!!.binding
        // the tax's 1234 kopecks, in the header and on the pay button
        fun plain(text: CharSequence) = text.toString().replace('\u00a0', ' ')
        assertTrue("the amount is not shown", AppRun.waitUntil { plain(binding.amountTextView.text) == "12,34 ₽" })
        // the due date row in the form the app shows a served date as it comes (the seed's 2024-12-02); the rows are laid
        // out on a tall screen so that all of them are bound, then laid out again in the window before it is drawn
        fun rows(): List<String> = binding.feed.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
            AppRun.texts(this).also { requestLayout() }
        }
        assertTrue(rows().toString(), AppRun.waitUntil { rows().contains("Срок уплаты: 02.12.2024") })
        val statuses = (binding.statusRecyclerView.adapter as StatusAdapter).items.filterIsInstance<TaxStatusItem>()
        assertEquals(listOf(Tax.Status.NOT_PAID), statuses.map { it.status })

        // the unpaid tax's menu offers its move to paid and no delete
        val menu = binding.toolbar.menu
        assertTrue("the menu offers no move to paid", menu.findItem(R.id.action_move_to_paid).isVisible && AppRun.seen(binding.toolbar, "tax-details-menu"))
        assertTrue("the menu offers a delete", !menu.findItem(R.id.action_delete).isVisible)
        // "Подробнее о налоге" opens the report of incorrect data on this tax
        assertEquals("Подробнее о налоге", (binding.detailsButton as android.widget.TextView).text.toString())
        binding.detailsButton.performClick()
        var report: IncorrectDataDialog? = null
        AppRun.waitUntil { details.childFragmentManager.fragments.lastOrNull { it is IncorrectDataDialog && it.view != null }?.also { report = it as IncorrectDataDialog } != null }
        assertNotNull("no incorrect data dialog", report)
        val subject = report!!.requireArguments().let { a -> a.keySet().mapNotNull { BundleCompat.getParcelable(a, it, IncorrectDataArgs::class.java) } }.single()
        assertEquals(listOf(tax.id, PaymentType.TAX), listOf(subject.id, subject.debtType))
        // its words are words, not resource names
        val words = AppRun.texts(report!!.requireView())
        assertTrue(words.toString(), words.contains("Что не так с налогом?") && words.none { it.matches(Regex("[a-z_0-9]+")) } && AppRun.seen(report!!.requireView(), "tax-details-incorrect-data"))
        report!!.dismiss()

        // each button of the payment types says it pays and with which method; the card one pays the tax
        fun buttons(v: View): List<RoundedButton> = if (v is RoundedButton) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } }.orEmpty()
        assertTrue("no pay button", AppRun.waitUntil { buttons(binding.paymentTypes).isNotEmpty() })
        assertTrue(AppRun.texts(binding.paymentTypes).toString(), AppRun.texts(binding.paymentTypes).map(::plain).contains("12,34 ₽"))
        fun words(b: RoundedButton) = (0 until b.childCount).map { b.getChildAt(it) }.filter { it is android.widget.TextView && it.isShown }.map { (it as android.widget.TextView).text.toString() }
        assertEquals(listOf(listOf("ОПЛАТИТЬ", "Карта"), listOf("ОПЛАТИТЬ", "СБП")), buttons(binding.paymentTypes).map(::words))
        assertTrue("the pay buttons are hidden", AppRun.seen(binding.paymentTypes, "tax-details-pay"))
        buttons(binding.paymentTypes).first().performClick()
        val prepay = main.shown { it.javaClass.simpleName == "PrepayFragment2" }
        assertNotNull("paying opened no payment", prepay)
        val debt = BundleCompat.getParcelable(prepay!!.requireArguments(), "args_key", DebtArgs::class.java)!!
        assertEquals(PaymentType.TAX, debt.debtType)
        assertEquals(listOf(tax.id), debt.taxIds)

        // the prepay screen (drawn by Flutter, outside the app) asks for the tax's payment info and opens its card payment
        // (13 ₽, the 12,34 ₽ in whole roubles); the gateway's page completes it and the success screen goes back
        ru.syredex.android.payment.PaymentRun.asUser("POST", "v1/payment/info", "{\"ids\":${debt.taxIds}}")
        val method = "{\"paymentMethod\":\"CARD\",\"isDefault\":true,\"iconUrl\":\"\",\"title\":\"Карта\",\"isAvailable\":true,\"eventClick\":\"pay_card\"}"
        App.appComponent.flutterServiceProvider.get().sessionStore.launch {
            App.appComponent.deepLinkHandlerProvider.get().sendRequest("exampleapp://action/open/screen/payment_direct?amount=13&payment_method=" + Uri.encode(method), null)
        }
        val web = main.shown { it is PaymentV2WebFragment && it.view?.findViewById<android.webkit.WebView>(R.id.webView)?.let { w -> shadowOf(w).lastLoadedUrl } != null }
        assertNotNull("no payment page", web)
        ru.syredex.android.payment.PaymentRun.asUser("GET", "payment/gate/${AppRun.backend.table("payments").last()["id"]}?card=4111111111111111")
        val webView = web!!.requireView().findViewById<android.webkit.WebView>(R.id.webView)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "app://payment/done")
        val success = main.shown { it is PaymentV2SuccessFragment && it.view != null }
        assertNotNull("no success screen", success)
        success!!.requireView().findViewById<View>(R.id.paymentV2SuccessButton)!!.performClick()

        // the taxes tab shows the tax under paid with its amount (pulled, as a user would, while a sync still runs)
        (main.shown { it is ru.syredex.android.main.MainFragment && it.isResumed } as ru.syredex.android.main.MainFragment)
            .binding.bottomNavigation.setCurrentItem(2, true)
        fun all() = ru.syredex.android.profile.ProfileRun.fragments(main)
        fun listed() = all().filterIsInstance<unnamed.TaxesListFragment>().filter { it.view != null }
        fun paid() = listed().flatMap { (it.binding.recyclerView.adapter as unnamed.ItemBinderAdapter).currentList }
            .filterIsInstance<unnamed.TaxVO>().firstOrNull { it.id == tax.id && it.status == Tax.Status.PAID && it.amount == 1234L }
        assertTrue("the paid tax is not listed under paid", (1..3).any {
            AppRun.waitUntil { all().any { it is unnamed.PagerFragment && it.view != null } }
            all().filterIsInstance<unnamed.PagerFragment>().firstOrNull { it.view != null }?.refreshCurrentTab()
            AppRun.waitUntil { paid() != null }
        })
        val list = listed().first { (it.binding.recyclerView.adapter as unnamed.ItemBinderAdapter).currentList.contains(paid()) }.binding.recyclerView
        list.scrollToPosition((list.adapter as unnamed.ItemBinderAdapter).currentList.indexOf(paid()))
        var row: View? = null
        AppRun.waitUntil { row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> AppRun.texts(r).map(::plain).any { it.contains("12,34 ₽") } }; row != null }
        assertNotNull((0 until list.childCount).map { AppRun.texts(list.getChildAt(it)) }.toString(), row)
        assertTrue("the paid tax is hidden", AppRun.seen(row!!, "tax-card-paid"))

        // the other tax's "Подробнее о налоге", a reason and "Отправить": the backend drops the tax and its details no longer offer to pay it
        val other = runBlocking { dao.getAll() }.first { it.amount == 4590L }
        link("syredex://app/taxlist/tax?tax_id=${other.id}")
        val reported = main.shown { it is TaxDetailsFragment && it.view != null && it.args.taxId == other.id } as TaxDetailsFragment
        assertTrue("the tax offers no payment", AppRun.waitUntil { buttons(reported.binding.paymentTypes).isNotEmpty() })
        reported.binding.detailsButton.performClick()
        fun form() = reported.childFragmentManager.fragments.lastOrNull { it is IncorrectDataDialog && it.view != null }?.view
        assertTrue("no incorrect data dialog", AppRun.waitUntil { form()?.let(ru.syredex.android.profile.ProfileRun::views).orEmpty().any { it is android.widget.CheckBox } })
        fun tap(word: String) = ru.syredex.android.profile.ProfileRun.views(form()!!).first { it is android.widget.TextView && it.text.toString() == word }.performClick()
        tap(main.getString(R.string.disputes_reason_no_debt))
        tap("Отправить")
        assertTrue("the report was not sent", AppRun.waitUntil { form() == null && AppRun.backend.table("taxes").any { "${it["id"]}" == "${other.id}" && it["deleted"] == true } })
        val rb = reported.binding
        assertTrue("the reported tax still offers to pay it", AppRun.waitUntil { !rb.paymentTypes.isShown && !rb.debtActionTextView.isShown && !rb.historyPaidButton.isShown })
        assertTrue("the reported tax's details are hidden", AppRun.seen(rb.feed, "tax-details-reported"))
    }
}
