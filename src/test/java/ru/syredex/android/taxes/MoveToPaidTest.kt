package ru.syredex.android.taxes

import android.view.View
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
import unnamed.ProfileDocumentLoader
import unnamed.ProfileDocumentRepository

/** A tax's "move to paid" (the details screen's dialog): the backend marks it paid and the app stores the new status. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoveToPaidTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    @Test
    fun movedTaxIsPaid() {
        val main = AppRun.startMain()
        // an INN of the seed, added as the INN screen adds it; the sync brings its taxes
        val graph = App.appComponent
        val db = graph.databaseProvider.get()
        val api = graph.apiProvider.get()
        runBlocking { ProfileDocumentRepository(api, ProfileDocumentLoader(api, db), db).addDocument(ProfileDocumentRepository.DocumentRequest("500100732259", null)) }
        graph.taxSyncModel().refreshCache()
        fun stored() = runBlocking { db.getRoadDao().getAll() }
        assertTrue("no taxes arrived", AppRun.waitUntil { stored().any { it.amount == 1234L } })
        val tax = stored().first { it.amount == 1234L }

        val dialog = MoveToPaidTaxDialog().apply {
            arguments = bundleOf("argument_tax" to MoveToPaidTaxPresenter.TaxInfo(tax.id, tax.amount, tax.typeText, tax.foundByType, false, false))
        }
        dialog.show(main.supportFragmentManager, null)
        AppRun.waitUntil { dialog.view != null }
        // the dialog's confirm button (its binding's first view)
        dialog.requireView().findViewById<View>(2131361955)!!.performClick()

        assertTrue("the backend did not mark it paid", AppRun.waitUntil {
            AppRun.backend.table("taxes").any { (it["id"] as Number).toLong() == tax.id && it["status"] == "paid" }
        })
        assertTrue("the app kept the old status", AppRun.waitUntil { runBlocking { db.getRoadDao().findById(tax.id) }?.status == Tax.Status.PAID })
        // the other tax of the INN stays unpaid
        assertEquals(Tax.Status.NOT_PAID, stored().first { it.amount == 4590L }.status)
        assertTrue("the dialog stayed open", AppRun.waitUntil { !dialog.isAdded })
    }
}
