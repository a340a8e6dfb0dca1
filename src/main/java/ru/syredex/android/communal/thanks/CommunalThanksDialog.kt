/*
 * Shows a bottom-sheet thank-you screen where both buttons simply close it, so every close goes
 * through onDismiss. There the presenter is told first, then navigation moves to the main
 * activity, and only then does the base class finish closing. The view binding is inflated in
 * onCreateView and read through requireBinding, so views must not be touched before that call.
 */
package ru.syredex.android.communal.thanks

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import unnamed.CommunalThanksBinding
import moxy.MvpBottomSheetDialogFragment
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.syredex.android.R

class CommunalThanksDialog : MvpBottomSheetDialogFragment(), MvpView {

    /**
     * Moxy builds the presenter with PresenterProvider, which takes no arguments.
     */
    private val presenter by moxyPresenter(factory = PresenterProvider)

    private var binding: CommunalThanksBinding? = null
    /**
     * Throws if read before onCreateView has set binding.
     */
    private val requireBinding: CommunalThanksBinding get() = binding!!

    private fun onCloseClicked(view: View) = dismiss()

    private fun onActionClicked(view: View) = dismiss()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommunalThanksBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Reached whenever the sheet closes, including from either button, so the presenter hears of
     * each close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        presenter.onDialogDismissed()
        findNavController().navigate(R.id.action_communalThanksDialog_to_mainActivity)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.apply {
            closeButton.setOnClickListener(::onCloseClicked)
            actionButton.setOnClickListener(::onActionClicked)
        }
    }

    private object PresenterProvider : (() -> CommunalThanksPresenter) {
        override fun invoke(): CommunalThanksPresenter {
            return CommunalThanksPresenter()
        }
    }
}
