/*
 * Shows an information text for a fine and picks the paid-road wording when the fine is a paid
 * road. A phrase in the text is turned into a link that opens support. Arguments come in through a
 * delegate, and the support presenter is created through moxy.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.fines.details.info.InfoArgs
import ru.syredex.android.support.SupportPresenter

class FineInfoFragment : BaseMvpFragment<FragmentTroublesOrderInfoBinding>(), MvpView,
    ArgsHolder<InfoArgs> {

    /**
     * Arguments are read and stored through InfoFragment's delegate, which is bound to this
     * fragment.
     */
    override var args: InfoArgs by InfoFragment.ArgsDelegate(this)

    private val supportPresenter by moxyPresenter { App.appComponent.supportPresenter() }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentTroublesOrderInfoBinding =
        FragmentTroublesOrderInfoBinding.inflate(inflater, parent, false)

    override fun setupViews(view: View) {
        // A null fine counts as not a paid road, so it gets the default text.
        val infoRes =
            if (args.fine?.isPaidRoad() == true) R.string.fines_item_detail_info_payment_roads else R.string.fines_item_detail_info

        binding.infoText.setText(infoRes)
        AppUtils.setClickableSpan(binding.infoText, getString(R.string.fines_item_detail_info),
            getString(R.string.fines_item_detail_info_link),
            true,
            onClickListener = { supportPresenter.openSupport() })
    }

    companion object
}
