/*
 * Shows the progress of a user transfer and lets the user cancel it or leave. The Moxy presenter
 * receives the fragment's arguments and drives the screen through the UserTransferView callbacks.
 * showProcessing and showError switch between the spinner and the error icon, and change the
 * single button's label. finishTransfer hands control to RegistrationActivity to submit the
 * registration.
 */
package ru.syredex.android.registration.inner

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.registration.RegistrationActivity

class UserTransferProcessFragment : BaseFragment(R.layout.fragment_user_transfer_process),
    UserTransferView {

    /**
     * Moxy creates the presenter lazily. Arguments are assigned before it is used, and
     * Bundle.EMPTY stands in when none were set, so the presenter never gets a null bundle.
     */
    private val presenter by moxyPresenter {
        App
            .appComponent
            .userTransferPresenter()
            .also { it.arguments = arguments ?: Bundle.EMPTY }
    }

    private lateinit var pbLoading: ProgressBar
    private lateinit var ivError: AppCompatImageView
    private lateinit var tvStatusDescription: AppCompatTextView
    private lateinit var btnAction: AppCompatButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {
            pbLoading = findViewById(R.id.pbLoading)
            ivError = findViewById(R.id.ivError)
            tvStatusDescription = findViewById(R.id.tvStatusDescription)
            btnAction = findViewById(R.id.btnAction)
        }

        btnAction.setOnClickListener { onActionClicked(it) }
    }

    /**
     * The button makes this same call whether it reads cancel (while processing) or back (after an
     * error).
     */
    private fun onActionClicked(view: View) {
        presenter.cancelPolling()
    }

    /**
     * A null status shows the default description string instead of blank text.
     */
    override fun showProcessing(status: String?) {
        pbLoading.visibility = View.VISIBLE
        ivError.visibility = View.GONE
        tvStatusDescription.text = status
            ?: getString(R.string.registration_user_transfer_def_status)
        btnAction.text = getString(R.string.app_cancel)
    }

    override fun showError(errorText: String) {
        pbLoading.visibility = View.GONE
        ivError.visibility = View.VISIBLE
        tvStatusDescription.text = errorText
        btnAction.text = getString(R.string.app_back)
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    /**
     * Disabling the button stops a tap from calling cancelPolling while the registration is
     * submitted. If the host is not a RegistrationActivity, the safe cast makes the submit do
     * nothing.
     */
    override fun finishTransfer() {
        btnAction.isEnabled = false

        (activity as? RegistrationActivity)?.submitRegistration(isFromTransfer = true)
    }

    companion object {

        /**
         * The code is stored under "argument_code", and a null code is stored as a null entry.
         */
        fun newInstance(code: String?) =
            UserTransferProcessFragment().apply {
                arguments = bundleOf("argument_code" to code)
            }
    }
}
