/*
 * Shows the screen after a successful payment as a Moxy view. The presenter is taken from the App
 * singleton and given the fragment arguments. The fragment forwards clicks to it and renders
 * whatever it asks for. onInitView wires the toolbar navigation, the bottom button and the payment
 * list, and every exit path, back press included, goes to onExitClick. Star changes go to the
 * presenter, which answers with a happy or sad image, submitRating or showRatingError. Each of
 * those rating paths can end in hideRating.
 */
package ru.syredex.android.payment.success

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.graphics.drawable.LayerDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.RatingHelper
import ru.syredex.android.common.utils.openAppInStore
import ru.syredex.android.common.utils.payloadMessage
import unnamed.startActivitySafely
import unnamed.tint
import ru.syredex.android.fines.FineDetailsType
import ru.syredex.android.fines.details.FineDetailsActivity
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.order.find.PayByOrderFindActivity
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.entities.PaymentMethod
import ru.syredex.android.payment.success.adapter.PaymentSuccessAdapter

class PaymentSuccessFragment : BaseFragment(R.layout.fragment_payment_success), PaymentSuccessView {

    /**
     * handleArguments runs inside the presenter factory, so the arguments must already be set, as
     * newInstance does, before the presenter is first touched.
     */
    private val presenter by moxyPresenter {
        App.getInstance().paymentSuccessPresenter.apply {
            handleArguments(arguments)
        }
    }

    /**
     * Nullable until onInitView runs; showPayments uses safe calls, so items sent earlier are not
     * shown.
     */
    private var paymentsAdapter: PaymentSuccessAdapter? = null

    private lateinit var clRating: View
    private lateinit var toolbar: Toolbar
    private lateinit var rvPayments: RecyclerView
    private lateinit var bottomBar: Button
    private lateinit var ratingBar: RatingBar
    private lateinit var ivRateImage: ImageView

    /**
     * Back presses never reach the default handling here; the presenter chooses where to go.
     */
    override fun shouldConsumeBack(): Boolean {
        presenter.onExitClick()

        return true
    }

    override fun onInitView(view: View): Unit = with(view) {
        toolbar = findViewById(R.id.app_toolbar)
        toolbar.setNavigationOnClickListener { presenter.onExitClick() }

        bottomBar = findViewById(R.id.bottomBar)
        bottomBar.setOnClickListener { presenter.onExitClick() }

        paymentsAdapter = PaymentSuccessAdapter(presenter::clickItem)

        rvPayments = findViewById(R.id.rvPayments)
        rvPayments.layoutManager = LinearLayoutManager(activity)
        rvPayments.adapter = paymentsAdapter

        clRating = findViewById(R.id.clRating)

        findViewById<View>(R.id.ivClose).setOnClickListener { presenter.onCloseRatingClick() }

        ratingBar = findViewById(R.id.ratingBar)
        // The float rating is truncated, so a half-star value such as 3.5 reaches the presenter as
        // 3.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ -> presenter.onRatingChanged(rating.toInt()) }
        ivRateImage = findViewById(R.id.ivRateImage)

        // Layer 2 of the rating bar's progress drawable holds the filled stars
        val layerDrawable = ratingBar.progressDrawable as LayerDrawable
        // The cast and the index require the bar's progress drawable to be a LayerDrawable with at
        // least three layers; otherwise this line throws during view setup.
        val drawable = layerDrawable.getDrawable(2)
        drawable.tint(context, R.color.base_white)
    }

    /**
     * On this path the user is sent to the app's store listing instead, and the rating block is
     * removed.
     */
    override fun showRatingError() {
        context?.openAppInStore()

        hideRating()
    }

    override fun openPayByOrder(numberInfo: PaymentNumberInfo, debtType: DebtType) {
        activity?.let { startActivity(PayByOrderFindActivity.createIntent(it, numberInfo, debtType)) }
    }

    override fun shareReceipt(payload: Bundle) {
        context?.let {
            // payloadMessage builds the share intent from the presenter's bundle; nothing happens
            // if the fragment has no context.
            val intent = payloadMessage(payload, it)
            startActivitySafely(it, intent)
        }
    }

    override fun showPayments(items: List<Any>) {
        paymentsAdapter?.items = items
        paymentsAdapter?.notifyDataSetChanged()
    }

    override fun showHappyRate() {
        ivRateImage.setImageResource(R.drawable.img_rate_happy)
    }

    /**
     * Only FINE opens fine details; every other type opens as ORDER, and both pass isFromPayment =
     * true.
     */
    override fun openFineDetails(type: PaymentData.Type, id: Long) {
        activity?.let {
            if (type == PaymentData.Type.FINE) {
                startActivity(FineDetailsActivity.starter.createIntent(it, id, FineDetailsType.FINE, isFromPayment = true))
            } else {
                startActivity(FineDetailsActivity.starter.createIntent(it, id, FineDetailsType.ORDER, isFromPayment = true))
            }

            // The host activity is finished right after starting details, so this screen is not
            // left beneath it.
            it.finish()
        }
    }

    override fun showLoading() {
        // Needs a fragment manager; when there is none, the dialog is neither shown here nor
        // dismissed in hideLoading.
        fragmentManager?.let { LoadingDialog.show(it) }
    }

    override fun submitRating(rate: Int) {
        // RatingHelper receives this fragment and the rate, and its callback hides the rating
        // block.
        RatingHelper.handleRating(this, rate) { hideRating() }
    }

    override fun showSadRate() {
        ivRateImage.setImageResource(R.drawable.img_rate_sad)
    }

    override fun hideLoading() {
        fragmentManager?.let { LoadingDialog.dismiss(it) }
    }

    override fun openMain(debtType: DebtType) {
        // TAX opens the taxes tab; any other debt type opens the fines tab.
        val tag = if (debtType == DebtType.TAX) "tag_taxes" else "tag_fines"

        activity?.let { startActivity(MainActivity.createIntent(it, tag)) }
    }

    override fun setToolbarTitle(resId: Int) {
        toolbar.setTitle(resId)
    }

    override fun setBottomButtonText(resId: Int) {
        bottomBar.setText(resId)
    }

    override fun hideRating() {
        clRating.visibility = View.GONE
    }

    companion object {
        fun newInstance(paymentData: PaymentData,
                     transactionId: String,
                     numberInfo: PaymentNumberInfo?,
                     preSuccess: Boolean,
                     paymentMethod: PaymentMethod?) =
                PaymentSuccessFragment().apply {
                    // numberInfo and paymentMethod may be null and are stored as nulls. These keys
                    // must match what handleArguments reads.
                    arguments = bundleOf(
                            "extra_payment_data" to paymentData,
                            "extra_payment_number_info" to numberInfo,
                            "extra_payment_transaction_id" to transactionId,
                            "extra_payment_pre_success" to preSuccess,
                            "extra_payment_type" to paymentMethod)
                }
    }
}
