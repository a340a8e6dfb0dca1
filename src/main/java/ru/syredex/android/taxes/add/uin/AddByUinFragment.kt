/*
 * Screen that forwards user input to a Moxy presenter and carries out the presenter's calls on the
 * views, dialogs and other activities. UIN typing reports only the text length, while the accept
 * button and the keyboard Done action submit the full text. A QR scan runs in two steps:
 * checkCameraPermission either reports the camera as ready or requests permission with code 100,
 * and openQrScan starts the scanner with code 999. Both results come back through
 * onRequestPermissionsResult and onActivityResult and go to the presenter. The registration block
 * reports a skip to the parent through a fragment result.
 */
package ru.syredex.android.taxes.add.uin

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import unnamed.addTextWatcher
import unnamed.getInputText
import unnamed.hideKeyboard
import unnamed.setBackgroundColorRes
import ru.syredex.android.common.utils.setClickableSpan
import unnamed.setInputText
import unnamed.showToastMessage
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.order.about.PayByOrderAboutActivity
import ru.syredex.android.order.entity.PayByOrderInfo
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.order.paid.PayByOrderPaidActivity
import ru.syredex.android.order.qr.PayByOrderQrScanActivity
import ru.syredex.android.prepay.PrepayActivity

/**
 * Screen for adding a payment by its UIN, typed in or scanned from a QR code.
 */
class AddByUinFragment : BaseFragment(R.layout.fragment_add_by_uin), AddByUinView {

    /**
     * Built lazily by moxyPresenter and initialized once from the fragment arguments, which create
     * fills with the tax-docs flag. If arguments are null, an empty Bundle is passed, so the
     * presenter still gets initialized.
     */
    private val presenter by moxyPresenter {
        App.appComponent.run {
            addByUinPresenter().apply {
                initFromArguments(arguments ?: Bundle.EMPTY)
            }
        }
    }

    /**
     * These lateinit views are assigned only in bindViews, which onInitView calls first. Reading
     * any of them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var uinLayout: TextInputLayout

    private lateinit var helpIcon: ImageView

    private lateinit var acceptButton: View

    private lateinit var qrScanButton: View

    private lateinit var registrationLayout: View

    private lateinit var skipView: AppCompatTextView
    private lateinit var offerView: AppCompatTextView

    override fun onInitView(view: View): Unit = with(view) {
        bindViews(this)

        // The watcher splits the text into the part before the change, the new part and the part
        // after it. Joining the three gives the whole text, for example "12" + "3" + "" has length
        // 3, and only that length goes to the presenter.
        uinLayout.addTextWatcher { before, _, new, after ->
            presenter.onUinTextChanged((before + new + after).length)
        }

        // Done submits the text the same way as the accept button. Returning true consumes the
        // action, and false leaves any other IME action to default handling.
        uinLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.onAccept(uinLayout.getInputText())
                true
            } else {
                false
            }
        }

        helpIcon.setOnClickListener { startActivity(Intent(requireContext(), PayByOrderAboutActivity::class.java)) }
        acceptButton.setOnClickListener { presenter.onAccept(uinLayout.getInputText()) }
        qrScanButton.setOnClickListener { presenter.onQrScanClick() }
        setupRegistration()
    }

    private fun bindViews(view: View) {
        uinLayout = view.findViewById(R.id.tilUin)

        helpIcon = view.findViewById(R.id.ivUinHelp)

        acceptButton = view.findViewById(R.id.btnAccept)

        qrScanButton = view.findViewById(R.id.tvUinQrScan)

        registrationLayout = view.findViewById(R.id.llRegistration)

        skipView = view.findViewById(R.id.tvSkip)
        offerView = view.findViewById(R.id.tvOffer)
    }

    override fun setUin(uin: String) {
        uinLayout.setInputText(uin)
    }

    override fun setQrScanVisible(isShow: Boolean) {
        qrScanButton.isVisible = isShow
    }

    override fun setRegistrationVisible(isShow: Boolean) {
        registrationLayout.isVisible = isShow
    }

    override fun setAcceptEnabled(isEnable: Boolean) {
        acceptButton.isEnabled = isEnable
        // The background color is switched together with the enabled state, so a disabled button
        // also looks disabled.
        acceptButton.setBackgroundColorRes(if (isEnable) R.color.button_main else R.color.pay_by_order_disabled_button)
    }

    /**
     * The dialog is held by childFragmentManager, so it belongs to this fragment and not to the
     * host activity.
     */
    override fun setLoadingVisible(isShow: Boolean) {
        if (isShow) {
            LoadingDialog.show(childFragmentManager)
        } else {
            LoadingDialog.dismiss(childFragmentManager)
        }
    }

    override fun showUinError() {
        uinLayout.error = getString(R.string.pay_by_order_error_uin)
    }

    override fun clearUinError() {
        uinLayout.error = ""
    }

    /**
     * Request code 999 must match what the presenter checks in onActivityResult, which receives
     * the scan result unchanged.
     */
    override fun openQrScan() {
        context?.let { startActivityForResult(Intent(it, PayByOrderQrScanActivity::class.java), 999) }
    }

    override fun hideKeyboard() {
        activity?.let {
            it.hideKeyboard()
        }
    }

    /**
     * The presenter gets either onCameraReady right away or, after the system prompt, one of the
     * granted or denied callbacks. If context is null, none of these happen.
     */
    override fun checkCameraPermission() {
        context?.let {
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
            } else {
                presenter.onCameraReady()
            }
        }
    }

    /**
     * Nullable ids become empty lists through listOfNotNull, for example a null debtId gives an
     * empty debtGroupIds. ownerId is always wrapped as a single-element list.
     */
    override fun openPrepay(infoData: PayByOrderInfo) {
        context?.let {
            startActivity(
                PrepayActivity.createIntent(
                    context = it,
                    debtType = infoData.debtType,
                    debtGroupIds = listOfNotNull(infoData.debtId?.toLong()),
                    singleDebtIds = listOfNotNull(infoData.linkedDebtId?.toLong()),
                    ownerIds = listOf(infoData.ownerId),
                    paymentNumber = infoData.paymentNumber,
                    fromScreen = R.string.event_pay_by_order_screen,
                    fromControl = R.string.event_card_click,
                    isRegistered = infoData.isRegistered
                )
            )
        }
    }

    override fun openPaidScreen(uin: String, infoData: PaymentNumberInfo?) {
        context?.let {
            startActivity(PayByOrderPaidActivity.createIntent(it, uin, infoData))
        }
    }

    /**
     * Title and description are joined with a newline into one toast.
     */
    override fun showMessageRes(@StringRes title: Int, @StringRes description: Int) {
        val titleText = getString(title)
        val descriptionText = getString(description)

        context?.let { it.showToastMessage("$titleText\n$descriptionText") }
    }

    override fun showMessage(title: String, @StringRes description: Int) {
        val descriptionText = getString(description)

        context?.let { it.showToastMessage("$title\n$descriptionText") }
    }

    /**
     * This only sets the result code on the host activity and does not finish it.
     */
    override fun finishWithResult() {
        activity?.setResult(94381)
    }

    /**
     * A skip click posts a true flag under "request_key_tax_docs", which the parent fragment
     * manager delivers to any listener for that key. The offer text gets a clickable span that
     * opens the offer document.
     */
    private fun setupRegistration() {
        skipView.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "request_key_tax_docs",
                bundleOf("request_arg_child_skip_registration_click" to true)
            )
        }

        offerView.setClickableSpan(
            getString(R.string.registration_offer_inn), getString(
                R.string.registration_offer_span)) {
            activity?.let {
                val title = getString(R.string.registration_offer_title)
                startActivity(DocumentActivity.createIntent(it, title, DocumentActivity.DocumentType.OFFER))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request 100 with exactly one granted result counts as success. Any other request
        // code, or an empty grantResults array such as from a cancelled prompt, is reported as
        // denied and passed on to super.
        if (requestCode == 100 && grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onCameraPermissionGranted()
        } else {
            presenter.onCameraPermissionDenied()
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {

        /**
         * Stores isFromTaxDocs in the arguments, which the presenter reads through
         * initFromArguments.
         */
        fun create(isFromTaxDocs: Boolean): AddByUinFragment {
            val fragment = AddByUinFragment()

            fragment.arguments = bundleOf("argument_is_from_tax_docs" to isFromTaxDocs)

            return fragment
        }
    }
}
