package ru.syredex.android.taxes

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.syredex.android.R
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.taxes.add.inn.AddInnActivity
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.main.MainActivity
import unnamed.StatusAdapter
import unnamed.TaxDetailsFragment
import unnamed.TaxStatusItem
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxBottomSheet
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxDialog
import unnamed.AddInnFragment

/**
 * A tax's "move to paid", from its details: the details offer it, its confirmation has the tax's amount and its word,
 * the backend marks it paid, the app stores the new status and the details no longer offer to pay it. A tax that can
 * be paid in part is confirmed on the sheet, whose button says what it does.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoveToPaidTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    private fun MainActivity.shown(match: (Fragment) -> Boolean): Fragment? {
        var found: Fragment? = null
        AppRun.waitUntil { supportFragmentManager.fragments.lastOrNull(match)?.also { found = it } != null }
        return found
    }

    /** The tax's details, opened by its link, once they show the tax's move to paid. */
    private fun MainActivity.details(taxId: Long): TaxDetailsFragment {
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/taxlist/tax?tax_id=$taxId"))).setup()
        val details = shown { it is TaxDetailsFragment && it.view != null && it.args.taxId == taxId } as TaxDetailsFragment?
        assertNotNull("the link opened no tax details", details)
        AppRun.waitUntil { details!!.binding.historyPaidButton.isShown }
        return details!!
    }

    @Test
    fun movedTaxIsPaid() {
        val main = AppRun.startMain()
        // an INN of the seed, added on the INN screen (its link); the sync brings its taxes
        val root = TaxesRun.openAddInn(main)
        root.findViewById<TextInputLayout>(R.id.textInputLayout)!!.editText!!.setText("500100732259")
        root.findViewById<View>(R.id.bottom_button)!!.performClick()
        val db = App.appComponent.databaseProvider.get()
        fun stored() = runBlocking { db.getRoadDao().getAll() }
        assertTrue("no taxes arrived", AppRun.waitUntil { stored().any { it.amount == 1234L } && stored().any { it.amount == 4590L } })
        TaxesRun.leaveAddInn(main, root)
        val tax = stored().first { it.amount == 1234L }

        // the details' move to paid, with its word, opens the confirmation
        val details = main.details(tax.id)
        val move = details.binding.historyPaidButton as android.widget.TextView
        assertTrue("the details offer no move to paid", move.text.isNotBlank() && AppRun.seen(move, "tax-details-move-to-paid"))
        move.performClick()
        val dialog = main.shown { it is MoveToPaidTaxDialog && it.view != null } as MoveToPaidTaxDialog?
        assertNotNull("no move-to-paid confirmation", dialog)
        assertTrue("no amount in roubles", AppRun.waitUntil { AppRun.texts(dialog!!.requireView()).any { it.replace('\u00a0', ' ') == "12,34 ₽" } })
        // the dialog's confirm button (its binding's first view), with its word
        val confirm = dialog!!.requireView().findViewById<android.widget.TextView>(2131361955)!!
        assertTrue("the confirm button is hidden", confirm.text.isNotBlank() && AppRun.seen(confirm, "move-to-paid"))
        confirm.performClick()

        assertTrue("the backend did not mark it paid", AppRun.waitUntil {
            AppRun.backend.table("taxes").any { (it["id"] as Number).toLong() == tax.id && it["status"] == "paid" }
        })
        assertTrue("the app kept the old status", AppRun.waitUntil { runBlocking { db.getRoadDao().findById(tax.id) }?.status == Tax.Status.PAID })
        // the other tax of the INN stays unpaid
        assertEquals(Tax.Status.NOT_PAID, stored().first { it.amount == 4590L }.status)
        assertTrue("the dialog stayed open", AppRun.waitUntil { !dialog.isAdded })
        // the details read the paid tax: no move to paid, no pay buttons
        val b = details.binding
        assertTrue("the details still offer to pay the paid tax", AppRun.waitUntil {
            (b.statusRecyclerView.adapter as StatusAdapter).items.filterIsInstance<TaxStatusItem>().any { it.status == Tax.Status.PAID }
                && !b.historyPaidButton.isShown && !b.paymentTypes.isShown && !b.simplePayButton.isShown && !b.debtActionTextView.isShown
                && !b.toolbar.menu.findItem(R.id.action_move_to_paid).isVisible
        })
        assertTrue("the paid tax's details are hidden", AppRun.seen(b.amountTextView, "tax-details-moved-to-paid"))

        // the tax that can be paid in part, moved from the details' menu: its sheet's button says what it does
        main.details(stored().first { it.amount == 4590L }.id).binding.toolbar.menu.performIdentifierAction(R.id.action_move_to_paid, 0)
        val sheet = main.shown { it is MoveToPaidTaxBottomSheet && it.view != null } as MoveToPaidTaxBottomSheet?
        assertNotNull("no move-to-paid sheet", sheet)
        // once the sheet shows the tax (its amount), the button shows its word (the text the presenter gives, or the layout's)
        assertTrue("the sheet shows no amount", AppRun.waitUntil { AppRun.texts(sheet!!.requireView()).any { it.replace('\u00a0', ' ') == "45,90 ₽" } })
        val sheetConfirm = sheet!!.requireView().findViewById<android.widget.TextView>(R.id.res_7f0a00c6)!!
        assertTrue("the sheet's button has no word", sheetConfirm.text.ifBlank { sheetConfirm.hint ?: "" }.isNotBlank()
            && AppRun.seen(sheetConfirm, "move-to-paid-sheet"))
    }
}
