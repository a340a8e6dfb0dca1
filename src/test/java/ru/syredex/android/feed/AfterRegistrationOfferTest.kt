/*
 * Drives the registration screens under Robolectric against a local backend whose seed gains an
 * offer. Entering a plate and an STS number brings up the offer dialog. Entering a phone and
 * accepting leads to MainActivity, and the answer is read back from the backend's offerData table.
 * The backend is stopped in finally, so a failed assertion does not leave it running.
 */
package ru.syredex.android.feed

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.main.MainActivity
import ru.syredex.android.offer.afterreg.AfterRegistrationOfferDialog
import ru.syredex.android.registration.RegistrationRun
import ru.syredex.android.registration.RegistrationRun.click
import ru.syredex.android.registration.RegistrationRun.screen
import ru.syredex.android.registration.RegistrationRun.view
import ru.syredex.android.registration.inner.AddGrzFragment
import ru.syredex.android.registration.inner.sts.BaseAddStsFragment
import ru.syredex.android.common.ui.widget.GrzEditText
import ru.syredex.android.common.ui.widget.StsEditText

/**
 * The offer after registration: when the backend has one (id 1), finishing the registration shows
 * it with its texts, and what the user enters is sent to the backend under the offer's title
 * before the main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AfterRegistrationOfferTest {

    @Test
    fun offerAfterRegistrationSendsTheUsersAnswer() {
        // The replacement ends with the same features array it replaces, so the offers are added
        // while the features stay.
        val offer = "\"offers\": {\"timeToShow\": 0, \"offers\": [{\"id\": 1, \"data\": {\"title\": \"Страховка со скидкой\", " +
            "\"message\": \"Оставьте телефон\", \"inputHint\": \"Телефон\", \"buttonText\": \"Отправить\", \"image\": \"\"}}]},\n" +
            "          \"features\": [1, 2, 3, 165]"
        // The left text appears again at the end of the right one, which is what keeps the feature
        // list intact.
        val backend = RegistrationRun.backendWith("\"features\": [1, 2, 3, 165]" to offer)
        try {
            // This must run before the registration starts, so that every request goes to this
            // backend.
            RegistrationRun.pointAt(backend)
            val registration = RegistrationRun.startRegistration()
            val plate = registration.screen<AddGrzFragment>()
            plate.view<GrzEditText>(R.id.etGrz).setText("А123ВС77")
            plate.click(R.id.btnAccept)
            val sts = registration.screen<BaseAddStsFragment>()
            sts.view<StsEditText>(R.id.etSts).setText("7701123456")
            // Accepting the STS is the last registration step, after which the offer dialog is
            // expected.
            sts.click(R.id.btnAccept)

            val dialog = registration.screen<AfterRegistrationOfferDialog>()
            assertEquals("Страховка со скидкой", dialog.view<TextView>(R.id.tvTitle).text.toString())
            // The phone is typed into the EditText inside the TextInputLayout.
            dialog.view<TextInputLayout>(R.id.tilInput).editText!!.setText("+79990001122")
            dialog.click(R.id.btnAccept)

            // The next started intent must point at MainActivity, so accepting the offer leads on
            // to the main screen.
            assertEquals(MainActivity::class.java.name, RegistrationRun.next()?.component?.className)
            // single() fails if the answer was stored zero times or more than once.
            val sent = backend.table("offerData").single()
            assertEquals("Страховка со скидкой", sent["title"])
            assertEquals("+79990001122", sent["data"])
        } finally {
            backend.stop()
        }
    }
}
