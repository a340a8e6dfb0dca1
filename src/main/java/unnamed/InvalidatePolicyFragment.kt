/*
 * Fragment for a policy-invalidation prompt. It supplies the title, positive-button and message
 * text as string resource ids, and it forwards positive-button taps to its presenter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import moxy.ktx.moxyPresenter
import ru.syredex.android.feed.osagonotifications.dialogs.invalidatepolicy.InvalidatePolicyPresenter

class InvalidatePolicyFragment : BaseMvpFragment(), ClosableView {

    /**
     * moxyPresenter creates the presenter lazily and ties it to the Moxy delegate's lifecycle.
     */
    private val presenter by moxyPresenter { InvalidatePolicyPresenter() }

    override val titleRes = R.string.invalidate_policy_title
    override val positiveButtonRes = R.string.invalidate_policy_positive
    override val messageRes = R.string.invalidate_policy_message

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.positiveButton.setOnClickListener { presenter.invalidatePolicy() }
    }
}
