/*
 * Shows and edits the phone and email used for notifications, sending every click to a moxy
 * presenter and drawing whatever the presenter pushes back through the view methods. Screen
 * arguments are read from the bundle by a delegate that caches them, so assigning args later
 * replaces what every following read returns. checkNotificationPermission may open the permission
 * dialog once and then clears showDialog in args so later checks skip it. The add or change dialog
 * is built in showPhoneInputDialog and kept in dialog and phoneLayout, so showDialogError and
 * dismissDialog can reach it afterwards.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.BadParcelableException
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.settings.notification.SettingsNotificationPresenter
import ru.syredex.android.loading.LoadingDialog

class SettingsNotificationFragment : BaseMvpFragment(), SettingsNotificationView, ArgsHolder {

    // Reads the screen arguments from the fragment bundle once and caches them
    private val argsDelegate = object : FragmentArgsDelegate<NotificationSettingsState>(this) {
        // Stays null until the first read or write; once set, the bundle is not read again.
        private var cachedArgs: NotificationSettingsState? = null

        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): NotificationSettingsState {
            cachedArgs?.let { return it }
            val arguments = fragment.arguments
            val parcelable: NotificationSettingsState? = if (arguments != null) {
                try {
                    // The bundle needs the parcelable's class loader before unparcelling, or the
                    // class cannot be resolved.
                    arguments.classLoader = NotificationSettingsState::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", NotificationSettingsState::class.java)
                } catch (e: BadParcelableException) {
                    // A malformed parcel is treated like absent arguments, so it ends in the
                    // requireNotNull failure below.
                    null
                }
            } else {
                null
            }
            // Throws IllegalArgumentException when there is no bundle, no "args_key" entry, or the
            // parcel failed to read.
            return requireNotNull(parcelable).also { cachedArgs = it }
        }

        override fun setValue(thisRef: ArgsHolder, property: KProperty<*>, value: NotificationSettingsState) {
            // Runs the base setter first, then caches the value so the next getValue returns it
            // without touching the bundle.
            super.setValue(thisRef, property, value)
            cachedArgs = value
        }
    }
    override var args: NotificationSettingsState by argsDelegate

    private val presenter: SettingsNotificationPresenter by moxyPresenter(
        factory = ::SettingsNotificationPresenter
    )

    private var dialog: AlertDialog? = null
    private var phoneLayout: TextInputLayout? = null

    override val binding get() = super.binding as FragmentSettingsNotificationBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentSettingsNotificationBinding.inflate(inflater, container, false)

    override fun onBackPressed(): Boolean {
        presenter.analytics.trackBack()
        return true
    }

    override fun initViews(view: View) {
        with(view.findViewById<Toolbar>(R.id.toolbar)) {
            setTitle(getString(R.string.notification_toolbar_title))
            setNavigationOnClickListener { presenter.onBackClick() }
        }
        // Taps on the inner edit texts go to the presenter's reset handlers rather than editing
        // the field in place.
        binding.phoneInput.editText?.setOnClickListener { presenter.onResetPhoneClick() }
        binding.emailInput.editText?.setOnClickListener { presenter.onResetEmailPhoneClick() }
        binding.actionText.setOnClickListener { presenter.onNotificationSaveClick() }

        // Notifications permission result
        activity?.supportFragmentManager?.setFragmentResultListener(REQUEST_KEY_NOTIFICATION_PERMISSION, this) { _, _ ->
            presenter.onPermissionChange()
        }
    }

    override fun setNotifyPhone(phone: String) {
        binding.phoneInput.setTextWithoutHintAnimation(phone)
    }

    override fun setNotifyEmail(email: String) {
        binding.emailInput.setTextWithoutHintAnimation(email)
    }

    override fun setViewVisible(visible: Boolean) {
        binding.contentLayout.isVisible = visible
    }

    override fun showPermissionDialog() {
        NotificationPermissionFragment().show(childFragmentManager, null)
    }

    override fun checkNotificationPermission() {
        val context = requireContext()
        val notificationHelper = NotificationHelper(context)
        val areNotificationsEnabled = notificationHelper.notificationManager.areNotificationsEnabled()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = notificationManager.getNotificationChannel("channel_id")
        // True when the channel is missing or its importance is anything but NONE; for example, an
        // existing channel at IMPORTANCE_NONE gives false.
        val isChannelEnabled = !(channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE)

        // The dialog needs showDialog set and either notifications turned off for the app or the
        // channel muted.
        if (args.showDialog && (!areNotificationsEnabled || !isChannelEnabled)) {
            val permissionDialog = NotificationPermissionFragment()
            permissionDialog.arguments = bundleOf("argument_is_ask_for_notifications_permission" to args.askForPermission)
            permissionDialog.show(childFragmentManager, null)
            // Goes through the caching delegate, so the next check sees showDialog false while
            // askForPermission is kept.
            args = NotificationSettingsState(false, args.askForPermission)
        }
    }

    override fun showLoadingDialog() {
        fragmentManager?.let { LoadingDialog.show(it) }
    }

    /**
     * Dismissing allowing state loss lets this run even after the fragment's state has been saved.
     */
    override fun hideLoadingDialog() {
        (fragmentManager?.findFragmentByTag("LoadingDialog") as LoadingDialog?)?.dismissAllowingStateLoss()
    }

    override fun showPhoneDialog(phone: String?) {
        showPhoneInputDialog(phone, false)
    }

    override fun showEditPhoneDialog(phone: String?) {
        showPhoneInputDialog(phone, true)
    }

    override fun showDialogError(message: String?) {
        // An error arriving while no dialog is showing is dropped.
        if (dialog?.isShowing == true) {
            phoneLayout?.error = message
        }
    }

    /**
     * isEmail picks the email input type, the email titles and onEmailSaveClicked; a null value
     * picks the add title instead of the change title.
     */
    private fun showPhoneInputDialog(phone: String?, isEmail: Boolean) {
        val contentView = View.inflate(context, R.layout.dialog_phone, null)
        phoneLayout = contentView.findViewById<TextInputLayout>(R.id.input_layout)?.apply {
            // Phone mode attaches the input mask; email mode only switches the keyboard to email
            // addresses.
            if (!isEmail) attachValidator("+7 ([000]) [000] [00] [00]") else editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setTextWithoutHintAnimation(phone.orEmpty())
            editText?.run {
                // Puts the cursor after the prefilled text.
                setSelection(text.length)
                val listener = FormFieldsHandler(this@SettingsNotificationFragment)
                addTextChangedListener(TextWatcherAdapter(this, listener))
                // Posting defers showing the keyboard until the field is attached and can take
                // focus.
                post(ShowKeyboardRunnable(this@SettingsNotificationFragment, this))
            }
        }
        // For example, isEmail false with phone "123" yields change_phone_title, and phone null
        // yields add_phone_title.
        val title = when {
            isEmail -> if (phone == null) R.string.add_email_title else R.string.change_email_title
            else -> if (phone == null) R.string.add_phone_title else R.string.change_phone_title
        }
        // Stays null when the fragment has no context, and then no listener is set below.
        dialog = context?.run { MaterialAlertDialogBuilder(this) }?.apply {
            setTitle(title)
            setView(contentView)
            setNegativeButton(R.string.menu_cancel, null)
            setPositiveButton(R.string.save, null)
        }?.show()
        // getButton only returns a button after show; replacing its listener keeps the dialog
        // open, so the presenter can report an error or call dismissDialog.
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            if (isEmail) {
                presenter.onEmailSaveClicked(phoneLayout.inputText)
            } else {
                presenter.onPhoneSaveClicked(phoneLayout.inputText)
            }
        }
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun hideKeyboard() {
        activity?.currentFocus?.let {
            // Uses the focused view's window token; nothing happens when no view has focus.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun openAppNotificationSettings(message: Bundle) {
        // Shows a toast built by getErrorMessage from the bundle; does nothing while detached.
        context?.let { it.showToastMessage(it.getErrorMessage(message)) }
    }

    companion object {
        /**
         * Must match the key under which the notification permission result is posted to the
         * activity's fragment manager.
         */
        private const val REQUEST_KEY_NOTIFICATION_PERMISSION = "update_notifications_permission_request_key"
    }

}
