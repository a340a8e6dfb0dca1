package ru.syredex.android.registration

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.registration.RegistrationRun.screen
import ru.syredex.android.registration.RegistrationRun.view
import ru.syredex.android.registration.inner.AddGrzFragment

/** The legal documents the registration links to: DocumentActivity asks DocumentLoader for the document's address and shows it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DocumentTest {

    /** The offer link under the plate field opens the offer at the address the backend gives for it, behind a spinner until the page has loaded. */
    @Test
    fun offerFromRegistration() {
        AppRun.pointAtBackend()
        val registration = RegistrationRun.startRegistration()
        val offer = registration.screen<AddGrzFragment>().view<TextView>(R.id.tvOffer)
        val text = offer.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(offer)

        val intent = RegistrationRun.next()
        assertEquals(DocumentActivity::class.java.name, intent?.component?.className)
        val document = Robolectric.buildActivity(DocumentActivity::class.java, intent).setup().get()
        val page = document.findViewById<WebView>(R.id.web_view)!!
        AppRun.waitUntil { shadowOf(page).lastLoadedUrl != null }
        assertEquals("https://service.example/docs/offer.pdf", shadowOf(page).lastLoadedUrl)
        // the spinner stays while the page loads and goes once it has finished
        val progress = document.findViewById<View>(R.id.progress_bar)!!
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertEquals(View.GONE, progress.visibility)
    }
}
