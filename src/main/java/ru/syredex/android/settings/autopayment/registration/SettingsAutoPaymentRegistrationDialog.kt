/*
 * Shows a bottom sheet where the user picks a transport and a fine amount, then turns on auto
 * payment for that transport. The dialog forwards clicks to the presenter, which Moxy creates with
 * the fragment arguments. The presenter answers through the view methods: loading and content
 * toggles, the preselected values, the popup menus and the final result. Transport and amount
 * picks from the popups go back to the presenter as a Transport and a FineAmount. Close, error and
 * successful registration all end in finishWithResult, which reports to the host and dismisses the
 * dialog.
 */
package ru.syredex.android.settings.autopayment.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.autopayment.entity.AutoPayment
import ru.syredex.android.common.app.App
import unnamed.getErrorMessage
import unnamed.setText
import unnamed.showToastMessage
import ru.syredex.android.profile.entities.Transport

class SettingsAutoPaymentRegistrationDialog : MvpBottomSheetDialogFragment(),
    SettingsAutoPaymentRegistrationView {

    /**
     * The arguments are handed over inside the creation block, so they are already set when the
     * presenter's onFirstViewAttach reads the default STS number. A missing bundle becomes
     * Bundle.EMPTY, which leads to the first transport being preselected.
     */
    private val presenter by moxyPresenter {
        App.appComponent.settingsAutoPaymentRegistrationPresenter().apply {
            setArguments(arguments ?: Bundle.EMPTY)
        }
    }

    /**
     * Set only when the host activity implements the interface; when it is null, finishWithResult
     * reports through the target fragment instead.
     */
    private var resultListener: OnRegistrationResultListener? = null

    private lateinit var pbLoading: ProgressBar
    private lateinit var clContent: ConstraintLayout
    private lateinit var tilTransport: TextInputLayout
    private lateinit var tilPayAmount: TextInputLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        resultListener = activity as? OnRegistrationResultListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than in onViewCreated.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppBottomSheetTransparentDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_auto_payment_registration, container, false)

    override fun onDetach() {
        // Cleared so that the dialog keeps no reference to an activity it is no longer attached
        // to.
        resultListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit views are assigned here, and showContent, showLoading and the other view
        // methods read them.
        pbLoading = view.findViewById(R.id.pbLoading)
        clContent = view.findViewById(R.id.clContent)
        view.findViewById<AppCompatImageView>(R.id.ivClose)
            .setOnClickListener(::onCloseClick)

        view.findViewById<AppCompatButton>(R.id.btnPlug)
            .setOnClickListener(::onPlugClick)

        tilTransport = view.findViewById(R.id.tilTransport)
        tilTransport.editText?.setOnClickListener(::onTransportFieldClick)

        tilPayAmount = view.findViewById(R.id.tilPayAmount)
        tilPayAmount.editText?.setOnClickListener(::onAmountFieldClick)

    }

    /**
     * With no listener, the target fragment gets RESULT_OK for a change and RESULT_CANCELED
     * otherwise, in an empty Intent, so the id is not passed on that path. Either way the dialog
     * is dismissed afterwards.
     */
    private fun finishWithResult(isMutated: Boolean, id: Long?) {
        val listener = resultListener
        if (listener == null) {
            targetFragment?.onActivityResult(
                targetRequestCode,
                if (isMutated) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                Intent()
            )
        } else {
            listener.onResult(isMutated, id)
        }
        dismiss()
    }

    private fun onTransportSelected(
        transportList: List<Transport>,
        item: MenuItem
    ): Boolean {
        tilTransport.setText(item.title?.toString())
        // Transport menu items carry only titles, so the pick is matched back by title. If two
        // transports share a title, the first one in the list is selected.
        presenter.selectTransport(transportList.first { it.title == item.title })
        return true
    }

    private fun onCloseClick(view: View) = presenter.onCloseClick()

    private fun onPlugClick(view: View) = presenter.submitRegistration()

    private fun onTransportFieldClick(view: View) = presenter.showTransportList()

    private fun onAmountSelected(
        item: MenuItem
    ): Boolean {
        tilPayAmount.setText(item.title?.toString())
        // Maps the menu item id to an amount; for example, menuAutoPaymentAmount1000 gives
        // AMOUNT_1000. Any other id falls back to AMOUNT_500.
        val amount = when(item.itemId) {
            R.id.menuAutoPaymentAmount500 -> AutoPayment.FineAmount.AMOUNT_500
            R.id.menuAutoPaymentAmount1000 -> AutoPayment.FineAmount.AMOUNT_1000
            R.id.menuAutoPaymentAmount1500 -> AutoPayment.FineAmount.AMOUNT_1500
            else -> AutoPayment.FineAmount.AMOUNT_500
        }
        presenter.setAmount(amount)
        return true
    }

    private fun onAmountFieldClick(view: View) = presenter.onAmountFieldClick()

    override fun showContent() {
        pbLoading.visibility = View.GONE
        clContent.visibility = View.VISIBLE
    }

    override fun showSelectedValues(
        transport: String,
        amount: AutoPayment.FineAmount
    ) {
        tilTransport.setText(transport)
        // Any amount not listed here is shown with the 500 string.
        val amountRes = when (amount) {
            AutoPayment.FineAmount.AMOUNT_500 -> R.string.settings_auto_payment_amount_500
            AutoPayment.FineAmount.AMOUNT_1000 -> R.string.settings_auto_payment_amount_1000
            AutoPayment.FineAmount.AMOUNT_1500 -> R.string.settings_auto_payment_amount_1500
            else -> R.string.settings_auto_payment_amount_500
        }
        tilPayAmount.setText(getString(amountRes))
    }

    override fun showAmountMenu() {
        // Nothing is shown if the field has no edit text to anchor the popup to.
        tilPayAmount.editText?.let { anchor ->
            PopupMenu(requireContext(), anchor).apply {
                inflate(R.menu.menu_auto_payment_amount)
                setOnMenuItemClickListener { item -> onAmountSelected(item) }
                show()
            }
        }
    }

    override fun showError(errorBundle: Bundle) {
        context?.let { safeContext ->
            safeContext.showToastMessage(errorBundle.getErrorMessage(safeContext))
        }
        // Every error closes the dialog as unchanged, after a toast when a context is still
        // available.
        finishWithResult(isMutated = false, id = null)
    }

    override fun showTransportList(transportList: List<Transport>) {
        tilTransport.editText?.let { anchor ->
            PopupMenu(requireContext(), anchor).apply {
                // Menu items are added with titles only and no ids, which is why
                // onTransportSelected looks the transport up by title.
                transportList
                    .map { it.title }
                    .forEach { menu.add(it) }
                setOnMenuItemClickListener { item -> onTransportSelected(transportList, item) }
                show()
            }
        }
    }

    /**
     * Only a successful change shows the completion toast; both outcomes then finish and dismiss
     * through finishWithResult.
     */
    override fun onRegistrationResult(isMutated: Boolean, id: Long?) {
        (if (isMutated) {
            context?.let { safeContext ->
                val registeredMessage = getString(R.string.settings_auto_payment_add_complete)
                safeContext.showToastMessage(registeredMessage)
            }
        } else Unit).also { finishWithResult(isMutated, id) }
    }

    override fun showLoading() {
        pbLoading.visibility = View.VISIBLE
        clContent.visibility = View.GONE
    }

    interface OnRegistrationResultListener {

        fun onResult(isMutated: Boolean, id: Long?)
    }

    companion object
}
