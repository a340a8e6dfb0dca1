/*
 * Shows the transfer code, a switch that turns transfer on or off, and a warning that is visible
 * while transfer is on. The switch reports to the presenter, and the presenter answers through
 * showTransferState, which recolours the texts, sets the code and moves the switch. The presenter
 * comes from the app component through a Moxy delegate and receives this fragment's arguments.
 */
package ru.syredex.android.settings.usertransfer

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import unnamed.AppUtils
import unnamed.UserTransferView as SettingsUserTransferView

internal class SettingsUserTransferFragment : BaseFragment(
    R.layout.fragment_settings_user_transfer
), SettingsUserTransferView {

    // presenter

    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        "${SettingsUserTransferPresenter::class.java.name}.presenter",
        {
            // Runs only when Moxy holds no presenter under this tag; a fragment made without
            // newInstance has no arguments, so its presenter gets Bundle.EMPTY.
            App.appComponent.settingsUserTransferPresenter().apply {
                setArguments(this@SettingsUserTransferFragment.arguments ?: Bundle.EMPTY)
            }
        }
    )

    private val presenter: SettingsUserTransferPresenter by presenterDelegate

    // view

    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvCode: AppCompatTextView
    private lateinit var swTransferEnable: SwitchCompat
    private lateinit var tvWarning: AppCompatTextView

    // override

    override fun showTransferState(code: String, isShow: Boolean) {
        // Black when transfer is shown as on, secondary gray when it is off.
        val color = AppUtils.getColor(
            context = requireContext(),
            colorRes = if (isShow) R.color.base_black else R.color.base_secondary_gray
        )

        tvTitle.setTextColor(color)
        tvCode.setTextColor(color)
        tvCode.text = code
        // Setting isChecked fires onTransferToggled whenever the value differs from the switch's
        // current state, so the presenter then receives the value it just sent.
        swTransferEnable.isChecked = isShow
        tvWarning.isVisible = isShow
    }

    /**
     * The lateinit views are assigned here, so showTransferState must not run before this.
     */
    override fun onInitView(view: View): Unit = with(view) {
        val toolbar = findViewById<Toolbar>(R.id.app_toolbar)
        toolbar.setTitle(getString(R.string.settings_item_user_transfer))
        toolbar.setNavigationOnClickListener(::onBackClick)

        tvTitle = findViewById(R.id.tvTitle)
        tvCode = findViewById(R.id.tvCode)
        swTransferEnable = findViewById<SwitchCompat>(R.id.swTransferEnable)
            .apply { setOnCheckedChangeListener(::onTransferToggled) }
        tvWarning = findViewById(R.id.tvWarning)
    }

    // listeners

    private fun onBackClick(ignore: View) {
        activity?.onBackPressed()
    }

    private fun onTransferToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.setTransferEnabled(isChecked)
    }

    // companion

    internal companion object {

        /**
         * isFromSettings is stored under "argument_is_from_settings" and reaches the presenter
         * through setArguments.
         */
        internal fun newInstance(isFromSettings: Boolean) = SettingsUserTransferFragment().apply {
            arguments = bundleOf("argument_is_from_settings" to isFromSettings)
        }
    }
}
