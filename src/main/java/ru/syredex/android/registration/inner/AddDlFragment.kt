/*
 * Collects a number typed on a custom on-screen keyboard and hands it to the hosting activity.
 * newInstance stores the mode and a source string resource in arguments, and onInitView reads them
 * back. onInitView then logs the screen event, shows either the toolbar or the clickable offer
 * text depending on the mode, and wires the keyboard and the listeners. On accept, valid input
 * goes to AddingActivity or RegistrationActivity, while invalid input plays a color animation on
 * the hint or the text. LengthWatcher turns letter keys on or off by text length.
 */
package ru.syredex.android.registration.inner

import android.animation.Animator
import android.graphics.Color
import android.inputmethodservice.Keyboard
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import java.util.concurrent.TimeUnit
import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.DlEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.common.ui.widget.keyboard.KeyboardAttacher
import ru.syredex.android.common.utils.TextWatcherHelper
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.profile.AboutDialog
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.registration.RegistrationActivity

class AddDlFragment : BaseFragment(R.layout.fragment_add_dl) {

    private lateinit var dlEditText: DlEditText

    private var colorAnimator: Animator? = null
    /**
     * Fetched from the app component once, when the fragment is constructed.
     */
    private val analytics: AnalyticsManager = App.appComponent.analyticsManager()

    /**
     * This default applies only when no arguments bundle exists, because onInitView overwrites it.
     */
    private var eventFromRes = R.string.event_add_dl_screen_from_deeplink

    /**
     * Captured when the fragment object is constructed, so help timing counts from then rather
     * than from view creation.
     */
    private val startTime = System.currentTimeMillis()

    override fun onResume() {
        super.onResume()
        // dlEditText is assigned in onInitView, which must run before this resume call reads it.
        dlEditText.requestFocus()
    }

    override fun onInitView(view: View) = with(view) {

        // A fragment created without arguments behaves as the registration flow.
        val isRegistration = arguments?.getBoolean(ARGUMENT_IS_REGISTRATION) ?: true
        eventFromRes = arguments?.getInt(ARGUMENT_FROM) ?: R.string.event_add_dl_screen_from_deeplink

        // Must run after eventFromRes is assigned above, because the event reports that value.
        logScreenEvent()

        val toolbar: Toolbar = findViewById(R.id.app_toolbar)
        toolbar.title = getString(R.string.add_dl_title)
        toolbar.setNavigationOnClickListener(::onBackClick)
        // The toolbar appears only outside registration, where the offer text is hidden instead.
        toolbar.visibility = if (isRegistration) View.GONE else View.VISIBLE

        val spannableString = SpannableString(getString(R.string.registration_offer_dl))
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.let {
                    val title = getString(R.string.registration_offer_title)
                    val intent = DocumentActivity.createIntent(it, title, DocumentActivity.DocumentType.OFFER)
                    startActivity(intent)
                }
            }
        }
        val offerTV = findViewById<TextView>(R.id.tvOffer)

        if (isRegistration) {
            val offerSpan = getString(R.string.registration_offer_span)
            // The clickable span covers only the substring registration_offer_span inside the full
            // offer text.
            val index = spannableString.indexOf(offerSpan)
            spannableString.setSpan(clickableSpan, index, index + offerSpan.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
            // highlight keeps the pressed link from being tinted.
            offerTV.movementMethod = LinkMovementMethod.getInstance()
            offerTV.highlightColor = Color.TRANSPARENT
            offerTV.text = spannableString
        } else {
            offerTV.visibility = View.GONE
        }

        val keyboard: CustomKeyboardView = findViewById(R.id.keyboard)
        KeyboardAttacher.attach(keyboard, activity)
        keyboard.setKeyboard(Keyboard(this.context, R.xml.keyboard_cyrrilic))
        // Letter keys start disabled, and LengthWatcher enables them only at lengths 2 to 3.
        keyboard.lettersDisable = true

        dlEditText = findViewById(R.id.etDl)
        TextWatcherHelper.addTextChangedListener(dlEditText, LengthWatcher(keyboard))
        dlEditText.onFocusChangeListener = View.OnFocusChangeListener(::onDlFocusChanged)
        dlEditText.setOnTouchListener(::onDlTouch)

        findViewById<Button>(R.id.btnAccept).setOnClickListener(::onAcceptClick)
        findViewById<ImageView>(R.id.ivDlHelp).setOnClickListener(::onHelpClick)
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Intentionally does nothing.
     */
    private fun onDlFocusChanged(view: View, hasFocus: Boolean) {}

    // Consumes touches so the system keyboard is not shown over the custom one
    private fun onDlTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    private fun onAcceptClick(view: View) {
        // This is logged before validation, so it is recorded even when submitDl rejects the
        // input.
        logCompleteEvent()
        submitDl(dlEditText.getDlNumber())
    }

    private fun onHelpClick(view: View) {
        AboutDialog.newInstance(AboutDialog.AboutType.DL).show(childFragmentManager, null)
        logHelpEvent()
    }

    private fun submitDl(dl: String) {
        if (dlEditText.isValidate()) {
            // Only these two host types receive the value; any other activity ignores a valid
            // submit.
            when (val activity = activity) {
                is AddingActivity -> activity.submitDocument(dl = dl)
                is RegistrationActivity -> activity.submitRegistration(dl = dl)
            }
        } else {
            // A running animation is cancelled before being replaced so that two animators never
            // write the same color.
            if (colorAnimator?.isRunning == true) colorAnimator?.cancel()
            // An empty field pulses the hint color, otherwise the text color; with no context the
            // animator is null and start is skipped.
            colorAnimator = context?.let { context ->
                if (dlEditText.text.isNullOrEmpty()) RegistrationActivity.createColorAnimator(
                    context,
                    dlEditText.hintPaint.color, ::setHintColor
                )
                else RegistrationActivity
                    .createColorAnimator(context, dlEditText.currentTextColor, ::setTextColor)
            }
            colorAnimator?.start()
        }
    }

    private fun setHintColor(color: Int) {
        dlEditText.hintPaint.color = color
        // Redraws the field so the changed paint color becomes visible.
        dlEditText.invalidate()
    }

    private fun setTextColor(color: Int) {
        dlEditText.setTextColor(color)
        dlEditText.invalidate()
    }

    private fun logCompleteEvent() {
        context?.let {
            analytics.logEvent(R.string.event_add_dl_complete_click)
        }
    }

    private fun logHelpEvent() {
        // For example, a tap 12,500 ms after construction is reported as 12 seconds, because
        // toSeconds truncates.
        val diffTime = System.currentTimeMillis() - startTime
        context?.run {
            analytics.logEvent(
                R.string.event_add_dl_help_click,
                mapOf(getString(R.string.event_add_dl_help_click_time) to TimeUnit.MILLISECONDS.toSeconds(diffTime))
            )
        }
    }

    private fun logScreenEvent() {
        context?.run {
            analytics.logEvent(
                R.string.event_add_dl_screen,
                mapOf(getString(R.string.event_add_dl_screen_from) to getString(eventFromRes))
            )
        }
    }

    // Enables letter keys only while the whole text is 2..3 characters long
    private class LengthWatcher(private val keyboard: CustomKeyboardView) : (EditText, String, String, String, String) -> Unit {
        override fun invoke(editText: EditText, before: String, unused: String, newText: String, after: String) {
            // The length counts the before, newText and after strings and ignores the fourth
            // argument. For example, "AB" gives 2 and enables letters, while "ABCD" gives 4 and
            // disables them.
            val length = (before + newText + after).length
            keyboard.lettersDisable = length !in 2..3
        }
    }

    companion object {
        private const val ARGUMENT_IS_REGISTRATION = "argument_is_registration"
        private const val ARGUMENT_FROM = "argument_from"

        /**
         * The from argument is a string resource id, which logScreenEvent resolves to text when it
         * logs the event.
         */
        fun newInstance(isRegistration: Boolean, @StringRes from: Int) = AddDlFragment().apply {
            arguments = bundleOf(ARGUMENT_IS_REGISTRATION to isRegistration,
                ARGUMENT_FROM to from)
        }
    }
}
