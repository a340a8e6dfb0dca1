/*
 * Shows the screen for entering a vehicle registration number with a custom on-screen keyboard,
 * and passes a checked number on to the next registration step. The presenter is built once
 * through Moxy and given the fragment arguments. It then calls back showGrzInput with any
 * prefilled number, and openRegistration after a send. The view binding exists only between
 * onCreateView and onDestroyView, so every init method and view callback that touches viewBinding
 * must run inside that window. An offer link inside the description text opens a document screen.
 */
package ru.syredex.android.registration.inner.osago

import android.graphics.Color
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.keyboard.KeyboardAttacher
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.registration.RegistrationActivity
import ru.syredex.android.registration.inner.GrzNumberMasks

class AddGrzOsagoFragment : MvpAppCompatFragment(), AddGrzOsagoView {
    companion object {
        fun newInstance(
            carId: Long?,
            number: String?,
            region: String?
        ) = AddGrzOsagoFragment().apply {
            arguments = bundleOf(
                "argument_car_id" to carId,
                "argument_vehicle_number" to number,
                "argument_vehicle_region" to region
            )
        }
    }

    /**
     * The key is the presenter class name plus ".presenter", so Moxy hands back the same presenter
     * after the fragment is recreated. The factory block loads the arguments into the presenter
     * before returning it. When no arguments were set, Bundle.EMPTY stands in, and the presenter
     * falls back to its own empty defaults.
     */
    private val presenter by MoxyKtxDelegate(mvpDelegate, AddGrzOsagoPresenter::class.java.name + ".presenter") {
        App.appComponent.addGrzOsagoPresenter().also {
            it.readArguments(arguments ?: Bundle.EMPTY)
        }
    }

    private var binding: FragmentAddGrzOsagoBinding? = null

    /**
     * This throws if read before onCreateView or after onDestroyView, so only view-lifetime code
     * may use it.
     */
    private inline val viewBinding get() = binding!!

    private fun initSendButton() {
        viewBinding.sendButton.setOnClickListener(::onSendClick)
    }

    /**
     * The presenter only ever receives a number that passes the field's own check; an invalid
     * entry is marked on the field and nothing is sent.
     */
    private fun onSendClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (viewBinding.grzEditText.isValid()) {
            presenter.sendGrz(
                grz = viewBinding.grzEditText.getFullNumber()
            )
        } else {
            viewBinding.grzEditText.showError()
        }
    }

    private fun initOfferText() {
        // The link text must occur inside the offer text. indexOf returns -1 otherwise, and
        // setSpan rejects a negative start. Only the first occurrence becomes clickable.
        val spannableString = SpannableString(getString(R.string.registration_offer_grz))
        val span = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // A click that arrives after the fragment is detached finds no activity and does
                // nothing.
                activity?.let {
                    val title = getString(R.string.registration_offer_title)
                    startActivity(
                        DocumentActivity.IntentFactory.createIntent(
                            context = it,
                            title = title,
                            type = DocumentActivity.DocumentType.OFFER
                        )
                    )
                }
            }
        }
        val link = getString(R.string.registration_offer_span)
        spannableString.setSpan(
            span,
            spannableString.indexOf(link),
            spannableString.indexOf(link) + link.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val offerTextView = viewBinding.offerText
        // ClickableSpan receives taps only through LinkMovementMethod. The transparent highlight
        // hides the coloured background that would otherwise flash on the link when pressed.
        offerTextView.movementMethod = LinkMovementMethod.getInstance()
        offerTextView.setHighlightColor(Color.TRANSPARENT)
        offerTextView.text = spannableString
    }

    private fun initKeyboard() {
        with(viewBinding.keyboard) {
            // The keyboard view is attached to the activity first, and only then given its key
            // layout from XML.
            KeyboardAttacher.attach(this, requireActivity())
            keyboard = Keyboard(context, R.xml.keyboard_grz)
        }
    }

    private fun initToolbar() {
        val toolbar = viewBinding.toolbarLayout.toolbar
        // Clearing the icon removes the back arrow, so this screen offers no toolbar navigation.
        toolbar.navigationIcon = null
        toolbar.setTitle(R.string.app_registration)
    }

    /**
     * The field is reset before masks are applied, so a repeated call starts clean, and the hint
     * shows the first mask. A blank prefill leaves the field empty. Each character set the field
     * reports switches off the letter keys when it holds no letter, and the digit keys when it
     * holds no digit. For example, a set of only digits turns letters off and keeps digits on.
     */
    override fun showGrzInput(grz: String) {
        with(viewBinding.grzEditText) {
            reset()
            numberMasks = GrzNumberMasks.MASKS
            hint = GrzNumberMasks.MASKS[0]
            if (grz.isNotBlank()) {
                this.grz = grz
            }
            setCharListener { chars ->
                viewBinding.keyboard.lettersDisable = !chars.any(Char::isLetter)
                viewBinding.keyboard.numbersDisable = !chars.any(Char::isDigit)
            }
        }
    }

    /**
     * This only works when the host is RegistrationActivity; under any other activity the request
     * is ignored.
     */
    override fun openRegistration(grz: String) {
        val activity = requireActivity()
        if (activity is RegistrationActivity) {
            activity.openAddStsFragment(grz)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddGrzOsagoBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Dropping the binding lets the view tree be freed while the fragment instance itself may live
     * on in the back stack.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Focus is requested on every resume, including the return from the offer document, so the
     * keyboard types into the field; the number shown so far stays.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.grzEditText.requestFocusDeferred()
    }

    /**
     * Each init method reads viewBinding, so they may only run here, after onCreateView has set
     * the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initSendButton()
        initOfferText()
        initKeyboard()
    }
}
