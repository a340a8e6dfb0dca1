package ru.syredex.android.taxes

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.textfield.TextInputLayout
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
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.taxes.add.inn.AddInnActivity
import unnamed.AddInnFragment

/** Adding an INN: the add-INN link opens the INN screen; an INN added there finds its taxes; Back leaves the screen, also after Home and the launcher icon. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddInnTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    @Test
    fun addedInnFindsItsTaxes() {
        val main = AppRun.startMain()
        val root = TaxesRun.openAddInn(main)
        val input = root.findViewById<TextInputLayout>(R.id.textInputLayout)!!
        // one INN field, the one the screen reads, and the button with its word
        val button = root.findViewById<android.widget.TextView>(R.id.bottom_button)!!
        assertTrue("the INN screen is hidden", root.findViewById<View>(R.id.inn) === input.editText && AppRun.seen(input, "add-inn")
            && button.text.isNotBlank() && AppRun.seen(button, "add-inn"))
        // its toolbar shows its up arrow
        assertTrue("the INN screen has no up arrow", ru.syredex.android.profile.ProfileRun.views(root.findViewById(R.id.b)!!).any { it is android.widget.ImageButton && AppRun.seen(it, "add-inn") })

        // too short: the screen says so and nothing is sent
        input.editText!!.setText("50010073225")
        root.findViewById<View>(R.id.bottom_button)!!.performClick()
        assertEquals(root.context.getString(R.string.add_error_message_inn), input.error?.toString())

        input.editText!!.setText("500100732259")
        root.findViewById<View>(R.id.bottom_button)!!.performClick()
        assertTrue("the INN was not added", AppRun.waitUntil { AppRun.backend.table("inn").any { it["inn"] == "500100732259" } })
        // the backend finds the seed's two taxes of this INN; the sync stores them in the app
        val dao = App.appComponent.databaseProvider.get().getRoadDao()
        fun innTaxes() = runBlocking { dao.getAll() }.filter { it.documentEntity.number == "500100732259" }
        assertTrue("the INN's taxes did not arrive", AppRun.waitUntil { innTaxes().isNotEmpty() })
        val found = AppRun.backend.table("taxes").filter { (it["document"] as Map<*, *>)["number"] == "500100732259" }
            .associate { (it["id"] as Number).toLong() to (it["amount"] as Number).toLong() }
        assertEquals(setOf(4590L, 1234L), found.values.toSet())
        innTaxes().forEach { assertEquals(found[it.id], it.amount) }
        TaxesRun.leaveAddInn(main, root)
    }
}
