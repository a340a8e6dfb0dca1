package ru.syredex.android.profile

import android.content.Intent
import android.net.Uri
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.common.contact.ContactFormActivity
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.main.MainActivity
import unnamed.ContactFormDialog
import unnamed.HelpFragment

/**
 * The contact form: help's feedback card opens it; a wrong email keeps it from sending and shows the error; an email
 * and a phone entered are saved at the backend for this user, and the form says so; its back icon closes it over help.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactFormTest {
    @Before
    fun before() = AppRun.pointAtBackend()

    /** Help's feedback card, tapped on the help screen its link opens: the form's screen and the help screen under it. */
    private fun openForm(main: MainActivity): Pair<ContactFormActivity, HelpFragment> {
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/help"))).setup()
        var help: HelpFragment? = null
        assertTrue("no help screen", AppRun.waitUntil {
            help = ProfileRun.fragments(main).filterIsInstance<HelpFragment>().firstOrNull { it.view != null }
            help != null
        })
        help!!.requireView().findViewById<android.view.View>(R.id.feedback_card)!!.performClick()
        val next = AppRun.nextStarted(main)
        assertEquals(ContactFormActivity::class.java.name, next?.component?.className)
        val form = Robolectric.buildActivity(ContactFormActivity::class.java, next).setup().get()
        AppRun.waitUntil { form.findViewById<android.view.View>(R.id.res_7f0a00f2) != null }
        return form to help!!
    }

    @Test
    fun contactsEnteredAreSavedAtTheBackend() {
        val main = AppRun.startMain()
        val form = openForm(main).first
        val submit = form.findViewById<android.view.View>(R.id.res_7f0a00f2)!!
        val email = form.findViewById<TextInputLayout>(R.id.res_7f0a04e5)!!
        val phone = form.findViewById<TextInputLayout>(R.id.res_7f0a04fa)!!
        assertTrue("the form's button or back icon is hidden", (submit as android.widget.TextView).text.isNotBlank() &&
            AppRun.seen(submit, "contact-form") && AppRun.seen(form.findViewById(R.id.res_7f0a0275)!!, "contact-form"))
        // the two fields the form looks up are the email's and the phone's, each saying what it asks for
        assertTrue(form.findViewById<android.view.View>(R.id.res_7f0a01a1) === email.editText && form.findViewById<android.view.View>(R.id.res_7f0a01b4) === phone.editText)
        assertEquals(listOf("Эл. почта", "Телефон"), listOf(email, phone).map { it.hint.toString() })

        // a wrong email: the button stays off, a tap shows the error and sends nothing
        email.editText!!.setText("me@")
        AppRun.waitUntil { !submit.isEnabled }
        assertFalse(submit.isEnabled)
        // the disabled button's word reads on its grey (3:1 at least), which is not the enabled button's colour
        val off = submit.backgroundTintList!!.defaultColor
        assertTrue("the disabled save's word can't be read", androidx.core.graphics.ColorUtils.calculateContrast((submit as android.widget.TextView).currentTextColor, off) >= 3
            && off != form.getColor(R.color.primary) && AppRun.seen(submit, "contact-form-off"))
        submit.performClick()
        assertTrue("no email error", AppRun.waitUntil { email.error?.toString() == form.getString(R.string.res_7f1300c5) } && AppRun.seen(email, "contact-form-error"))

        email.editText!!.setText("me@mail.test")
        phone.editText!!.setText("9123456789")
        assertTrue(AppRun.waitUntil { submit.isEnabled })
        submit.performClick()
        // valid contacts carry their gray notes ("Email для ответа", "Телефон: 11 цифр") and no error mark
        assertTrue("a valid field is marked as wrong", AppRun.waitUntil { listOf(email, phone).all { it.error == form.getString(if (it === email) R.string.res_7f1300c4 else R.string.res_7f1300c1) } } &&
            listOf(email, phone).none { it.findViewById<android.view.View>(com.google.android.material.R.id.text_input_error_icon)?.isShown == true } &&
            AppRun.seen(phone, "contact-form-valid"))
        assertTrue("the contacts were not saved", AppRun.waitUntil {
            AppRun.backend.table("users").last().let { it["email"] == "me@mail.test" && it["msisdn"] == "79123456789" }
        })
        assertTrue(AppRun.waitUntil { form.supportFragmentManager.fragments.any { it is ContactFormDialog } })
        // the form says so in Russian
        val sent = (form.supportFragmentManager.fragments.first { it is ContactFormDialog } as ContactFormDialog).requireDialog()
            .findViewById<android.widget.TextView>(android.R.id.message)!!
        assertTrue("the saved message is not in Russian: ${sent.text}", sent.text.contains(Regex("[А-Яа-я]")) && AppRun.seen(sent, "contact-form-sent"))
    }

    @Test
    fun backIconClosesTheFormAndHelpStays() {
        val main = AppRun.startMain()
        val (form, help) = openForm(main)
        val icon = form.findViewById<android.widget.ImageView>(R.id.res_7f0a0275)!!
        assertTrue("the back icon is hidden", AppRun.seen(icon, "contact-form"))
        icon.performClick()
        assertTrue("the back icon left the form open", AppRun.waitUntil { form.isFinishing })
        // the main screen under it resumes: no Back held for it closes the help screen
        main.provideNavigator().attach()
        AppRun.waitUntil { true }
        assertTrue("the help screen was closed", help.isAdded && !help.isRemoving && AppRun.seen(help.requireView(), "contact-form-closed"))
    }
}
