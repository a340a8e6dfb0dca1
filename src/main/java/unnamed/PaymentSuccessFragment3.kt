/*
 * Payment success screen that forwards user actions to PaymentSuccessPresenter and renders what it
 * asks for through the ExecutionView methods. onCreate wires the promo and support presenters into
 * the main presenter and creates both adapters, which setupViews later attaches, so setupViews
 * depends on onCreate having run. The bottom sheet is expanded or collapsed on request; the rating
 * block is hidden while the sheet is expanded and restored when it collapses. showMessage builds a
 * report dialog, and its text edits and positive button feed back into the presenter.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.payment.success.PaymentSuccessPresenter
import ru.syredex.android.support.SupportPresenter

class PaymentSuccessFragment3 : BaseMvpFragment2<PaymentSuccessBinding>(), ExecutionView, ArgsHolder {

    /**
     * The first access throws if the fragment arguments carry no args.
     */
    private val args: PaymentContract.PaymentSuccessArgs by PaymentArgsDelegate(this)

    private val presenter by moxyPresenter { PaymentSuccessPresenter() }
    private val promoDataPresenter by moxyPresenter { PromoDataPresenter() }
    private val supportPresenter by moxyPresenter { SupportPresenter() }

    private lateinit var adapter: PaymentSuccessAdapter
    private lateinit var ctaAdapter: CallToActionAdapter
    /**
     * Assigned in setupViews; the collapse and expand methods throw
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    private var shareHelper: ExternalLinkOpener? = null

    /**
     * Holds the report dialog from the latest showMessage; each showMessage call replaces it.
     */
    private var dialog: AlertDialog? = null
    private var inputLayout: TextInputLayout? = null

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): PaymentSuccessBinding {
        return PaymentSuccessBinding.inflate(layoutInflater, container, false)
    }

    override fun setupViews(view: View) {
        with(binding) {
            close.setOnClickListener { presenter.onClose() }

            with(rating) {
                ratingBar.setOnRatingBarChangeListener { _, value, _ -> presenter.onRatingChanged(value) }
                button.setOnClickListener { presenter.onSubmitFeedback() }
            }

            recyclerView.adapter = adapter
            ctaRecyclerView.adapter = ctaAdapter

            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
                // The user cannot drag the sheet; its state is set by collapseBottomSheet and
                // expandBottomSheet.
                isDraggable = false
            }
        }
    }

    override fun setTitle(title: Int) {
        binding.close.setText(title)
    }

    override fun setSubtitle(subtitle: String) {
        binding.subtitle.text = subtitle
    }

    override fun setDescription(description: String) {
        binding.description.text = getString(R.string.payment_fines_description2, description)
    }

    override fun setItems(items: List<Any>) {
        // The diff is computed before submitList, while adapter.items still holds the old list.
        val result = DiffUtil.calculateDiff(ItemsDiffCallback(adapter.items, items))
        adapter.submitList(items)
        result.dispatchUpdatesTo(adapter)
    }

    override fun submitCtaItems(items: List<Any>) {
        val result = DiffUtil.calculateDiff(ItemsDiffCallback(ctaAdapter.items, items))
        ctaAdapter.submitList(items)
        result.dispatchUpdatesTo(ctaAdapter)
    }

    override fun showEmpty() {
        binding.rating.root.visibility = View.GONE
    }

    override fun collapseBottomSheet() {
        // Only INVISIBLE, as set by expandBottomSheet, is restored. A rating made GONE by
        // showEmpty stays hidden after collapse.
        if (binding.rating.root.visibility == View.INVISIBLE) {
            showRating()
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun expandBottomSheet() {
        if (binding.rating.root.visibility == View.VISIBLE) {
            binding.rating.root.visibility = View.INVISIBLE
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun showRating() {
        binding.rating.root.visibility = View.VISIBLE
    }

    override fun showLoadingDialog() {
        LoadingDialogFragment.show(parentFragmentManager)
    }

    override fun dismissLoadingDialog() {
        // If nothing carries this tag, the cast gives null and nothing is dismissed.
        val fragment = parentFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment?
        fragment?.dismissAllowingStateLoss()
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun showMessage(message: String) {
        val view = layoutInflater.inflate(R.layout.layout_input, null)
        inputLayout = view.findViewById(R.id.input_layout)
        inputLayout?.let {
            it.setTextWithoutHintAnimation(message)
            it.setHint(R.string.report_hint_comment)
            it.editText?.run {
                inputType = InputType.TYPE_CLASS_TEXT
                // Puts the cursor after the prefilled message.
                setSelection(text.length)
                addTextChangedListener(EditTextWatcher(this) { value -> presenter.onMessageTextChanged(value.toString()) })
                // Posted, so the keyboard task runs after the current setup rather than inside it.
                post(ShowKeyboardTask(this@PaymentSuccessFragment3, this))
            }

            val alertDialog = DialogBuilder(requireContext()).apply {
                setTitle(R.string.report_title)
                setMessage(R.string.report_description2)
                setView(view)
                setPositiveButton(R.string.report_button, null)
                setNegativeButton(R.string.close_button, null)
            }.show()

            // Replacing the button's listener after show() bypasses the dialog's own click
            // handling, so submitting does not close the dialog; closing is left to dismissDialog.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                presenter.onSubmitMessage()
                presenter.onDetailMessageChanged("")
            }
            dialog = alertDialog
        }
    }

    override fun setCount(count: Int?) {
        if (dialog?.isShowing == true) {
            // Only acts while the dialog is showing; count is a string resource id, and null
            // clears the error.
            inputLayout?.error = if (count != null) getString(count) else null
        }
    }

    override fun shareText(text: String) {
        // shareHelper is set in onCreate; before that, the ?. call does nothing.
        shareHelper?.openLink(requireContext(), text)
    }

    override fun showText(text: String) {
        MessageDisplay(requireActivity()).show(text)
    }

    override fun launchIntentFromBundle(bundle: Bundle) {
        AppUtils.showToastMessage(requireContext(), AppUtils.getErrorMessage(requireContext(), bundle))
    }

    override fun showError() {
        AppUtils.openAppStore(requireContext())
    }

    override fun hideLoading() {
        binding.rating.icon.setImageResource(R.drawable.ic_simple_tick_12)
    }

    override fun clearInput() {
        binding.inputHint.visibility = View.VISIBLE
    }

    override fun close() {
        // view is null once the fragment's view is destroyed, and then the keyboard is left as it
        // is.
        view?.let {
            AppUtils.hideKeyboardFor(requireContext(), it)
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // The presenter decides what back does; true reports the press as consumed.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two presenters reference each other: promo events reach presenter as listener, and
        // presenter reaches the banners through promoBannersPresenter.
        promoDataPresenter.let {
            it.listener = presenter
            presenter.promoBannersPresenter = it
        }
        supportPresenter.let { presenter.supportPresenter = it }
        shareHelper = ExternalLinkOpener(this, Launcher(this))
        // Item clicks in both lists go straight to the presenter through method references.
        adapter = PaymentSuccessAdapter(presenter::clickItem)
        ctaAdapter = CallToActionAdapter(presenter::clickCallToActionItem)

        FragmentResultBridge.setFragmentResultListener(
            this,
            "request_sending_report",
            RequestSendingReportListener(this)
        )
    }

    override fun onResume() {
        super.onResume()
        setDialogBackground(R.drawable.dialog_bg_dark)
    }

    override fun onPause() {
        setBackgroundTintRes(R.color.text_primary)
        super.onPause()
    }

    override val parcelableArgs: Parcelable
        get() = args

    override fun restoreArgs(args: Parcelable) {
        // The cast throws ClassCastException for other types; the args are written back into the
        // fragment arguments through FragmentArgs.
        FragmentArgs.putArgs(this, args as PaymentContract.PaymentSuccessArgs)
    }
}
