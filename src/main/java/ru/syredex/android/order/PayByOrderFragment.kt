/*
 * Runs a screen where the user types or scans a payment identifier and forwards every user action
 * to a Moxy presenter, which drives the screen back through the view methods. onInitView binds the
 * views to lateinit fields, so the presenter's callbacks must not arrive before it has run.
 * Scanning follows a fixed chain: check the camera permission, launch the scanner activity for a
 * result, then hand that result to the presenter. A found order opens either the paid screen or
 * the payment router, with DebtArgs built from the order info.
 */
package ru.syredex.android.order

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.LoadingView
import unnamed.addTextWatcher
import unnamed.getInputText
import unnamed.hideKeyboard
import unnamed.setBackgroundColorRes
import unnamed.AppUtils
import unnamed.setInputText
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.order.entity.PayByOrderInfo
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.order.paid.PayByOrderPaidActivity
import ru.syredex.android.order.qr.PayByOrderQrScanActivity
import unnamed.DebtArgs
import unnamed.PaymentType
import ru.syredex.android.common.app.App

class PayByOrderFragment : BaseFragment(R.layout.fragment_pay_by_order), PayByOrderView {

    /**
     * The moxyPresenter delegate owns the presenter's lifecycle and builds it from the app
     * component, so the fragment never constructs it directly.
     */
    private val presenter by moxyPresenter { App.appComponent.payByOrderPresenter() }
    private lateinit var uinLayout: TextInputLayout
    private lateinit var placeholderView: ImageView
    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var progressView: LoadingView
    private lateinit var qrScanView: ImageView
    private lateinit var bottomBarView: View
    private lateinit var offerView: AppCompatTextView

    override fun onInitView(view: View): Unit = with(view) {
        qrScanView = findViewById(R.id.ivOderQrScan)
        qrScanView.setOnClickListener { presenter.onScanClick() }
        uinLayout = findViewById(R.id.tilUin)
        // The listener gets the field's whole text after the change.
        uinLayout.addTextWatcher { text, _, _, _ ->
            presenter.onInputLengthChanged(text?.length ?: 0)
        }

        bottomBarView = findViewById(R.id.bottomBar)
        // Sends the field's text as it is at click time; setBottomBarEnabled, which the presenter
        // drives from input length, decides whether the bar is clickable.
        bottomBarView.setOnClickListener { presenter.searchByUin(uinLayout.getInputText()) }

        placeholderView = findViewById(R.id.ivPlaceholder)
        titleView = findViewById(R.id.tvTitle)
        descriptionView = findViewById(R.id.tvDescription)
        progressView = findViewById(R.id.lvProgress)

        offerView = findViewById(R.id.tvOffer)
        // Only the span text inside the offer string becomes clickable; tapping it opens the offer
        // document under the offer title.
        AppUtils.setClickableSpan(
                offerView,
                getString(R.string.registration_offer_pay_by_order),
                getString(R.string.registration_offer_span)
        ) {
            // With no attached activity the tap does nothing.
            activity?.let {
                val title = getString(R.string.registration_offer_title)
                startActivity(DocumentActivity.IntentFactory.createIntent(it, title, DocumentActivity.DocumentType.OFFER))
            }
        }
    }

    override fun setLoading(isShow: Boolean) {
        if (isShow) {
            progressView.show()
        } else {
            progressView.hide()
        }
    }

    override fun setResultOk() {
        // Returns the RESULT code to the hosting activity's caller without a data intent.
        activity?.setResult(PayByOrderFragment.RESULT)
    }

    override fun openQrScanner() {
        context?.let {
            val intent = Intent(it, PayByOrderQrScanActivity::class.java)
            // REQUEST_QR tags this launch so the presenter can recognise the scanner's result when
            // onActivityResult forwards it.
            startActivityForResult(intent, REQUEST_QR)
        }
    }

    override fun setUin(uin: String) {
        uinLayout.setInputText(uin)
    }

    override fun setQrScanVisible(isShow: Boolean) {
        qrScanView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setOfferVisible(isShow: Boolean) {
        offerView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun hideKeyboard() {
        activity?.let {
            it.hideKeyboard()
        }
    }

    override fun openPaidScreen(uin: String, infoData: PaymentNumberInfo?) {
        context?.let {
            startActivity(PayByOrderPaidActivity.createIntent(it, uin, infoData))
        }
    }

    override fun showUinInput() {
        uinLayout.error = ""
        // Placeholder, title and description return to the prompt content, undoing
        // showNotFoundText or showNotFoundRes.
        placeholderView.setImageResource(R.drawable.img_pay_by_order_placeholder)
        titleView.setText(R.string.pay_by_order_uin_title)
        descriptionView.setText(R.string.pay_by_order_uin_description)
    }

    /**
     * Title comes as ready text and description as a string resource id, whereas showNotFoundRes
     * takes resource ids for both.
     */
    override fun showNotFoundText(title: String, description: Int) {
        placeholderView.setImageResource(R.drawable.img_pay_by_order_not_found)
        titleView.text = title
        descriptionView.setText(description)
    }

    override fun showNotFoundRes(title: Int, description: Int) {
        placeholderView.setImageResource(R.drawable.img_pay_by_order_not_found)
        titleView.setText(title)
        descriptionView.setText(description)
    }

    override fun showUinError() {
        uinLayout.error = getString(R.string.pay_by_order_error_uin)
    }

    override fun setBottomBarEnabled(isEnable: Boolean) {
        bottomBarView.isEnabled = isEnable
        // Enabled state and colour change together: button_main when enabled, the disabled colour
        // otherwise.
        bottomBarView.setBackgroundColorRes(if (isEnable) R.color.button_main else R.color.pay_by_order_disabled_button)
    }

    override fun requestCameraPermission() {
        context?.let {
            // When the permission is already held, no dialog is shown and the presenter gets
            // onCameraPermissionAvailable instead of the dialog path's onCameraPermissionGranted.
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION)
            } else {
                presenter.onCameraPermissionAvailable()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Exactly one permission is requested, so exactly one granted result counts. Any other
        // request code, an empty result array or a denial all end in onCameraPermissionDenied, and
        // only that branch calls super.
        if (requestCode == REQUEST_PERMISSION && grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onCameraPermissionGranted()
        } else {
            presenter.onCameraPermissionDenied()
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the presenter whatever its request code, and super is not called.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun openPrepay(infoData: PayByOrderInfo) {
        context?.let {
            val type = infoData.debtType
            // Each optional number becomes a list of at most one element: null gives an empty
            // list, a value such as 123 gives [123] after toLong.
            val numbers = infoData.number?.let { listOf(it.toLong()) } ?: emptyList()
            val otherNumbers = infoData.secondNumber?.let { listOf(it.toLong()) } ?: emptyList()
            val ids = listOf(infoData.id)
            val paymentNumberInfo = infoData.paymentNumberInfo
            App.appComponent.navigatorProvider.get().paymentRouter().openDebt(
                    DebtArgs(
                            debtType = PaymentType.fromValue(type.value),
                            fineIds = numbers,
                            orderIds = otherNumbers,
                            taxIds = ids,
                            uinInfoNumberData = paymentNumberInfo,
                            openFrom = it.getString(R.string.event_pay_by_order_screen),
                            clickEvent = it.getString(R.string.event_card_click)
                    )
            )
        }
    }

    companion object {
        /**
         * These two codes keep the permission callback and the scanner result apart.
         */
        private const val REQUEST_PERMISSION = 100
        private const val REQUEST_QR = 999

        /**
         * Public so callers of the hosting activity can compare the result code with it.
         */
        const val RESULT = 94381
    }
}
