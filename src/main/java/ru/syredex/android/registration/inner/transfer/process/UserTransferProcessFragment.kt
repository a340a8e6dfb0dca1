/*
 * Shows the progress of a user transfer through a Moxy presenter. The presenter comes from the app
 * component and receives this fragment's arguments. The screen's single action button forwards
 * clicks to the presenter. The presenter then drives the screen through the view callbacks below:
 * it switches between a loading state and an error state, opens dialogs, launches an activity from
 * a payload, or moves to the main screen. Callers build the arguments with createArgs, which
 * stores the code under one key.
 */
package ru.syredex.android.registration.inner.transfer.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import moxy.ktx.moxyPresenter
import unnamed.BaseMvpFragment
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.AppUtils
import vl.UserTransferDialog
import xj.FragmentUserTransferProcessBinding

class UserTransferProcessFragment : BaseMvpFragment<FragmentUserTransferProcessBinding>(),
    UserTransferProcessView {

    private val presenter by moxyPresenter {
        App.AppComponent.get().userTransferProcessPresenter().apply {
            // Bundle.EMPTY means the presenter gets a non-null bundle even when the fragment was
            // created without arguments.
            setArguments(this@UserTransferProcessFragment.arguments ?: Bundle.EMPTY)
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentUserTransferProcessBinding {
        return FragmentUserTransferProcessBinding.inflate(inflater, group, false)
    }

    override fun setupListeners() {
        binding.btnAction.setOnClickListener {
            // The same button reads cancel while loading and back after an error; the fragment
            // only relabels it, and every click goes to onConfirmClick.
            presenter.onConfirmClick()
        }
    }

    override fun setLoading(status: String?) {
        binding.apply {
            pbLoading.isVisible = true
            ivError.isVisible = false
            tvStatus.text = status ?: getString(R.string.registration_user_transfer_def_status)
            btnAction.text = getString(R.string.app_cancel)
        }
    }

    override fun showError(errorText: String) {
        binding.apply {
            pbLoading.isVisible = false
            ivError.isVisible = true
            tvStatus.text = errorText
            btnAction.text = getString(R.string.app_back)
        }
    }

    override fun disableButton() {
        binding.btnAction.isEnabled = false
    }

    override fun openScreen(payload: Bundle) {
        AppUtils.startActivity(requireContext(), AppUtils.createIntent(payload, requireContext()))
    }

    override fun closeScreen() {
        activity?.onBackPressed()
    }

    override fun showInfoDialog() {
        UserTransferDialog.show(parentFragmentManager)
    }

    override fun showDialog() {
        UserTransferDialog.open(parentFragmentManager)
    }

    override fun navigateToMain() {
        findNavController().navigate(
            R.id.mainActivity,
            bundleOf("is_from_registration" to true)
        )
        // Finishing the hosting activity after navigating takes this screen off the back stack, so
        // it cannot be returned to with back.
        requireActivity().finish()
    }

    companion object {

        /**
         * The code may be null; bundleOf stores the null under the key as it is.
         */
        fun createArgs(code: String?): Bundle {
            return bundleOf(
                "argument_code" to code,
            )
        }
    }
}
