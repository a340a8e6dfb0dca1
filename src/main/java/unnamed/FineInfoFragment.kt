package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.fines.details.info.InfoContract
import ru.syredex.android.support.SupportPresenter

class FineInfoFragment : BaseMvpFragment<FineInfoBinding>(), MvpView,
    ArgsHolder<InfoContract.Args> {

    override var args: InfoContract.Args by args()

    private val supportPresenter by moxyPresenter { SupportPresenter() }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FineInfoBinding =
        FineInfoBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View) {
        // Paid-road fines get their own text; a null fine falls back to the general info text.
        val infoRes =
            if (args.fine?.isPaidRoad() == true) R.string.fines_item_detail_info_payment_roads else R.string.fines_item_detail_info

        binding.infoText.setText(infoRes)
        // The clickable span is matched against the general info text, even when infoRes is the
        // paid-road variant.
        binding.infoText.setClickableSpan(getString(R.string.fines_item_detail_info),
            getString(R.string.fines_item_detail_info_link),
            true,
            onClickListener = { supportPresenter.onSupportClick() })
    }

    companion object
}
