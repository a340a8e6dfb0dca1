/*
 * Shows one found payment number with a title, a description and a single action button, all
 * chosen by the presenter, and forwards the user's choice back to it. Moxy creates the presenter
 * from the app component and hands it the intent extras before first use. The close icon and the
 * action button both call onContinueClicked, passing true and false. The presenter answers with
 * openIntent, which replaces this screen with the next one, or with openScreen, which starts a
 * screen from a payload bundle.
 */
package ru.syredex.android.order.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import unnamed.AppUtils
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.order.entity.PaymentNumberInfo

class PayByOrderFindActivity : MvpAppCompatActivity(R.layout.activity_pay_by_order_find), PayByOrderFindView {

    companion object {
        /**
         * The extra keys must match the ones read in the presenter's restoreArguments. A null
         * debtType is stored as null and read back as null.
         */
        fun createIntent(context: Context, number: PaymentNumberInfo, debtType: DebtType? = null): Intent {
            return Intent(context, PayByOrderFindActivity::class.java).apply {
                putExtra("extra_data", number)
                putExtra("extra_debt_type", debtType as Parcelable?)
            }
        }
    }

    /**
     * restoreArguments runs inside the factory, so numberData is set before onFirstViewAttach uses
     * it. When the intent has no extras, an empty bundle is passed, and "extra_data" is then
     * missing from it.
     */
    private val presenter by moxyPresenter {
        App.appComponent.payByOrderFindPresenter().apply {
            restoreArguments(intent.extras ?: Bundle.EMPTY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupActivity(this)

        setupToolbar()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.app_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_app_close)
        toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    /**
     * Passing true skips the profile branch, so closing always leads to the main screen with a tab
     * tag.
     */
    private fun onBackClicked(view: View) {
        presenter.onContinueClicked(true)
    }

    override fun setToolbarTitle(titleResId: Int) {
        findViewById<Toolbar>(R.id.app_toolbar).setTitle(titleResId)
    }

    override fun showNumberInfo(number: String, titleResId: Int, descResId: Int, buttonResId: Int) {
        findViewById<TextView>(R.id.tvNumber).setText(number)
        findViewById<TextView>(R.id.tvTitle).setText(titleResId)
        findViewById<TextView>(R.id.tvDescription).setText(descResId)
        // The click listener is attached only here, so the button does nothing until the presenter
        // calls showNumberInfo.
        findViewById<TextView>(R.id.tvOk).apply {
            setText(buttonResId)
            setOnClickListener { onOkClicked(it) }
        }
    }

    private fun onOkClicked(view: View) {
        presenter.onContinueClicked(false)
    }

    override fun showLoading() {
        LoadingDialog.show(supportFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(supportFragmentManager)
    }

    /**
     * The screen finishes before the next one starts, so it does not stay in the back stack.
     */
    override fun openIntent(intent: Intent) {
        finish()
        startActivity(intent)
    }

    override fun openScreen(payload: Bundle) {
        val intent = AppUtils.buildPayloadIntent(payload, this)
        AppUtils.startIntent(this, intent)
    }
}
