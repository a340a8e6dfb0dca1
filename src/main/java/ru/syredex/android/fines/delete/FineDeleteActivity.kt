/*
 * Confirmation screen for deleting a fine or an order. The toolbar back button, the delete button
 * and the accept checkbox forward their events to the presenter. The presenter answers through the
 * FineDeleteView methods here to switch texts for orders, enable the button, show loading or
 * errors, and navigate. The Moxy delegate builds the presenter lazily from the app component and
 * gives it the intent extras that newIntent writes under "id" and "type".
 */
package ru.syredex.android.fines.delete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.AppUtils
import ru.syredex.android.fines.FineType
import ru.syredex.android.fines.details.FineDetailsActivity
import ru.syredex.android.loading.LoadingDialog

class FineDeleteActivity: MvpAppCompatActivity(R.layout.activity_fine_delete), FineDeleteView {

    /**
     * readArguments runs inside the factory, before the presenter is attached, so fineType is
     * already set when onFirstViewAttach decides whether to call setOrderState.
     */
    private val presenter by moxyPresenter {
        App.appComponent().fineDeletePresenter().apply {
            readArguments(intent.extras)
        }
    }

    private lateinit var toolbar: Toolbar
    private lateinit var btnDelete: Button
    private lateinit var cbAccept: CheckBox
    private lateinit var groupFine: Group
    private lateinit var tvInfo: TextView
    private lateinit var tvTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyWindowStyle(this)
        initViews()
    }

    private fun initViews() {
        toolbar = findViewById(R.id.app_toolbar)
        btnDelete = findViewById(R.id.btnDelete)
        cbAccept = findViewById(R.id.cbAccept)
        groupFine = findViewById(R.id.groupFine)
        tvInfo = findViewById(R.id.tvInfo)
        tvTitle = findViewById(R.id.tvTitle)

        with(toolbar) {
            setNavigationOnClickListener {
                presenter.onBackClicked()
            }
        }
        btnDelete.setOnClickListener { presenter.onDeleteClicked() }
        cbAccept.setOnCheckedChangeListener { _, isChecked -> presenter.onAcceptChanged(isChecked) }
    }

    /**
     * The texts from the inflated layout serve the FINE case. For ORDER, the fine-only group is
     * hidden and the info, button, checkbox and title texts switch to order wording.
     */
    override fun setOrderState() {
        groupFine.isGone = true
        tvInfo.setText(R.string.order_delete_info)
        btnDelete.setText(R.string.order_delete_button_title)
        cbAccept.setText(R.string.order_delete_accept)
        tvTitle.setText(R.string.order_delete_title)
    }

    override fun openFineDetails(id: Long, type: FineType) {
        val intent = FineDetailsActivity.newIntent(this, id, type)
        // CLEAR_TOP brings an existing details screen in the task forward and removes everything
        // above it, and finish() closes this screen in either case.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)
        finish()
    }

    override fun setDeleteEnabled(isEnabled: Boolean) {
        btnDelete.isEnabled = isEnabled
        with (btnDelete) {
            // The tint and text colour change along with the enabled flag, so a disabled button
            // looks secondary. The presenter calls this with the accept checkbox state.
            AppUtils.setBackgroundTint(this, if (isEnabled) R.color.button_main else R.color.button_secondary)
            AppUtils.setTextColorRes(this, if (isEnabled) R.color.base_white else R.color.base_gray)
        }
    }

    override fun goBack() = onBackPressed()

    override fun showError(payload: Bundle) {
        AppUtils.displayMessage(this, AppUtils.getMessage(payload, this))
    }

    override fun showLoading() {
        LoadingDialog.show(supportFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.hide(supportFragmentManager)
    }

    companion object {

        fun newIntent(context: Context, id: Long, type: FineType): Intent =
            Intent(context, FineDeleteActivity::class.java).apply {
                putExtra("id", id)
                // The cast selects the Parcelable overload of putExtra, which matches the
                // getParcelable read in FineDeletePresenter.readArguments.
                putExtra("type", type as Parcelable)
            }
    }
}
