/*
 * Shows the splash screen as the SplashView that SplashPresenter drives. The presenter calls
 * setLoading, checkNotificationPermission, showOffer or showContent, and showErrorDialog. The
 * fragment answers through onNotificationsChecked, the offer click methods and ErrorActionHandler.
 * The SupportPresenter is handed to the presenter in onCreate. Every binding access binds the
 * current view again through NotificationDescriptionBinder, so views are read only while the view
 * exists.
 */
package unnamed

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.entities.ContextOffer
import ru.syredex.android.common.ui.lazy.LazyContainer
import ru.syredex.android.main.MainActivity
import ru.syredex.android.splash.SplashPresenter
import ru.syredex.android.support.SupportPresenter
import ru.syredex.android.common.ui.dialog.ErrorBottomSheetDialog

class SplashFragment : BaseFragment(R.layout.fragment_splash), SplashView {

    /**
     * Cloning the inflater around a ContextThemeWrapper inflates this fragment's layout with
     * AppTheme_MainTheme, whatever theme the host activity uses.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        val themedContext = ContextThemeWrapper(requireContext(), R.style.AppTheme_MainTheme)
        val themedInflater = layoutInflater.cloneInContext(themedContext)
        return themedInflater
    }

    private val presenter: SplashPresenter by moxyPresenter {
        SplashPresenterFactory().create(requireContext())
    }
    private val supportPresenter: SupportPresenter by moxyPresenter { SupportPresenterFactory().create() }

    /**
     * This is looked up in the activity, not in the fragment's view. lazy caches the first result,
     * so the first access must come after the activity's layout holds splash_container.
     */
    private val container by lazy { requireActivity().findViewById<LazyContainer>(R.id.splash_container) }
    /**
     * This calls requireView(), so every access must come while the view exists. The !! throws
     * if the binder returns null.
     */
    private val binding get() = NotificationDescriptionBinder(requireView())!!

    /**
     * Registration happens in a property initializer, so it runs while the fragment is being
     * constructed, as the Activity Result API requires. The callback passes true as the second
     * argument, where the direct checks pass false.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        presenter.onNotificationsChecked(isGranted, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives the SupportPresenter here, before any view callback can need it.
        presenter.supportPresenter = supportPresenter
    }

    override fun onViewsReady() {
        AppUtils.registerResultListener(this, presenter, requireActivity().supportFragmentManager)
    }

    /**
     * Throws ClassCastException if the host activity is not a MainActivity.
     */
    override fun setLoading(loading: Boolean) = (requireActivity() as MainActivity).setRefreshing(loading)

    override fun openSettings() {
        val intent = Intent(Settings.ACTION_SETTINGS)
        startActivity(intent)
    }

    override fun checkNotificationPermission() {
        when {
            // Before Android 13 no runtime permission for posting notifications exists, so the
            // check is reported as granted without a prompt.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                presenter.onNotificationsChecked(true, false)
            }
            else -> {
                val context = requireContext()
                val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Returns null if no channel with this id was created, and a null channel counts
                // as enabled.
                val channel = notificationManager.getNotificationChannel("channel_id")
                // A channel switched off by the user blocks notifications even when the app may post them
                val isChannelEnabled = !(channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE)
                val isNotificationAllowed = areNotificationsEnabled && isChannelEnabled
                if (isNotificationAllowed) {
                    presenter.onNotificationsChecked(true, false)
                } else {
                    EventTracker.trackEventById(presenter.tracker, R.string.event_splash_notice_dialog)
                    // Starts the system permission prompt; the answer arrives in
                    // permissionLauncher's callback, not here.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    override fun showContent() {
        container.isVisible = true
        // Scrolls the content to its bottom once the container is visible.
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    override fun showOffer(title: String, description: String, buttonTitle: String, image: String, textStyle: ContextOffer.Text?) {
        container.isVisible = true

        val titleText = binding.textViewTitle
        val subtitleText = binding.textViewBody
        val text = binding.textViewExtra
        titleText.text = title
        subtitleText.text = description
        val button = binding.buttonAllow
        button.text = buttonTitle

        // The image is requested at the measured width of its view, so it needs a finished layout
        fun setImage() {
            val imageView = binding.imageView
            // A width of zero skips the load entirely, because the request size is taken from this
            // width.
            if (imageView.measuredWidth > 0) {
                val imageLoader = ImageLoaderProvider.get(imageView.context)
                val request = LoadRequest.Builder(imageView.context)
                request.data = image
                LoadRequestTargets.into(request, imageView)
                LoadRequestSizes.size(request, imageView.measuredWidth, 0)
                imageLoader.enqueue(request.build())
            }
        }

        // If a layout is pending, the code waits for the next layout pass. The listener removes
        // itself first, so each showOffer call loads the image at most once.
        if (!binding.root.isLaidOut || binding.root.isLayoutRequested) {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    setImage()
                }
            })
        } else {
            setImage()
        }

        button.setOnClickListener {
            presenter.onOfferButtonClick()
        }

        // The extra text is shown only when a style is given and its text is not blank; in every
        // other case it is hidden.
        if (textStyle != null) {
            val textValue = textStyle.text
            val isValid = !textValue.isNullOrBlank()
            if (isValid) {
                text.isVisible = true
                text.text = textValue
                val textSize = textStyle.size
                if (textSize != null) {
                    // The style size is read as sp. The fallback uses pixels because getDimension
                    // already returns a value converted to pixels.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                } else {
                    val dimen = resources.getDimension(R.dimen.text_body_medium)
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen)
                }
                // A null color or one that parseColor rejects, such as "#12", falls back to
                // colorOnSurface.
                val color = textStyle.color?.let {
                    try {
                        Color.parseColor(it)
                    } catch (e: Exception) {
                        null
                    }
                } ?: requireContext().getColor(R.color.colorOnSurface)
                text.setTextColor(color)
                text.setOnClickListener {
                    presenter.onOfferTextClick()
                }
            } else {
                text.isVisible = false
            }
        } else {
            text.isVisible = false
        }
    }

    override fun showErrorDialog(message: String, actionTitle: Int, actionType: ErrorBottomSheetDialog.ActionType) {
        // Each dialog gets its own handler wrapping the same presenter.
        val actionHandler = ErrorActionHandler(presenter)
        val dialog = ErrorBottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.dialog_feedback)
        // Back presses and outside touches cannot cancel the dialog, so the cancel listener below
        // fires only on an explicit cancel.
        dialog.setCancelable(false)

        dialog.findViewById<TextView>(R.id.feedback_message)?.text = message
        dialog.findViewById<View>(R.id.button_close)?.setOnClickListener {
            // The close button always sends SUPPORT with null args and then dismisses. Dismissing
            // does not trigger the cancel listener.
            actionHandler.invoke(ErrorBottomSheetDialog.ActionType.SUPPORT, null).also { dialog.dismiss() }
        }

        dialog.findViewById<TextView>(R.id.button)?.setText(actionTitle)
        dialog.setOnCancelListener {
            // The cancel path and the main button both send the action type chosen by the
            // presenter, with the message under the "message" key.
            actionHandler.invoke(actionType, bundleOf("message" to message))
        }
        dialog.findViewById<View>(R.id.button)?.setOnClickListener {
            actionHandler.invoke(actionType, bundleOf("message" to message))
        }
        dialog.show()
    }

    override fun showSendEmailDialog(email: String) {
        val arguments = SendEmailArguments(email, 2)
        val dialog = SendEmailDialogFragment()
        FragmentArguments.apply(dialog, arguments)
        // Shown on the parent fragment manager under a fixed tag.
        dialog.show(parentFragmentManager, "SendEmailDialogFragment")
    }
}
