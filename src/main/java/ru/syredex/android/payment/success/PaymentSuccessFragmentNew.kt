/*
 * Shows the outcome of a payment as a Moxy view that a presenter drives. The arguments built by
 * newInstance reach the presenter through setArguments. The presenter pushes the title, icon,
 * amount, background, list items and bottom-sheet state through the view methods. Button taps,
 * back presses, list item clicks and the confirmed email all flow back to the presenter. The
 * receipt email loop runs from showEmailDialog to onEmailEntered, and the presenter answers with
 * showEmailError or dismissEmailDialog. Anything tied to the view is dropped in onDestroyView.
 */
package ru.syredex.android.payment.success

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.TextWatcherHelper
import unnamed.getDrawableCompat
import unnamed.getInputText
import unnamed.hideSoftKeyboard
import ru.syredex.android.common.utils.openPayload
import unnamed.setInputText
import ru.syredex.android.common.utils.payloadMessage
import ru.syredex.android.common.utils.showSoftKeyboard
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.order.find.PayByOrderFindActivity
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.entities.PaymentMethod
import ru.syredex.android.payment.success.adapter.PaymentAdapter
import ru.syredex.android.payment.success.adapter.PaymentDiffCallback
import ru.syredex.android.settings.autopayment.registration.SettingsAutoPaymentRegistrationDialog
import ru.syredex.android.databinding.FragmentPaymentSuccessNewBinding

class PaymentSuccessFragmentNew : BaseFragment(), PaymentSuccessView2 {

    /**
     * The presenter is created lazily. If the fragment was built without newInstance, it receives
     * Bundle.EMPTY instead of null arguments.
     */
    private val presenter by moxyPresenter {
        App.appComponent.paymentSuccessPresenterNew().apply { setArguments(arguments ?: Bundle.EMPTY) }
    }
    /**
     * This field and emailInputLayout are set together in showEmailDialog. showEmailError and
     * onSendReceiptConfirmed both read them.
     */
    private var emailDialog: AlertDialog? = null
    private var emailInputLayout: TextInputLayout? = null

    /**
     * This is assigned only in setupBottomSheet, from onCreateView. Calling the peek, expand or
     * collapse methods before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private var binding: FragmentPaymentSuccessNewBinding? = null
    private lateinit var adapter: PaymentAdapter
    /**
     * This throws NullPointerException if any view method runs between onDestroyView and the next
     * onCreateView.
     */
    private val bnd get() = binding!!

    companion object {

        private const val EXTRA_PAYMENT_DATA = "extra_payment_data"
        private const val EXTRA_PAYMENT_NUMBER_INFO = "extra_payment_number_info"
        private const val EXTRA_TRANSACTION_ID = "extra_payment_transaction_id"
        private const val EXTRA_PRE_SUCCESS = "extra_payment_pre_success"
        private const val EXTRA_PAYMENT_TYPE = "extra_payment_type"

        /**
         * numberInfo and paymentType may be null and are stored as null values under their keys.
         */
        fun newInstance(
            paymentData: PaymentData,
            transactionId: String,
            numberInfo: PaymentNumberInfo?,
            isPreSuccessPayment: Boolean,
            paymentType: PaymentMethod?,
        ): PaymentSuccessFragmentNew {
            return PaymentSuccessFragmentNew().apply {
                arguments = bundleOf(
                    EXTRA_PAYMENT_DATA to paymentData,
                    EXTRA_PAYMENT_NUMBER_INFO to numberInfo,
                    EXTRA_TRANSACTION_ID to transactionId,
                    EXTRA_PRE_SUCCESS to isPreSuccessPayment,
                    EXTRA_PAYMENT_TYPE to paymentType
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter belongs to the fragment, not the view. The same instance is reattached to
        // each new RecyclerView, and clicks are forwarded to presenter.clickItem.
        adapter = PaymentAdapter(presenter::clickItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentSuccessNewBinding.inflate(inflater, container, false)
        bnd.run {
            btnSendReceipt.setOnClickListener {
                presenter.onSendReceiptClick()
            }
            btnClose.setOnClickListener {
                presenter.onCloseClick()
            }
            rvItems.adapter = adapter
        }

        // This has to run after inflation because it reads bottomSheetPaymentInfo from the
        // binding.
        setupBottomSheet()
        return bnd.root
    }

    override fun onDestroyView() {
        // The binding and the email dialog are released on every view teardown so the fragment
        // holds no stale views.
        emailDialog?.dismiss()
        emailDialog = null
        emailInputLayout = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Back is always consumed. The presenter decides the navigation, exactly as it does for the
     * close button.
     */
    override fun shouldConsumeBack(): Boolean {
        presenter.onCloseClick()
        return true
    }

    override fun showLoading() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(parentFragmentManager)
    }

    override fun setBackground(backgroundResId: Int) {
        bnd.viewBackground.setBackgroundResource(backgroundResId)
        setStatusBarBackground(backgroundResId)
    }

    /**
     * Making the status bar transparent lets the window background drawable show through, so it
     * matches viewBackground.
     */
    private fun setStatusBarBackground(backgroundResId: Int) {
        requireActivity().window.run {
            statusBarColor = Color.TRANSPARENT
            setBackgroundDrawable(requireContext().getDrawableCompat(backgroundResId))
        }
    }

    override fun setTitle(titleRes: Int) {
        bnd.tvTitle.setText(titleRes)
    }

    override fun setIcon(iconRes: Int) {
        bnd.ivStatus.setImageResource(iconRes)
    }

    override fun setAmount(amountText: String) {
        bnd.tvAmount.text = amountText
    }

    override fun setTransactionId(text: String) {
        bnd.tvTransactionNumber.text =
            getString(R.string.payment_transaction_number, text)
    }

    override fun hideSendReceiptButton() {
        // Invisible keeps the button's layout space, so the surrounding views do not shift as they
        // would with GONE.
        bnd.btnSendReceipt.isInvisible = true
    }

    override fun showReceiptInfo() {
        bnd.tvReceiptInfo.visibility = View.VISIBLE
    }

    override fun setButtonText(text: Int) {
        bnd.btnClose.setText(text)
    }

    override fun setBottomSheetPeekHeight(peekHeight: Int) {
        bottomSheetBehavior.peekHeight = peekHeight
    }

    /**
     * Only the bottom margin changes, while the other three are kept. The margin argument is a
     * dimension resource id that is converted to pixels.
     */
    override fun setReceiptButtonMargin(margin: Int) {
        (bnd.btnSendReceipt.layoutParams as ViewGroup.MarginLayoutParams)
            .apply {
                setMargins(leftMargin, topMargin, rightMargin, resources.getDimensionPixelSize(margin))
            }
    }

    override fun showDescription(status: String, title: String, text: String) {
        bnd.cardViewPaymentDescription.visibility = View.VISIBLE
        bnd.tvStatus.text = status
        bnd.tvDescriptionTitle.text = title
        bnd.tvDescriptionText.text = text
    }

    private fun setupBottomSheet() {
        // The sheet starts out not draggable. expandBottomSheet turns dragging on and
        // collapseBottomSheet turns it off again.
        bottomSheetBehavior = BottomSheetBehavior.from(bnd.bottomSheetPaymentInfo).apply {
            isDraggable = false
        }
    }

    override fun expandBottomSheet() {
        bottomSheetBehavior
            .apply { isDraggable = true }
            .state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun collapseBottomSheet() {
        bottomSheetBehavior
            .apply { isDraggable = false }
            .state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun updateItems(items: List<Any>) {
        // The diff has to be computed against the adapter's current list before setItems replaces
        // it. Dispatching the result then notifies only the changed positions.
        val diffResult = DiffUtil.calculateDiff(
            PaymentDiffCallback(
                adapter.getItems(),
                items
            )
        )
        adapter.setItems(items)
        diffResult.dispatchUpdatesTo(adapter)
    }

    override fun openMainWithDebts(debtType: DebtType) {
        // Every debt type other than TAX goes to the fines tag. For example, TAX opens "tag_taxes"
        // and any other type opens "tag_fines".
        val tag = if (debtType == DebtType.TAX) "tag_taxes" else "tag_fines"
        startActivity(MainActivity.createIntent(requireContext(), tag))
    }

    override fun openOrderFind(numberInfo: PaymentNumberInfo, debtType: DebtType) {
        startActivity(
            PayByOrderFindActivity.createIntent(
                requireContext(),
                numberInfo,
                debtType
            )
        )
    }

    override fun showEmailDialog(email: String) {
        // The view is inflated with no parent because the dialog becomes its host through setView.
        val bld = layoutInflater.inflate(R.layout.dialog_setting_data, null)
        // The whole dialog setup lives inside this apply. If tilDialogInput is missing from the
        // layout, no dialog is shown and emailInputLayout stays null.
        emailInputLayout = bld.findViewById<TextInputLayout>(R.id.tilDialogInput)?.apply {
            setInputText(email)
            setHint(R.string.settings_email_hint)
            editText?.run {
                // The cursor is placed after the prefilled email so the user can keep typing at
                // the end.
                setSelection(text.length)
                // Any edit clears the current error.
                TextWatcherHelper.addTextChangedListener(this) { _, _, _, _ ->
                    showEmailError(null)
                }
                // Posting delays focus until the field is attached, so the keyboard request has a
                // window to attach to.
                post { focusEmailInput(this) }
            }

            // The positive button is given a null listener and overridden after show. That way a
            // tap does not auto-dismiss the dialog, and it stays open until the presenter calls
            // dismissEmailDialog. -1 is the positive button id.
            emailDialog =
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.payment_success_send_receipt_title)
                    .setMessage(R.string.payment_success_send_receipt_message)
                    .setView(bld)
                    .setNegativeButton(R.string.app_cancel, null)
                    .setPositiveButton(R.string.app_send, null)
                    .show()
                    .apply { getButton(-1).setOnClickListener { onSendReceiptConfirmed(it) } }
        }
    }

    private fun onSendReceiptConfirmed(view: View) {
        emailInputLayout?.let { emailInputLayout ->
            presenter.onEmailEntered(emailInputLayout.getInputText())
        }
    }

    override fun showEmailError(@StringRes errorResId: Int?) {
        // Errors are ignored while the dialog is not showing. A null resource id clears the error
        // text.
        if (emailDialog?.isShowing == true)
            emailInputLayout?.error = errorResId?.let(::getString)
    }

    override fun sharePayload(payload: Bundle) {
        openPayload(requireContext(), payloadMessage(payload, requireContext()))
    }

    override fun dismissEmailDialog() {
        // This only dismisses the dialog. The fields are replaced by the next showEmailDialog or
        // cleared in onDestroyView.
        emailDialog?.dismiss()
    }

    override fun showAutoPaymentDialog() {
        // The dialog cannot be closed by back or an outside tap. It is hosted in the child
        // manager, so it belongs to this fragment.
        SettingsAutoPaymentRegistrationDialog().apply { isCancelable = false }
            .show(childFragmentManager,null)
    }

    override fun hideKeyboard() {
        view?.let { hideSoftKeyboard(requireContext(), it) }
    }

    private fun focusEmailInput(editText: EditText) {
        requireActivity().run {
            // The window pans instead of resizing when the keyboard opens, and this mode is set on
            // the whole activity window.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            showSoftKeyboard(this@run, editText)
        }
    }
}
