/*
 * Screen where the user types a transfer code on an in-app keyboard. The code field drives the
 * keyboard's letter and number switches through nextCharListener. When the code is complete, the
 * accept button pushes UserTransferProcessFragment onto the activity back stack with the entered
 * text. When it is not complete, the button replays a colour animation on the field's hint or
 * text. The field is refocused on every resume.
 */
package ru.syredex.android.registration.inner

import android.animation.Animator
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import ru.syredex.android.R
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.UserTransferCodeEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.common.ui.widget.keyboard.KeyboardAttacher
import ru.syredex.android.common.utils.setClickableSpan
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.profile.AboutDialog
import ru.syredex.android.registration.RegistrationActivity

class UserTransferFragment : BaseFragment(R.layout.fragment_user_transfer) {
    /**
     * Assigned in onViewCreated, which onResume and the click handlers rely on having run first.
     */
    private lateinit var etTransferCode: UserTransferCodeEditText

    /**
     * Keeps the last feedback animation so that a repeated tap can cancel it before a new one
     * starts.
     */
    private var animator: Animator? = null

    override fun onResume() {
        super.onResume()
        // Posted to the view's queue so focus is requested after the work already pending on it.
        etTransferCode.post {
            etTransferCode.requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val keyboardView = view.findViewById<CustomKeyboardView>(R.id.keyboard)
        with(keyboardView) {
            KeyboardAttacher.attach(this, activity)
            // The keyboard always starts with the English layout from R.xml.keyboard_english.
            setKeyboard(Keyboard(this@UserTransferFragment.context, R.xml.keyboard_english))
        }
        with(view.findViewById<UserTransferCodeEditText>(R.id.etTransferCode)) {
            etTransferCode = this
            // The empty listener replaces any focus listener the field had before.
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->  }
            // Returning true consumes every touch, so the field never handles touches itself and
            // input comes only from the custom keyboard.
            setOnTouchListener { v, event -> true }
            // One value switches off both letters and numbers together. The field decides when,
            // based on the next character expected.
            nextCharListener = {
                keyboardView.lettersDisable = it
                keyboardView.numbersDisable = it
            }
        }

        view.findViewById<ImageView>(R.id.ivUserTransferHelp).setOnClickListener {
            AboutDialog.newInstance(AboutDialog.AboutType.USER_TRANSFER).show(childFragmentManager, null)
        }

        view.findViewById<AppCompatButton>(R.id.btnAccept).apply {
            setOnClickListener {
                if (etTransferCode.isCodeComplete) {
                    activity?.supportFragmentManager?.beginTransaction()?.apply {
                        setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                        // The raw entered text is handed over as the code, and the presenter
                        // splits it into id and code.
                        replace(R.id.flContainer, UserTransferProcessFragment.newInstance(etTransferCode.text.toString()))
                        // Kept on the back stack so that going back returns to this entry screen.
                        addToBackStack(null)
                        commit()
                    }
                } else {
                    // Cancels a running animation first so that two animators never write the same
                    // colour.
                    animator?.run {
                        if (isRunning) {
                            cancel()
                        }
                    }
                    // An empty field flashes its hint colour, otherwise its text colour, each
                    // starting from its current value. A null context leaves animator null, so
                    // nothing starts.
                    animator = if (etTransferCode.text.isNullOrEmpty()) context?.let { ctx ->
                        RegistrationActivity.createColorAnimator(ctx, etTransferCode.hintPaint.color) {
                            // The hint paint is changed directly, so the field has to be
                            // invalidated to redraw with it.
                            etTransferCode.hintPaint.color = it
                            etTransferCode.invalidate()
                        }
                    } else context?.let { ctx ->
                        RegistrationActivity.createColorAnimator(ctx, etTransferCode.currentTextColor) {
                            etTransferCode.setTextColor(it)
                            etTransferCode.invalidate()
                        }
                    }
                    animator?.start()
                }
            }
        }

        with(view.findViewById<TextView>(R.id.tvOffer)) {
            // Only the span text inside the offer string is clickable, and it opens the offer
            // document.
            setClickableSpan(getString(R.string.registration_offer_user_transfer), getString(R.string.registration_offer_span)) {
                activity?.let { startActivity(DocumentActivity.createIntent(it, getString(R.string.registration_offer_title), DocumentActivity.DocumentType.OFFER)) }
            }
        }
    }
}
