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
import androidx.core.os.bundleOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxDialog
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxPresenter
import unnamed.AddInnFragment

/** A tax's "move to paid" (the details screen's dialog): the backend marks it paid and the app stores the new status. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoveToPaidTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    @Test
    fun movedTaxIsPaid() {
        val main = AppRun.startMain()
        // an INN of the seed, added on the INN screen (its link); the sync brings its taxes
        val root = TaxesRun.openAddInn(main)
        root.findViewById<TextInputLayout>(R.id.textInputLayout)!!.editText!!.setText("500100732259")
        root.findViewById<View>(R.id.bottom_button)!!.performClick()
        val db = App.appComponent.databaseProvider.get()
        fun stored() = runBlocking { db.getRoadDao().getAll() }
        assertTrue("no taxes arrived", AppRun.waitUntil { stored().any { it.amount == 1234L } })
        val tax = stored().first { it.amount == 1234L }

        val dialog = MoveToPaidTaxDialog().apply {
            arguments = bundleOf("argument_tax" to MoveToPaidTaxPresenter.TaxInfo(tax.id, tax.amount, tax.typeText, tax.foundByType, false, false))
        }
        dialog.show(main.supportFragmentManager, null)
        AppRun.waitUntil { dialog.view != null }
        assertTrue("no amount in roubles", AppRun.waitUntil { AppRun.texts(dialog.requireView()).any { it.replace('\u00a0', ' ') == "12,34 ₽" } })
        // the dialog's confirm button (its binding's first view), with its word
        val confirm = dialog.requireView().findViewById<android.widget.TextView>(2131361955)!!
        assertTrue("the confirm button is hidden", confirm.text.isNotBlank() && AppRun.seen(confirm, "move-to-paid"))
        confirm.performClick()

        assertTrue("the backend did not mark it paid", AppRun.waitUntil {
            AppRun.backend.table("taxes").any { (it["id"] as Number).toLong() == tax.id && it["status"] == "paid" }
        })
        assertTrue("the app kept the old status", AppRun.waitUntil { runBlocking { db.getRoadDao().findById(tax.id) }?.status == Tax.Status.PAID })
        // the other tax of the INN stays unpaid
        assertEquals(Tax.Status.NOT_PAID, stored().first { it.amount == 4590L }.status)
        assertTrue("the dialog stayed open", AppRun.waitUntil { !dialog.isAdded })
    }
}
