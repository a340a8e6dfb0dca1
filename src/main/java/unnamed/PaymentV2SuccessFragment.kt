/*
 * Shows the success screen from args held by the delegate shared with the pre-success screen. Two
 * Moxy presenters are created lazily. Building the main one reads promoDataPresenter first, so the
 * promo presenter exists before the two are linked. The main presenter then pushes the amount,
 * transaction id and item list through the view's commands, and the button forwards clicks to it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.payment_v2.success.PaymentV2SuccessPresenter

/**
 * The payment (v2) success screen: the paid amount, the transaction id and the promo block, as
 * PaymentV2SuccessPresenter shows them; the button ends the payment flow.
 */
class PaymentV2SuccessFragment : BaseMvpFragment2<PaymentV2SuccessBinding>(), TransactionView, ArgsHolder<PaymentArgs> {

    override var args: PaymentArgs by PaymentV2PreSuccessFragment.ArgsDelegate(this)

    private val promoDataPresenter by moxyPresenter { App.appComponent.promoDataPresenter() }

    private val presenter by moxyPresenter {
        val graph = App.appComponent
        PaymentV2SuccessPresenter(graph.dispatchersProvider.get(), graph.resourcesProvider.get(), graph.navigatorProvider.get(), graph.eventTrackerProvider.get())
            .also {
                // args are copied once here, so later changes to the fragment's args do not reach
                // this presenter.
                it.args = args
                it.promoBannersProducer = promoDataPresenter
                promoDataPresenter.promoDataReceiver = it
            }
    }

    /**
     * The click callback ignores its arguments, so tapping a row does nothing.
     */
    private val adapter = ItemBinderAdapter { _, _ -> }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PaymentV2SuccessBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.items.adapter = adapter
        binding.button.setOnClickListener { presenter.onButtonClick() }
    }

    override fun showAmount(amount: String) {
        binding.amount.text = getString(R.string.payment_success_message, amount)
    }

    override fun showTransactionId(transactionId: String) {
        binding.transaction.text = transactionId
    }

    override fun setItems(items: List<Any>) {
        adapter.submitList(items)
    }
}
