/*
 * Exercises two dialogs around the service screen. The first test opens a service through the
 * app's navigator and presses the screen's button under the added tag. It refuses in the remove
 * dialog, then checks the quiz hosted by the screen: its texts, a button disabled until one answer
 * is chosen, and closing on press. The second test shows the payment method sheet twice and reads
 * the Int it posts under its request key, once with confirm and once with cancel.
 */
package ru.syredex.android.market

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.common.app.App
import ru.syredex.android.main.MainActivity
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenArgs
import unnamed.Args3
import unnamed.ExtraServiceRemoveDialogFragment
import unnamed.ImageSource
import unnamed.MarketScreenFragment
import unnamed.PayMethodVO
import unnamed.QuizDialogFragment
import unnamed.SelectPaymentMethodDialog
import unnamed.requestKey

/** The service screen's quiz (after a refusal) and its payment method sheet. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServiceDialogsTest {

    @Before
    fun setUp() = AppRun.pointAtBackend()

    /**
     * A service the user added (as the payment's service list opens it) and then refuses: the quiz asks why; its button
     * waits for an answer, and the last answer closes it.
     */
    @Test
    fun refusingAnAddedServiceAsksWhyInTheQuiz() {
        val activity = AppRun.startMain()
        // Opened through the navigator rather than a link; the wait below looks for the screen
        // among the activity's fragments.
        App.appComponent.navigator().serviceNavigator().openService(
            MarketScreenArgs("fines_notify", MarketScreenArgs.ServiceChargeType.FINE, MarketScreenArgs.AdditionalInfo(null, true, null))
        )
        var screen: MarketScreenFragment? = null
        assertTrue(AppRun.waitUntil {
            // Taking the first instance with a view skips screens whose view is gone, so the one
            // used is laid out.
            screen = activity.supportFragmentManager.fragments.filterIsInstance<MarketScreenFragment>().firstOrNull { it.view != null }
            screen?.binding?.itemFirst?.root?.isShown == true
        })
        assertTrue(AppRun.seen(screen!!.binding.button, "service_screen_added"))
        screen!!.binding.button.performClick()
        var remove: ExtraServiceRemoveDialogFragment? = null
        assertTrue(AppRun.waitUntil {
            remove = activity.supportFragmentManager.fragments.filterIsInstance<ExtraServiceRemoveDialogFragment>().firstOrNull { it.view != null }
            remove != null
        })
        // In the remove dialog, this id is the view that ExtraServiceRemoveDialogTest expects to
        // answer REFUSE_CLICK; here that answer leads to the quiz.
        remove!!.requireView().findViewById<View>(0x7f0a00ec).performClick()

        var quiz: QuizDialogFragment? = null
        val answers = { quiz!!.requireView().findViewById<RecyclerView>(0x7f0a0448) }
        assertTrue(AppRun.waitUntil {
            // The quiz is looked up in the screen's child fragment manager, not the activity's.
            quiz = screen!!.childFragmentManager.fragments.filterIsInstance<QuizDialogFragment>().firstOrNull { it.view != null }
            // Three children match the three answers checked next, so waiting on the count avoids
            // reading a list that is only partly bound.
            quiz != null && answers().childCount == 3
        })
        // Pins the title, the numbered question, the three answers in order and the button's word.
        assertEquals(listOf("Отключение услуги", "1. Почему вы отключили услугу?", "Дорого", "Не нужна", "Другое", "Готово"),
            AppRun.texts(quiz!!.requireView()))
        val button = quiz!!.requireView().findViewById<Button>(0x7f0a00fa)
        // Disabled while no answer is chosen.
        assertFalse(button.isEnabled)
        assertTrue(AppRun.seen(button, "refusal_quiz"))

        answers().getChildAt(1).performClick()
        // Choosing the second row checks it and enables the button; the next line shows the first
        // row stays unchecked, so only one answer is held.
        assertTrue(AppRun.waitUntil { (answers().getChildAt(1) as RadioButton).isChecked && button.isEnabled })
        assertFalse((answers().getChildAt(0) as RadioButton).isChecked)
        // the ready button's word reads on its tint
        assertTrue("the button's word does not read", androidx.core.graphics.ColorUtils.calculateContrast(button.currentTextColor, button.backgroundTintList!!.defaultColor) >= 4.5 && AppRun.seen(button, "refusal_quiz_ready"))
        button.performClick()
        // The single question is also the last, so pressing the button closes the quiz.
        assertTrue(AppRun.waitUntil { !quiz!!.isAdded })
    }

    /** The payment method sheet answers with the chosen row's position; cancel answers nothing. */
    @Test
    fun methodSheetAnswersTheChosenPosition() {
        val activity = AppRun.startMain()
        // Each call registers a fresh listener under the same key, replacing the previous call's.
        // It returns null when the sheet closes without posting.
        fun choose(activity: MainActivity, row: Int?, buttonId: Int): Int? {
            var result: Int? = null
            // getInt would give 0 for a missing key, but result is only set when a bundle is
            // posted at all.
            activity.supportFragmentManager.setFragmentResultListener("method", activity) { _, bundle -> result = bundle.getInt("KEY_DATA") }
            // Two methods give the two rows the wait below expects.
            val methods = arrayListOf(PayMethodVO(true, "Карта", ImageSource.LocalResImageSource(0)), PayMethodVO(false, "СБП", ImageSource.LocalResImageSource(0)))
            val dialog = SelectPaymentMethodDialog().apply { restoreState(Args3(methods)) }
            // Must equal the key the listener above uses.
            dialog.requestKey = "method"
            dialog.show(activity.supportFragmentManager, null)
            val list = { dialog.requireView().findViewById<RecyclerView>(ru.syredex.android.R.id.recyclerView) }
            assertTrue(AppRun.waitUntil { dialog.view != null && list().childCount == 2 })
            // A null row would press the button without choosing; both calls here pass 1.
            if (row != null) {
                list().getChildAt(row).performClick()
                assertTrue(AppRun.waitUntil { list().getChildAt(row).findViewById<RadioButton>(0x7f0a0425).isChecked })
                // Row 0 unchecked after choosing row 1 shows the sheet holds one selection.
                assertFalse(list().getChildAt(0).findViewById<RadioButton>(0x7f0a0425).isChecked)
                assertTrue(AppRun.seen(list(), "payment_method_sheet"))
            }
            dialog.requireView().findViewById<Button>(buttonId).performClick()
            assertTrue(AppRun.waitUntil { !dialog.isAdded })
            return result
        }
        // Confirm after choosing row 1 posts that position.
        assertEquals(1, choose(activity, 1, ru.syredex.android.R.id.confirm_button))
        // Cancel posts nothing even after a row was chosen, so the result stays null.
        assertNull(choose(activity, 1, ru.syredex.android.R.id.cancel_button))
    }
}
