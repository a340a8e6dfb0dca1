/*
 * Shows the information for a paid order. The presenter is created with parcelable args taken from
 * the fragment's arguments. A clickable bold span in the link text calls a support presenter to
 * open support. The binding is built by hand: the layout is inflated and the code checks that each
 * required child view exists before wrapping the root and two text views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.fines.details.info.inner.order.paid.OrderInfoPaidPresenter
import ru.syredex.android.support.SupportPresenter

class OrderInfoPaidFragment :
    BaseMvpFragment<OrderInfoPaidBinding>(),
    MessageView {

    companion object

    private val presenter: OrderInfoPaidPresenter by moxyPresenter {
        App.appComponent.orderInfoPaidPresenter().also {
            // This throws if the fragment has no arguments or if nothing is stored under KEY_ARGS.
            // It runs when moxy first creates the presenter.
            it.args = requireArguments().getParcelable(ArgsUtils.KEY_ARGS)!!
        }
    }

    private val supportPresenter: SupportPresenter by moxyPresenter {
        App.appComponent.supportPresenter()
    }

    override fun setupViews(view: View) {
        // This uses binding, so it depends on createBinding having already run.
        AppUtils.setClickableSpan(
            view = binding.linkView,
            fullText = getString(R.string.pay_success_info_partial),
            boldText = getString(R.string.pay_success_info_partial_multi),
            isFontAfterColorSpan = true,
            onClickListener = { supportPresenter.openSupport() }
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrderInfoPaidBinding {
        val view = inflater.inflate(2131558539, container, false)

        // Every view of the layout must be present, the first missing one is reported
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Most views are looked up only to confirm they are present. Only messageView and linkView
        // are kept in the binding.
        ViewBindings.findChildViewById<ImageView>(view, 2131362447) ?: missing(2131362447)
        ViewBindings.findChildViewById<ImageView>(view, 2131362538) ?: missing(2131362538)
        ViewBindings.findChildViewById<ImageView>(view, 2131362548) ?: missing(2131362548)
        val messageView = ViewBindings.findChildViewById<TextView>(view, 2131363153) ?: missing(2131363153)
        val linkView = ViewBindings.findChildViewById<TextView>(view, 2131363157) ?: missing(2131363157)
        ViewBindings.findChildViewById<TextView>(view, 2131363188) ?: missing(2131363188)
        ViewBindings.findChildViewById<TextView>(view, 2131363311) ?: missing(2131363311)
        ViewBindings.findChildViewById<TextView>(view, 2131363320) ?: missing(2131363320)
        ViewBindings.findChildViewById<TextView>(view, 2131363335) ?: missing(2131363335)
        // This cast throws ClassCastException if the root of the inflated layout is not a
        // NestedScrollView.
        return OrderInfoPaidBinding(view as NestedScrollView, messageView, linkView)
    }

    /**
     * The message view is only made visible here, once a message has been set.
     */
    override fun showMessage(message: String) {
        binding.messageView.text = message
        binding.messageView.isVisible = true
    }
}
