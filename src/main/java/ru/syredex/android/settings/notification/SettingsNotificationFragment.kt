/*
 * Notification settings screen where the user sees their email and phone and edits each one in a
 * dialog, while a moxy presenter decides what happens through the SettingsNotificationView
 * callbacks. Clicks on the fields and the notification row go to the presenter, which calls back
 * into methods such as showEmailDialog, showPhoneDialog or openPushDetails. The dialog and
 * dialogInputLayout fields hold the dialog that is open now, so later presenter calls to
 * showInputError and dismissDialog reach it. Text from the save button goes to the presenter,
 * which then reports an error or dismisses the dialog.
 */
package ru.syredex.android.settings.notification

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import unnamed.AppUtils
import ru.syredex.android.common.utils.TextWatcherHelper
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.settings.notification.details.SettingsPushNotificationDetailsActivity
import unnamed.SettingsNotificationView

class SettingsNotificationFragment : BaseFragment(R.layout.fragment_settings_notification),
    SettingsNotificationView {

    private lateinit var tilPhone: TextInputLayout
    private lateinit var tilEmail: TextInputLayout
    private lateinit var llNotification: LinearLayout

    /**
     * Only the latest dialog is kept, because each showDataDialog call overwrites this field and
     * dialogInputLayout.
     */
    private var dialog: AlertDialog? = null
    private var dialogInputLayout: TextInputLayout? = null

    /**
     * The presenter is taken from the app component, and moxyPresenter manages its lifetime.
     */
    private val presenter by moxyPresenter { App.appComponent.settingsNotificationPresenter() }

    override fun onInitView(view: View) = with(view) {
        requireViewById<Toolbar>(R.id.app_toolbar).apply {
            title = getString(R.string.settings_item_notification)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        tilEmail = requireViewById(R.id.tilEmail)
        // The field reacts to clicks and is not edited in place, so editing always goes through
        // the presenter's dialog flow.
        tilEmail.editText?.setOnClickListener { presenter.onEmailClick() }

        tilPhone = requireViewById(R.id.tilPhone)
        tilPhone.editText?.setOnClickListener { presenter.onPhoneClick() }

        llNotification = requireViewById(R.id.llNotification)
        requireViewById<TextView>(R.id.tvNotification).setOnClickListener {
            presenter.onNotificationClick()
        }
    }

    override fun showLoading() {
        fragmentManager?.let { LoadingDialog.show(it) }
    }

    override fun hideLoading() {
        fragmentManager?.let { LoadingDialog.dismiss(it) }
    }

    override fun showEmailDialog(email: String?) {
        showDataDialog(true, email)
    }

    override fun showPhoneDialog(phone: String?) {
        showDataDialog(false, phone)
    }

    override fun showNotification(payload: Bundle) {
        context?.let { AppUtils.handlePayload(it, AppUtils.resolvePayload(payload, it)) }
    }

    override fun showEmail(email: String) {
        AppUtils.setText(tilEmail, email)
    }

    override fun showPhone(phone: String) {
        AppUtils.setText(tilPhone, phone)
    }

    override fun showInputError(error: String?) {
        // An error that arrives while no dialog is showing is dropped and not kept for later.
        if (dialog?.isShowing == true) {
            dialogInputLayout?.apply { this.error = error }
        }
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun setNotificationVisible(isShow: Boolean) {
        // GONE also frees the row's layout space, where INVISIBLE would keep it.
        llNotification.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun openPushDetails() {
        startActivity(SettingsPushNotificationDetailsActivity.createIntent(requireContext()))
    }

    override fun hideKeyboard() {
        // Nothing happens unless some view in the activity has focus, because its window token is
        // needed to hide the keyboard.
        activity?.currentFocus?.also {
            val inputMethodService =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

            inputMethodService?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun showDataDialog(isEmail: Boolean, data: String?) {
        val view = View.inflate(context, R.layout.dialog_setting_data, null)
        dialogInputLayout = view.findViewById(R.id.tilDialogInput)

        // Only the phone input gets the PHONE_PATTERN mask, and email input stays free text.
        if (!isEmail) {
            dialogInputLayout?.apply { AppUtils.setMask(this, PHONE_PATTERN) }
        }

        // A null value shows as empty text, and the cursor is then moved to the end of whatever
        // text was set.
        dialogInputLayout?.let { AppUtils.setText(it, data ?: "") }
        dialogInputLayout?.editText?.apply {
            setSelection(this.text.length)
            TextWatcherHelper.addTextChangedListener(this) { _, _, _, _ -> presenter.onInputTextChanged() }

            // The keyboard request is posted so it runs after the dialog view is attached and can
            // take focus.
            post { activity?.let { AppUtils.showKeyboard(it, this) } }
        }

        // Null data picks the add title, and any non-null value, even an empty one, picks the edit
        // title; for example showPhoneDialog(null) uses settings_dialog_phone_add.
        val titleId = if (isEmail) {
            if (data == null) R.string.settings_dialog_email_add else R.string.settings_dialog_email_edit
        } else {
            if (data == null) R.string.settings_dialog_phone_add else R.string.settings_dialog_phone_edit
        }
        // With no context, dialog becomes null and no save listener is attached.
        dialog = context?.let {
            MaterialAlertDialogBuilder(it)
                    .setTitle(titleId)
                    .setView(view)
                    .setNegativeButton(R.string.app_cancel, null)
                    .setPositiveButton(R.string.app_save, null)
                    .show()
        }.also {
            // Own listener keeps the dialog open until the presenter accepts the input
            it?.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.setOnClickListener {
                        // If there is no input layout, the presenter gets an empty string.
                        val s = dialogInputLayout?.let { AppUtils.getInputText(it) }.orEmpty()
                        if (isEmail) {
                            presenter.saveEmail(s)
                        } else {
                            presenter.savePhone(s)
                        }
                    }
        }
    }

    companion object {
        /**
         * This is the input mask applied through AppUtils.setMask to the phone dialog field only.
         */
        private const val PHONE_PATTERN = "+7 ([000]) [000] [00] [00]"
    }
}
