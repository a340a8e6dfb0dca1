/*
 * Shows the user's auto payments as a vertical list with a loading state, and hands every user
 * action to a Moxy presenter that decides what to show. A row click goes to the presenter's
 * itemClicked, and the add button asks it to open the registration dialog. That dialog's result
 * comes back through onActivityResult to the presenter, which reloads the list. Error paths show a
 * toast and then leave the screen with a back press.
 */
package ru.syredex.android.settings.autopayment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.autopayment.entity.AutoPayment
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import unnamed.AppUtils
import ru.syredex.android.settings.autopayment.details.SettingsAutoPaymentDetailsActivity
import ru.syredex.android.settings.autopayment.registration.SettingsAutoPaymentRegistrationDialog

class SettingsAutoPaymentFragment : BaseFragment(R.layout.fragment_settings_auto_payment), SettingsAutoPaymentView {

    companion object {

        /**
         * Request code given to the registration dialog. The presenter checks results against its
         * own constant with the same value, so both must change together or a successful
         * registration no longer reloads the list.
         */
        private const val REQUEST_CODE_REGISTER_AUTO_PAYMENT = 8959
    }

    private val presenter by moxyPresenter { App.component.settingsAutoPaymentPresenter() }

    private lateinit var pbLoading: ProgressBar
    private lateinit var rvList: RecyclerView
    private lateinit var btnAddItem: AppCompatButton

    /**
     * Null until configureRecyclerView runs, so list updates that arrive earlier are dropped.
     */
    private var adapter: AutoPaymentAdapter? = null

    private fun configureRecyclerView() {
        // Row clicks go straight to the presenter, which finds the clicked entry by its id.
        adapter = AutoPaymentAdapter(presenter::itemClicked)
        rvList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvList.adapter = adapter
        rvList.addItemDecoration(DividerItemDecoration(rvList.context, DividerItemDecoration.VERTICAL))
    }

    override fun onAfterViewCreated() {
        configureRecyclerView()
    }

    /**
     * Every result is passed on; the presenter itself filters by request code and RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onInitView(view: View): Unit = with(view) {
        findViewById<Toolbar>(R.id.toolbar).apply {
            title = getString(R.string.settings_item_auto_payment)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        pbLoading = findViewById(R.id.pbLoading)
        rvList = findViewById(R.id.rvItems)
        btnAddItem = findViewById(R.id.btnAddItem)
        btnAddItem.setOnClickListener {
            presenter.onAddClick()
        }
    }

    /**
     * showContent and showLoading switch the same three views in opposite directions, so either
     * the spinner or the list with its button is visible.
     */
    override fun showContent() {
        pbLoading.visibility = View.GONE
        rvList.visibility = View.VISIBLE
        btnAddItem.visibility = View.VISIBLE
    }

    override fun showLoading() {
        pbLoading.visibility = View.VISIBLE
        rvList.visibility = View.GONE
        btnAddItem.visibility = View.GONE
    }

    override fun showAutoPayments(items: List<AutoPaymentItem>) {
        adapter?.setItems(items)
        adapter?.notifyDataSetChanged()
    }

    override fun openDetails(selectedAutoPayment: AutoPayment?) {
        startActivity(SettingsAutoPaymentDetailsActivity.createIntent(requireContext(), selectedAutoPayment))
    }

    override fun showErrorFromPayload(payload: Bundle) {
        context?.let {
            AppUtils.showToast(it, AppUtils.extractErrorMessage(payload, it))
        }
        // The screen is left even when there was no context for the toast.
        requireActivity().onBackPressed()
    }

    override fun showErrorAndExit(message: String?) {
        // A null message skips the toast but still closes the screen.
        message?.let {
            context?.let { context ->
                AppUtils.showToast(context, message)
            }
        }
        requireActivity().onBackPressed()
    }

    override fun showRegistrationDialog() {
        // The target fragment and request code let the dialog report back to this fragment's
        // onActivityResult. Nothing is shown when no activity is attached.
        SettingsAutoPaymentRegistrationDialog().apply {
            setTargetFragment(this@SettingsAutoPaymentFragment, REQUEST_CODE_REGISTER_AUTO_PAYMENT)
            // Back presses and outside touches do not dismiss the dialog.
            isCancelable = false
        }.show(activity?.supportFragmentManager ?: return, null)
    }
}
