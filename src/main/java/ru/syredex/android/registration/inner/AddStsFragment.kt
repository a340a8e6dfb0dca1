/*
 * Fragment for entering an STS number for a grz string. newInstance stores grz and two flags in
 * the arguments, and onViewCreated reads them back to wire the toolbar, the help dialog, the
 * custom keyboard and the buttons. Accept checks the StsEditText. A valid number goes to the host
 * AddingActivity or RegistrationActivity, while an invalid one plays a colour animation. In the
 * registration flow a skip link submits registration without an STS.
 */
package ru.syredex.android.registration.inner

import android.animation.Animator
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.StsEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.common.ui.widget.keyboard.KeyboardAttacher
import ru.syredex.android.common.utils.TextWatcherHelper
import ru.syredex.android.profile.AboutDialog
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.registration.RegistrationActivity

class AddStsFragment : Fragment(R.layout.fragment_add_sts) {

    /**
     * Assigned inside onViewCreated. onResume and proceedWithSts rely on it, and both run only
     * after the view exists.
     */
    private lateinit var stsEditText: StsEditText
    /**
     * Keeps the last error animation so the next invalid press can cancel it first.
     */
    private var animator: Animator? = null
    /**
     * Resolved when the fragment is constructed, so App.appComponent must already be ready by
     * then.
     */
    private val analytics = App.appComponent.analyticsManager()

    companion object {

        private const val ARGUMENT_GRZ = "argument_grz"
        private const val ARGUMENT_IS_REGISTRATION = "argument_is_registration"
        private const val ARGUMENT_IS_ORGANIZATION = "argument_is_organization"

        // Without these arguments, isRegistration falls back to true, isOrganization to false, and
        // both buttons ignore clicks because grz is missing.
        fun newInstance(grz: String, isRegistration: Boolean, isOrganization: Boolean): AddStsFragment {
            return AddStsFragment()
                .apply {
                    val arguments = Bundle()
                    with(arguments) {
                        putString(ARGUMENT_GRZ, grz)
                        putBoolean(ARGUMENT_IS_REGISTRATION, isRegistration)
                        putBoolean(ARGUMENT_IS_ORGANIZATION, isOrganization)
                    }
                    this.arguments = arguments
                }
        }
    }

    private fun proceedWithSts(sts: String, grz: String, isOrganization: Boolean) {
        // The Elvis branch runs when the left side yields null, for example when the host is not
        // an AddingActivity. With a host of neither type, nothing happens.
        if (stsEditText.isValid())
            (activity as? AddingActivity)?.submitDocument(sts = sts, grz = grz)
                ?: (activity as? RegistrationActivity)?.submitRegistration(sts = sts, grz = grz, isOrganization = isOrganization)
        else {
            // Cancels a running animation so two animators don't fight over the same colour.
            animator?.run { if (isRunning) cancel() }
            // An empty field has no visible text, so the hint paint is animated instead of the
            // text colour. With a null context the animator is null and start is skipped.
            animator = if (stsEditText.text.isNullOrEmpty())
                context?.let {
                    RegistrationActivity.createColorAnimator(
                        it,
                        stsEditText.hintPaint.color
                    ) { color ->
                        stsEditText.hintPaint.color = color
                        // The Paint is changed directly, which does not trigger a redraw on its
                        // own.
                        stsEditText.invalidate()
                    }
                }
            else
                context?.let {
                    RegistrationActivity.createColorAnimator(
                        it,
                        stsEditText.currentTextColor
                    ) { color ->
                        stsEditText.setTextColor(color)
                        stsEditText.invalidate()
                    }
                }
            animator?.start()
        }
    }

    private fun logAddStsEvent() = analytics.logEvent(R.string.event_registration_add_sts)

    private fun logSkipAddStsEvent() = analytics.logEvent(R.string.event_registration_skip_add_sts)

    override fun onResume() {
        super.onResume()
        stsEditText.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getBoolean returns false for a missing key, so the true default only applies when
        // arguments itself is null.
        val isRegistration = arguments?.getBoolean(ARGUMENT_IS_REGISTRATION) ?: true
        val isOrganization = arguments?.getBoolean(ARGUMENT_IS_ORGANIZATION) ?: false

        // Logged on every view creation, including recreation.
        analytics.logEvent(R.string.event_welcome_add_sts)

        view.findViewById<Toolbar>(R.id.app_toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            elevation = 0f
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        // One listener serves both the help icon and the warning text.
        View.OnClickListener {
            AboutDialog
                .newInstance(AboutDialog.AboutType.STS)
                .show(childFragmentManager, null)
        }.run {
            view.findViewById<ImageView>(R.id.ivStsHelp).setOnClickListener(this)
            view.findViewById<AppCompatTextView>(R.id.tvWarning).setOnClickListener(this)
        }

        view.findViewById<CustomKeyboardView>(R.id.keyboard).let {
            KeyboardAttacher.attach(it, activity)
            it.setKeyboard(Keyboard(context, R.xml.keyboard_cyrrilic))
            it.lettersDisable = true

            stsEditText = view.findViewById(R.id.etSts)
            // The watcher rebuilds the full text length from its three parts. Letter keys are
            // enabled only for lengths 2 to 4, so a length of 3 enables them and 1 or 5 disables
            // them.
            TextWatcherHelper.addTextChangedListener(stsEditText) { before, _, new, after ->
                val length = (before + new + after).length
                it.lettersDisable = 2 > length || 4 < length
            }
            stsEditText.onFocusChangeListener = EmptyFocusListener
            // Returning true skips the EditText's own touch handling, so taps don't move the
            // cursor. Input comes only through the attached custom keyboard.
            stsEditText.setOnTouchListener(ConsumeTouchListener)
        }

        view.findViewById<Button>(R.id.btnAccept).setOnClickListener {
            // Clicks are ignored when grz is missing.
            val grz = arguments?.getString(ARGUMENT_GRZ) ?: return@setOnClickListener

            // Logged before validation, so invalid attempts are counted too.
            if (isRegistration) logAddStsEvent()

            proceedWithSts(stsEditText.stsNumber, grz, isOrganization)
        }

        view.findViewById<View>(R.id.tvStsSkip).let {
            it.setOnClickListener {
                // Logged even when grz turns out to be missing.
                logSkipAddStsEvent()

                val grz = arguments?.getString(ARGUMENT_GRZ) ?: return@setOnClickListener

                (activity as? RegistrationActivity)?.submitRegistration(grz = grz, isOrganization = isOrganization)
            }

            // The skip link exists only in the registration flow.
            it.visibility = when (isRegistration) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
