package ru.syredex.android.feed

import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.common.ui.activity.TrustedWebViewActivity
import ru.syredex.android.deeplink.DeepLinkActivity

/**
 * The trusted web view: a link to the user's own page asked to open inside the app opens the
 * trusted web view screen, which loads it; the page's file chooser gets the file picked. The app's
 * own web link opens its web screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrustedWebViewTest {
    /** FileProvider keeps each authority's roots in a static, which would still name an earlier test's data dir. */
    @Before
    fun pointAtBackend() {
        AppRun.pointAtBackend()
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun ownPageLinkOpensInTheTrustedWebView() {
        val (link, web) = openOwnPage()
        assertEquals(link, shadowOf(web.second).lastLoadedUrl)
    }

    /**
     * File upload: a page's file chooser (one PDF) opens the system's picker for that type; the file picked there is
     * handed to the page.
     */
    @Test
    fun pageFileChooserGetsThePickedFile() {
        val (activity, web) = openOwnPage().second
        var given: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("application/pdf")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent(): Intent? = null
        }
        assertTrue(shadowOf(web).webChromeClient!!.onShowFileChooser(web, { given = it }, params))
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue("no picker", AppRun.waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { picker = it } != null })
        assertEquals(Intent.ACTION_GET_CONTENT to "application/pdf", picker!!.intent.action to picker!!.intent.type)
        val file = Uri.parse("content://downloads/policy.pdf")
        shadowOf(activity).receiveResult(picker!!.intent, android.app.Activity.RESULT_OK, Intent().setData(file))
        AppRun.waitUntil { given != null }
        assertEquals(listOf(file), given?.toList())
    }

    /** File upload: a page asking for several files gets the picker that picks several, and the page gets them all. */
    @Test
    fun pageAskingForSeveralFilesGetsThemAll() {
        val (activity, web) = openOwnPage().second
        var given: Array<Uri>? = null
        assertTrue(shadowOf(web).webChromeClient!!.onShowFileChooser(web, { given = it }, chooser(WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE, "application/pdf")))
        val picker = picker(activity)
        assertTrue("not a multi-file picker", picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val files = listOf(Uri.parse("content://downloads/policy.pdf"), Uri.parse("content://downloads/sts.pdf"))
        val picked = android.content.ClipData.newRawUri(null, files[0]).apply { addItem(android.content.ClipData.Item(files[1])) }
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().apply { clipData = picked })
        AppRun.waitUntil { given != null }
        assertEquals(files, given?.toList())
    }

    /**
     * A photo for a page: the app asks for the camera, the user allows it, and the camera is asked to write into the
     * app's shared cache file, which the page gets.
     */
    @Test
    fun photoTakenForThePageReachesIt() {
        val (activity, web) = openOwnPage().second
        var given: Array<Uri>? = null
        assertTrue(shadowOf(web).webChromeClient!!.onShowFileChooser(web, { given = it }, chooser(WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE, "image/*")))
        // The system asks the user only for a permission the app declares; the user allows it.
        var asked: org.robolectric.shadows.ShadowActivity.PermissionsRequest? = null
        assertTrue("no permission asked", AppRun.waitUntil { shadowOf(activity).lastRequestedPermission?.also { asked = it } != null })
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked!!.requestedPermissions.toList())
        shadowOf(activity).nextStartedActivityForResult // the system's permission screen
        val declared = activity.packageManager.getPackageInfo(activity.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val answers = asked!!.requestedPermissions.map {
            if (it in declared) android.content.pm.PackageManager.PERMISSION_GRANTED.also { _ -> shadowOf(activity.application).grantPermissions(it) }
            else android.content.pm.PackageManager.PERMISSION_DENIED
        }
        activity.onRequestPermissionsResult(asked!!.requestCode, asked!!.requestedPermissions, answers.toIntArray())
        val camera = picker(activity)
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = androidx.core.os.BundleCompat.getParcelable(camera.intent.extras!!, android.provider.MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("ru.syredex.android.fileProvider", photo.authority)
        shadowOf(activity).receiveResult(camera.intent, android.app.Activity.RESULT_OK, Intent())
        AppRun.waitUntil { given != null }
        assertEquals(listOf(photo), given?.toList())
        assertTrue("the page is hidden", AppRun.seen(web.parent as android.view.View, "trusted-photo"))
    }

    private fun chooser(mode: Int, type: String) = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = mode
        override fun getAcceptTypes() = arrayOf(type)
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent(): Intent? = null
    }

    private fun picker(activity: android.app.Activity): org.robolectric.shadows.ShadowActivity.IntentForResult {
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue("no picker", AppRun.waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { picker = it } != null })
        return picker!!
    }

    /** The app's web link opens the web screen, at the service's page with the link's query. */
    @Test
    fun webLinkOpensTheWebScreen() {
        val main = AppRun.startMain()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/webview?title=T"))).setup()
        fun pages(f: List<androidx.fragment.app.Fragment>): List<String?> =
            f.flatMap { listOfNotNull((it.view as? WebView)?.let { w -> shadowOf(w).lastLoadedUrl }) + pages(it.childFragmentManager.fragments) }
        assertTrue("no web screen", AppRun.waitUntil { "https://service.example/app/webview?title=T" in pages(main.supportFragmentManager.fragments) })
    }

    /** Start -> a link to the user's own page asked to open inside the app -> the trusted web view that loaded it. */
    private fun openOwnPage(): Pair<String, Pair<TrustedWebViewActivity, WebView>> {
        AppRun.startMain()
        val userId = AppRun.backend.table("users").last()["id"]
        val link = "https://finance.service.example/pay/$userId?openType=internal"
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val next = started(TrustedWebViewActivity::class.java)
        assertEquals(TrustedWebViewActivity::class.java.name, next?.component?.className)
        val activity = Robolectric.buildActivity(TrustedWebViewActivity::class.java, next).setup().get()
        var web: WebView? = null
        assertTrue("the page was not loaded", AppRun.waitUntil {
            web = findWebView(activity.window.decorView)?.takeIf { shadowOf(it).lastLoadedUrl != null }
            web != null
        })
        return link to (activity to web!!)
    }

    /** The next start of [activity]'s class the app asks for, other starts taken off the queue on the way. */
    private fun started(activity: Class<*>): android.content.Intent? {
        var found: android.content.Intent? = null
        AppRun.waitUntil {
            val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == activity.name }?.also { found = it } != null
        }
        return found
    }

    private fun findWebView(v: android.view.View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }
}
