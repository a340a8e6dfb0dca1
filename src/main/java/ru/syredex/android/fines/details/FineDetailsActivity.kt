/*
 * Shows the details of one fine as a scrolling list with a pay button under it, and acts as a
 * passive view for a Moxy presenter. The presenter decides what to show and calls the
 * FineDetailsView methods here. This activity only renders, opens other screens and passes user
 * events back: payment type, pay and retry clicks, scroll offset, list item and popup clicks, and
 * back presses. onCreate must bind the views before wiring listeners and the list. The error text
 * and code stored on the pay button by showError are read again later to build the support
 * message.
 */
package ru.syredex.android.fines.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.os.b_2
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import b.h.l.d0

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.Locale

import moxy.MvpAppCompatActivity
import moxy.ktx.MoxyKtxDelegate

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.ui.photo.PhotoPagerActivity
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.common.ui.widget.ProgressPayButton
import ru.syredex.android.common.ui.widget.RoundedButton
import unnamed.AppUtils
import ru.syredex.android.fines.MapActivity
import ru.syredex.android.fines.FineType
import ru.syredex.android.fines.MoveToPaidActivity
import ru.syredex.android.fines.details.adapter.AutoPaymentAdapter
import ru.syredex.android.fines.details.adapter.FineDetailsAdapter
import ru.syredex.android.fines.details.adapter.LinearLayoutManagerAccurateOffset
import ru.syredex.android.fines.details.dialog.PhoneNumbersDialog
import ru.syredex.android.fines.details.troubles.InfoActivity
import ru.syredex.android.fines.photo.NotMyPhotoActivity
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.payment.entities.PaymentType
import ru.syredex.android.prepay.PrepayActivity
import ru.syredex.android.prepay.entity.PaymentInfoResponse
import ru.syredex.android.profile.top.DocumentType
import ru.syredex.android.profile.top.common.ProfileCommonDocumentActivity
import ru.syredex.android.receipt.ReceiptActivity
import ru.syredex.android.support.SupportDialogFragment

class FineDetailsActivity : MvpAppCompatActivity(R.layout.activity_fine_details), FineDetailsView {

    companion object {

        /**
         * Packs the launch arguments into extras under fixed string keys; the presenter reads them
         * through loadFromArguments, so these keys must match what it expects. The fine type is
         * stored as its value field rather than as the enum itself.
         */
        fun createIntent(
            context: Context,
            id: Long,
            type: FineType,
            notificationId: Int = -1,
            trackingId: String = "",
            fromPayment: Boolean = false,
            parallelRequest: Boolean = false,
            fromPrepay: Boolean = false
        ): Intent {
            val intent = Intent(context, FineDetailsActivity::class.java)
            intent.putExtra("extra_id", id)
            intent.putExtra("extra_type", type.value)
            intent.putExtra("extra_from_payment", fromPayment)
            intent.putExtra("extra_parallel_request", parallelRequest)
            intent.putExtra("EXTRA_NOTIFICATION_ID", notificationId)
            intent.putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
            intent.putExtra("extra_from_prepay", fromPrepay)
            return intent
        }
    }

    // Presenter
    private val presenter: FineDetailsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        FineDetailsPresenter::class.java.name + ".presenter"
    ) {
        // The factory runs only when Moxy has no stored presenter under this tag, so the launch
        // extras are loaded into a fresh presenter and not again when a kept presenter is reused.
        App.appComponent().fineDetailsPresenter().also { it.loadFromArguments(intent.extras) }
    }

    /**
     * Set in setupRecyclerView; the safe calls in setItems and refreshList mean updates arriving
     * before that are dropped rather than failing.
     */
    private var adapter: FineDetailsAdapter? = null

    /**
     * These views are assigned in bindViews; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressPayButton: ProgressPayButton
    private lateinit var btnBackToPrepay: RoundedButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.applyWindowStyle(this)
        // The order matters: setupListeners and setupRecyclerView both use the lateinit views that
        // bindViews assigns.
        bindViews()
        setupListeners()
        setupRecyclerView()
    }

    // region Methods
    override fun hideTitleText() {
        // Takes the first TextView child of the toolbar as its title. Alpha 0 keeps the title laid
        // out but invisible, so applyToolbarStyle can show it again later by raising the alpha. If
        // no TextView child exists, nothing happens.
        toolbar.children.firstOrNull { it is TextView }?.let { it.alpha = 0f }
    }

    /**
     * Applies one colour to the navigation icon and to every menu item icon, and sets the title
     * alpha and the toolbar background from the arguments.
     */
    override fun applyToolbarStyle(textAlpha: Float, iconColor: Int, backgroundColor: Int, elevation: Float) {
        val titleText = toolbar.children.firstOrNull { it is TextView }
        toolbar.navigationIcon?.setTint(iconColor)
        titleText?.let { it.alpha = textAlpha }
        toolbar.setBackgroundColor(backgroundColor)

        val menu = toolbar.menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon.setTint(iconColor)
        }

        d0.y0(toolbar, elevation)
    }

    override fun setItems(data: List<Any>) {
        adapter?.setItems(data)
    }

    override fun showSupportDialog() {
        showSupportEmailDialog()
    }

    override fun showError(
        errorMessage: String?,
        errorMessageResId: Int?,
        errorCode: Int?,
        isInternalError: Boolean
    ) {
        // Only internal errors switch the button into its error state with the given text. For
        // other errors the button state is left as it is, and the message changes only when a
        // resource id is given. With isInternalError false and errorMessageResId null, the old
        // message stays.
        if (isInternalError) {
            progressPayButton.errorMessage = errorMessage
            progressPayButton.showErrorState()
        } else {
            if (errorMessageResId != null) {
                progressPayButton.errorMessage = getString(errorMessageResId)
            }
        }
        // Overwritten in every case, null included; showSupportEmailDialog later reads this value.
        progressPayButton.errorCode = errorCode
    }

    override fun showLoading() {
        LoadingDialog.show(supportFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(supportFragmentManager)
    }

    override fun setToolbarTitle(title: String) {
        toolbar.title = title
    }

    override fun openPhotos(photos: List<String>, position: Int, photoInfo: NotMyPhotoActivity.PhotoInfo) {
        startActivity(PhotoPagerActivity.newIntent(this, photos, R.string.title_photos, position, photoInfo))
    }

    override fun openReceipt(id: Long, url: String, fileType: ReceiptActivity.FileType) {
        startActivity(
            ReceiptActivity.newIntent(
                context = this,
                billUrl = url,
                fineId = id,
                debtType = DebtType.FINE,
                fileType = fileType
            )
        )
    }

    override fun openMap(fine: Fine) {
        startActivity(MapActivity.newIntent(this, fine))
    }

    /**
     * Adds the user id as a query parameter named by keyUserId. For example, key "uid" and userId
     * 42 append uid=42 to the parsed URL. If no app can handle the view intent, a toast is shown
     * instead of crashing.
     */
    override fun openBrowserWithUser(url: String, keyUserId: String, userId: Int) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                        .buildUpon()
                        .appendQueryParameter(keyUserId, userId.toString())
                        .build()
                )
            )
        } catch (e: ActivityNotFoundException) {
            AppUtils.showToast(this, getText(R.string.fine_button_buy_osago_error_browser))
        }

    }

    override fun openMoveToPaid(id: Long, type: FineType) {
        startActivity(
            MoveToPaidActivity.newIntent(
                context = this,
                fineId = id,
                fineType = type
            )
        )
    }

    override fun openPayload(payload: Bundle) {
        AppUtils.showToast(this, AppUtils.getPayloadMessage(payload, this))
    }

    override fun refreshList() {
        adapter?.notifyDataSetChanged()
    }

    override fun openFinesList() {
        // Finishing after starting the main screen keeps this screen out of the back stack, so
        // back does not return to it.
        startActivity(MainActivity.newIntent(this, "tag_fines"))
        finish()
    }

    override fun showInfoMessage(title: String, description: String) {
        // Not cancelable, so it closes only through the OK button.
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(R.string.app_ok) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun showPaymentTypes(
        paymentTypes: PaymentTypesModel.PaymentTypes,
        isGooglePayReady: Boolean,
        title: Int?,
        subtitle: Int?,
        plurals: Int?,
        quantity: Int?,
        ignoreState: Boolean,
        amount: Long
    ) {
        val paymentTypesView = progressPayButton.payButtonsView

        // The round button type is set on every call, whatever the other arguments are.
        paymentTypesView.setPaymentTypes(paymentTypes, isGooglePayReady)
        paymentTypesView.setRoundButtonType(RoundedButton.ButtonType.START)

        title?.let {
            var buttonTitle = getString(it)
            // When ignoreState is true the title is upper-cased with Locale.ROOT, so the result
            // does not depend on the device language. The same flag is then passed on to the view.
            if (ignoreState) buttonTitle = buttonTitle.toUpperCase(Locale.ROOT)
            paymentTypesView.setButtonTitle(buttonTitle, ignoreState)
        }

        if (subtitle != null) {
            var formatSubtitleSucceed = false
            // With a plurals resource, the count is used twice: once to choose the plural form and
            // once as its format argument. The result is then inserted into the subtitle. For
            // quantity 3, the plural string for 3 is put into the subtitle's placeholder. A null
            // quantity counts as 0.
            if (plurals != null) {
                val count = quantity ?: 0
                val countString = paymentTypesView.resources.getQuantityString(
                    plurals,
                    count,
                    count
                )
                paymentTypesView.setSubtitle(getString(subtitle, countString))
                formatSubtitleSucceed = true
            }

            // Reached only when no plurals resource was given; the subtitle string is then used
            // without arguments.
            if (!formatSubtitleSucceed) {
                paymentTypesView.setSubtitle(getString(subtitle))
            }
        }

        // The amount is formatted through AppUtils.formatAmount before it is shown.
        paymentTypesView.setAmount(AppUtils.formatAmount(amount, this))
    }

    override fun openTroubles(type: Int, number: String?, date: String?, fine: Fine?) {
        startActivity(InfoActivity.starter.createIntent(this, type, number, date, fine))
    }

    override fun setPayButtonType(type: ProgressPayButton.PayButtonType) {
        progressPayButton.setType(type)
    }

    override fun openPrepay(
        fineIds: List<Long>,
        orderIds: List<Long>,
        isGooglePay: Boolean,
        fineTransportSts: String?,
        infoResponse: PaymentInfoResponse?
    ) {
        // Picks the string resource passed as snackBarTextRes, depending on whether the payment
        // goes through Google Pay or by card.
        val eventName = if (isGooglePay) R.string.event_gpay_click else R.string.event_card_click

        startActivity(
            PrepayActivity.createIntent(
                context = this,
                debtType = DebtType.FINE,
                fineIds = fineIds,
                fineOrderIds = orderIds,
                useToGooglePay = isGooglePay,
                screenName = R.string.event_fine_details_screen,
                snackBarTextRes = eventName,
                fineTransportSts = fineTransportSts,
                infoResponse = infoResponse
            )
        )
    }

    override fun showPhoneNumbers(numbers: List<String>) {
        // Choosing a number opens the dialer at once, with no confirmation step as in confirmCall.
        PhoneNumbersDialog(this, numbers) {
            dialPhone(it)
        }.show()
    }

    override fun openTransportDocument(transportId: Long) {
        startActivity(
            ProfileCommonDocumentActivity.newIntent(
                context = this,
                type = DocumentType.TRANSPORT,
                documentId = transportId
            )
        )
    }

    override fun showDefectsDialog(message: Int) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.pay_defects_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.pay_defects_dialog_ok) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
     * permission is needed.
     */
    override fun confirmCall(number: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.fine_details_call_by_phone_title)
            .setMessage(number)
            .setPositiveButton(R.string.app_yes) { _, _ ->
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel", number, null)
                    )
                )
            }
            .setNegativeButton(R.string.app_no, null)
            .create()
            .show()
    }

    override fun showBackButton() {
        // Swaps the pay button for the back-to-prepay button; they are never both shown by this
        // method.
        btnBackToPrepay.visibility = View.VISIBLE
        progressPayButton.visibility = View.GONE
    }

    /**
     * The value is trimmed before copying, and the application context is used for the clipboard.
     */
    override fun showCopyDialog(value: String) {
        MaterialAlertDialogBuilder(this)
            .setMessage(getString(R.string.fine_copy_dialog_title))
            .setPositiveButton(R.string.app_yes) { _, _ -> AppUtils.copyToClipboard(applicationContext, value.trim()) }
            .setNegativeButton(R.string.app_no, null)
            .create()
            .show()
    }

    override fun showErrorDialog(message: String, title: Int, button: Int) {
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button, null)
            .setCancelable(false)
            .create()
            .show()
    }

    override fun showInfoDialog(message: Int, title: Int, button: Int) {
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button, null)
            .setCancelable(false)
            .create()
            .show()
    }

    override fun exitScreen() {
        // Calls the superclass directly to skip the onBackPressed override below, which only asks
        // the presenter. This is how the presenter actually closes the screen without looping back
        // to itself.
        super.onBackPressed()
    }
    //endregion

    //region Support
    private fun showSupportEmailDialog() {
        // Builds the support text from the error message and code last stored on the pay button by
        // showError, so it reflects the most recent error.
        val supportMessage = getString(
            R.string.progress_pay_button_support_message,
            progressPayButton.errorMessage,
            progressPayButton.errorCode
        )

        SupportDialogFragment.newInstance(supportMessage)
            .show(supportFragmentManager, "SendEmailDialogFragment")
    }
    //endregion

    //region UI
    private fun setupListeners() {
        // Payment type clicks are passed on together with the card registration flag; pay and
        // retry clicks go to matching presenter methods.
        progressPayButton.payButtonsView.setOnPaymentClickListener(object : PayButtonsView.OnPaymentClickListener {
            override fun onPaymentClick(type: PaymentType, isCardReg: Boolean) {
                presenter.onPaymentTypeClick(type, isCardReg)
            }
        })

        progressPayButton.setListener(object : ProgressPayButton.ProgressPayButtonListener {
            override fun onPayClick() = presenter.onPayClick()
            override fun onRetryClick() = presenter.onRetryClick()
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Sends the absolute vertical offset on each scroll event rather than the dx or dy
                // deltas. The offset comes from the layout manager set in setupRecyclerView.
                presenter.onRecyclerScrolled(recyclerView.computeVerticalScrollOffset())
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // The toolbar's back arrow uses the same presenter path as the system back button.
        toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
    }

    private fun setupRecyclerView() {
        // List item clicks go to presenter.clickItem, the same entry point the popup menu uses.
        adapter = FineDetailsAdapter(presenter::clickItem)
        recyclerView.layoutManager =
            LinearLayoutManagerAccurateOffset(this)
        recyclerView.itemAnimator = AutoPaymentAdapter(LinearInterpolator())
        recyclerView.adapter = adapter
    }

    private fun bindViews() {
        toolbar = findViewById(R.id.app_toolbar)
        recyclerView = this.findViewById<RecyclerView>(R.id.rvList)
        progressPayButton = findViewById<ProgressPayButton>(R.id.progressPayButton)
        btnBackToPrepay = findViewById<RoundedButton>(R.id.btnBackToPrepay)

        // Don't show default title
        hideTitleText()

        // Clicks reach the presenter through the lazy delegate, so a click after onCreate finds
        // the presenter already created.
        btnBackToPrepay.setOnClickListener {
            presenter.onBackToPrepayClick()
        }
    }

    /**
     * Any options item opens a popup menu anchored to the action_more view. Whichever popup entry
     * is picked, the same presenter.clickItem call is made, and true is returned to mark the event
     * as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuItem = findViewById<View>(R.id.action_more)
        val popup = PopupMenu(this, menuItem)
        popup.inflate(R.menu.popup_menu_fine_details)
        popup.setOnMenuItemClickListener {
            presenter.clickItem(
                3,
                b_2.a()
            )
            true
        }
        popup.show()
        return true
    }

    private fun dialPhone(number: String) {
        // Opens the dialer with the number filled in, as in confirmCall, but without asking first.
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
        startActivity(intent)
    }
    //endregion

    override fun onBackPressed() {
        // Back presses go only to the presenter; the screen closes when the presenter calls
        // exitScreen or opens another screen that finishes this one.
        presenter.onBackPressed()
    }
}
