/*
 * Shows the remove-confirmation dialog on a started main activity and checks what it posts back.
 * answer registers a result listener for the request key, shows the dialog with fixed args and
 * waits for its texts. It then clicks one view, waits for the dialog to leave and returns what the
 * listener captured. The test calls answer three times on one activity, and each call replaces the
 * listener under the same key.
 */
package ru.syredex.android.market

import android.view.View
import androidx.core.os.BundleCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.main.MainActivity
import unnamed.AppUtils
import unnamed.ClickButtonType
import unnamed.ExtraServiceDialogArgs
import unnamed.ExtraServiceRemoveDialogFragment
import unnamed.ExtraServiceRemoveDialogResult

/** The service's remove confirmation, shown on the main screen as the service screen shows it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExtraServiceRemoveDialogTest {

    @Before
    fun setUp() = AppRun.pointAtBackend()

    /** Shows the dialog, presses the view pressed(dialog's view) picks and returns the answer sent under the request key. */
    private fun answer(activity: MainActivity, pressed: (View) -> View): ExtraServiceRemoveDialogResult? {
        val fragmentManager = activity.supportFragmentManager
        // Stays null when the dialog closes without posting under the key, which is what the third
        // check expects.
        var result: ExtraServiceRemoveDialogResult? = null
        // Registered before show, so a result posted by the click is captured; a later call's
        // registration under the same key replaces this listener.
        fragmentManager.setFragmentResultListener("remove_service", activity) { _, bundle ->
            bundle.classLoader = ExtraServiceRemoveDialogResult::class.java.classLoader
            result = BundleCompat.getParcelable(bundle, "KEY_DATA", ExtraServiceRemoveDialogResult::class.java)
        }
        val dialog = ExtraServiceRemoveDialogFragment().apply {
            args = ExtraServiceDialogArgs("autocheck", "Отключить услугу?", "Проверки прекратятся", "Оставить", "Отключить")
            // Must match the key the listener was registered under, or the result never reaches
            // it.
            AppUtils.setRequestKey(this, "remove_service")
        }
        dialog.show(fragmentManager, null)
        // The exact list, in order, shows the args were bound to the view before anything is
        // pressed.
        assertTrue(AppRun.waitUntil { dialog.view?.let { AppRun.texts(it) } == listOf("Отключить услугу?", "Проверки прекратятся", "Оставить", "Отключить") })
        assertTrue(AppRun.seen(dialog.requireView(), "extra_service_remove_dialog"))
        pressed(dialog.requireView()).performClick()
        // Once the dialog is gone, any result it posted has already reached the listener.
        assertTrue(AppRun.waitUntil { !dialog.isAdded })
        return result
    }

    /** Keeping the service and declining it answer for the service; the cross closes the dialog without an answer. */
    @Test
    fun buttonsAnswerForTheService() {
        val activity = AppRun.startMain()
        // The expected result carries the args' first value, so each answer names the service it
        // was shown for.
        assertEquals(ExtraServiceRemoveDialogResult("autocheck", ClickButtonType.NOT_REFUSE_CLICK),
            answer(activity) { it.findViewById(0x7f0a00e2) })
        assertEquals(ExtraServiceRemoveDialogResult("autocheck", ClickButtonType.REFUSE_CLICK),
            answer(activity) { it.findViewById(0x7f0a00ec) })
        assertNull(answer(activity) { it.findViewById(0x7f0a0275) })
    }
}
