/*
 * Shows the details screen for one auto payment and passes user actions to a Moxy presenter, which
 * updates the screen through these view callbacks. The payment comes in as a parcelable intent
 * extra set by createIntent. onCreate reads that extra only for the toolbar title, while the
 * presenter reads the same extras through restorePayment when Moxy builds it. Taps on the amount
 * field, the disable button and the save button call the presenter. The presenter answers with the
 * amount popup, the disable confirmation, or the loading, message and finish callbacks, and a
 * picked amount goes back to it through setAmount.
 */
package ru.syredex.android.settings.autopayment.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.autopayment.entity.AutoPayment
import ru.syredex.android.autopayment.entity.AutoPayment.FineAmount
import ru.syredex.android.common.app.App
import ru.syredex.android.common.utils.setHelperText
import ru.syredex.android.common.utils.setUpActivity
import unnamed.getErrorMessage
import unnamed.showMessage
import ru.syredex.android.loading.LoadingDialog

class SettingsAutoPaymentDetailsActivity : MvpAppCompatActivity(R.layout.activity_auto_payment_details), SettingsAutoPaymentDetailsView {

    private lateinit var tilPayAmount: TextInputLayout
    private lateinit var clCardInfo: ConstraintLayout
    private lateinit var tvCardNumber: AppCompatTextView
    private lateinit var ivCardType: AppCompatImageView
    private lateinit var btnSave: AppCompatButton
    private lateinit var btnDisable: AppCompatButton

    /**
     * Moxy builds and keeps the presenter through this factory. restorePayment runs inside it so
     * the payment is set before the presenter's onFirstViewAttach reads it.
     */
    private val presenter by moxyPresenter {
        App.appComponent.settingsAutoPaymentDetailsPresenter().apply {
            restorePayment(intent.extras)
        }
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(supportFragmentManager)
    }

    override fun showMessageAndFinish() {
        showMessage(this, getString(R.string.settings_auto_payment_edit_complete))
        finish()
    }

    /**
     * Anchors a popup menu to the amount field. A picked item sets the field's helper text to the
     * item title and maps the item id to a FineAmount; for example, menuAutoPaymentAmount1000
     * gives AMOUNT_1000, and any other id falls back to AMOUNT_500.
     */
    override fun showAmountMenu() {
        tilPayAmount.editText?.let { editText ->
            PopupMenu(this, editText).apply {
                inflate(R.menu.menu_auto_payment_amount)
                setOnMenuItemClickListener { item ->
                    setHelperText(tilPayAmount, item.title)

                    val amount = when (item.itemId) {
                        R.id.menuAutoPaymentAmount500 -> FineAmount.AMOUNT_500
                        R.id.menuAutoPaymentAmount1000 -> FineAmount.AMOUNT_1000
                        R.id.menuAutoPaymentAmount1500 -> FineAmount.AMOUNT_1500
                        else -> FineAmount.AMOUNT_500
                    }

                    presenter.setAmount(amount)

                    // Returning true marks the menu click as handled.
                    true
                }
                show()
            }
        }
    }

    override fun showLoading() {
        LoadingDialog.show(supportFragmentManager)
    }

    override fun showResultAndFinish(payload: Bundle) {
        showMessage(this, payload.getErrorMessage(this))
        finish()
    }

    override fun showDetails(
        isStatusActive: Boolean,
        cardNumber: String?,
        @DrawableRes cardIcon: Int?,
        amount: FineAmount
    ) {
        // The card block is made visible only when both the number label and the icon are
        // non-null. Otherwise this method leaves it as it is.
        cardNumber?.let { number ->
            cardIcon?.let { icon ->
                clCardInfo.isVisible = true
                tvCardNumber.text = number
                ivCardType.setImageResource(icon)
            }
        }

        // AMOUNT_500, and any value not listed, falls through to the 500 label.
        val amountText = when (amount) {
            FineAmount.AMOUNT_1000 -> R.string.settings_auto_payment_amount_1000
            FineAmount.AMOUNT_1500 -> R.string.settings_auto_payment_amount_1500
            else -> R.string.settings_auto_payment_amount_500
        }

        tilPayAmount.editText?.setText(getString(amountText))

        // An active payment shows the disable button and labels the main button save. An inactive
        // one hides disable and labels it enable, which matches the presenter's split between
        // editing and enabling.
        btnDisable.isVisible = isStatusActive
        btnSave.text = if (isStatusActive) getString(R.string.app_save) else getString(R.string.app_enable)
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch. Only the yes button calls
     * disableAutoPayment, and no just closes the dialog.
     */
    override fun showDisableConfirmation(transportTitle: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.settings_auto_payment_disable_title)
            .setMessage(getString(R.string.settings_auto_payment_disable_message, transportTitle))
            .setPositiveButton(R.string.app_yes) { _, _ -> presenter.disableAutoPayment() }
            .setNegativeButton(R.string.app_no, null)
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActivity()

        val toolbar: Toolbar = findViewById(R.id.app_toolbar)

        // Uses the same key that createIntent writes. A missing or null payment gives the default
        // title.
        val selectedPayment: AutoPayment? = intent.extras?.getParcelable("extra_selected_auto_payment")
        toolbar.title = selectedPayment?.let { getString(R.string.settings_auto_payment_details_title, it.stsInfo.displayName()) }
            ?: run { getString(R.string.settings_auto_payment_details_title_default) }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        tilPayAmount = findViewById(R.id.tilPayAmount)
        // The tap goes through the presenter, which calls back showAmountMenu.
        tilPayAmount.editText?.setOnClickListener { presenter.requestAmountMenu() }

        clCardInfo = findViewById(R.id.clCardInfo)
        tvCardNumber = findViewById(R.id.tvCardNumber)
        ivCardType = findViewById(R.id.ivCardType)

        btnDisable = findViewById(R.id.btnDisable)
        btnDisable.setOnClickListener { presenter.requestDisableConfirmation() }

        btnSave = findViewById(R.id.btnSave)
        btnSave.setOnClickListener { presenter.saveAutoPayment() }
    }

    companion object {
        /**
         * payment may be null. The extra is still put under the key, and onCreate then falls back
         * to the default title.
         */
        fun createIntent(context: Context, payment: AutoPayment?): Intent {
            return Intent(context, SettingsAutoPaymentDetailsActivity::class.java)
                .putExtra("extra_selected_auto_payment", payment)
        }
    }
}
