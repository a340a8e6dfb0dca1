package ru.syredex.android.profile

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.profile.transport.sts.StsFragment

/** The STS link (profile/edit/sts) opens the STS screen, which loads and shows the user's STS. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StsLinkTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    @Test
    fun stsLinkShowsTheSts() {
        val main = AppRun.startMain()
        ProfileRun.backend("POST", "profile/0/car", "vehiclePlateNumber=" + java.net.URLEncoder.encode("А123ВС", "UTF-8") + "&vehiclePlateRegion=77&stsNumber=7700123456")
        ProfileRun.syncProfile()
        val stsId = AppRun.backend.table("sts").single()["id"]
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/profile/edit/sts?sts_id=$stsId"))).setup()
        assertTrue("the link showed no STS", AppRun.waitUntil {
            ProfileRun.fragments(main).filterIsInstance<StsFragment>().any { f -> f.view?.let { "77 00 123456" in AppRun.texts(it) } == true }
        })
    }
}
