/*
 * Runs the screen where the user enters an STS number, with a Moxy presenter deciding what to show
 * and this fragment drawing it. The base layout is bound in `createBinding`; when
 * `showNewVersionConfig` gets a config, a redesigned layout inside the lazy container is bound
 * too, and `ViewAccessor` then prefers its views over the base ones. Screen arguments are read
 * from the fragment bundle under "args_key" and handed to the presenter when it is created.
 * `onCreate` links the promo presenter and the STS presenter to each other. `onDestroyView` drops
 * the redesigned binding and stops every animator, so nothing outlives the views.
 */
package ru.syredex.android.registration.inner.car.sts

import android.animation.ValueAnimator
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.R
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.lazy.LazyContainer
import ru.syredex.android.common.ui.widget.StsEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.registration.inner.car.sts.AddStsContract.AddStsScreenConfig
import ru.syredex.android.support.SupportPresenter
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment
import unnamed.ActionListener
import unnamed.AddStsArgs
import unnamed.AddStsRemindBottomSheet
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.BaseMvpFragment2
import unnamed.FragmentAddStsRegistrationBinding
import unnamed.FragmentAddStsRegistrationVar1Binding
import unnamed.KeyboardActionListener
import android.inputmethodservice.Keyboard
import android.view.View
import androidx.viewbinding.ViewBindings
import unnamed.OptionalModuleUtils
import unnamed.TextWatcherAdapter
import unnamed.UrlArgs
import unnamed.CaptchaUtils
import unnamed.getParcelableCompat

class AddStsFragment : BaseMvpFragment2<FragmentAddStsRegistrationBinding>(), AddStsView,
    AddStsRemindBottomSheet.Listener, ActionListener, ArgsHolder<AddStsArgs> {
    /**
     * The factory reads `args`, so the fragment's arguments must already hold "args_key" when this
     * presenter is first created, or the delegate throws.
     */
    private val presenter by moxyPresenter { App.appComponent.carAddStsPresenter().apply { args = this@AddStsFragment.args } }

    private val promoDataPresenter by moxyPresenter { App.appComponent.promoDataPresenter() }

    // The overlay's running animators; onAction ends them.
    private val animators = ArrayList<ValueAnimator>()

    // Reads the screen arguments from the fragment bundle once and caches them
    private val argsDelegate = object : ReadWriteProperty<ArgsHolder<*>, AddStsArgs> {
        // Stays null until a read or a set succeeds; after that the bundle is not read again.
        private var cached: AddStsArgs? = null

        // Only a successful read is cached. A missing bundle, a missing "args_key" entry or an
        // unreadable parcel all fail, so `args` must not be touched before arguments are attached.
        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): AddStsArgs {
            val current = cached
            if (current == null) {
                val arguments = this@AddStsFragment.arguments
                val parcelable: AddStsArgs? = if (arguments != null) {
                    try {
                        // The class loader is set so the bundle can rebuild the app's own
                        // parcelable type; a `BadParcelableException` is turned into null and ends
                        // in the `IllegalStateException` below.
                        arguments.classLoader = AddStsArgs::class.java.classLoader
                        arguments.getParcelableCompat("args_key", AddStsArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                if (parcelable != null) {
                    cached = parcelable
                    return parcelable
                }
                throw IllegalStateException("Required value was null.")
            }
            return current
        }

        override fun setValue(thisRef: ArgsHolder<*>, property: KProperty<*>, value: AddStsArgs) {
            cached = value
            // A new bundle replaces the whole arguments bundle, so any other entries it held are
            // dropped.
            this@AddStsFragment.arguments = bundleOf("args_key" to value)
        }
    }

    override var args: AddStsArgs by argsDelegate

    /**
     * Non-null only between the first `showNewVersionConfig` call with a config and
     * `onDestroyView`; the view code picks redesigned or base views by checking it.
     */
    private var var1Binding: FragmentAddStsRegistrationVar1Binding? = null

    // The field's error pulse (one at a time).
    private var errorAnimator: ValueAnimator? = null

    /**
     * Both providers are re-evaluated on every access, so the redesigned views are used once
     * `var1Binding` is set and the base layout is used again after `onDestroyView` clears it.
     */
    private val viewAccessor = ViewAccessor(
        bindingProvider = { var1Binding },
        viewProvider = { binding }
    )

    /**
     * A null config hides the container and keeps the base layout; a non-null one hides the base
     * next button and fills the redesigned layout. The toolbar, next button, keyboard and text
     * watcher are wired here, so they take effect only once this has run.
     */
    override fun showNewVersionConfig(config: AddStsScreenConfig.NewVersionConfig?) {
        binding.root.isVisible = true

        if (config != null) {
            val imageUrl = config.image

            binding.nextButton.isGone = true
            binding.container.isVisible = true

            // The redesigned layout is inflated into the lazy container on first use
            val container = binding.container
            // The container inflated its layout when it became visible; it is bound once and the
            // stored binding is reused later.
            val lazyBinding = var1Binding ?: FragmentAddStsRegistrationVar1Binding.bind(container.content!!)
            var1Binding = lazyBinding

            with(lazyBinding) {
                if (!imageUrl.isNullOrBlank()) {
                    image.load(imageUrl) {
                        fallback(R.drawable.sts_image)
                        error(R.drawable.sts_image)
                    }
                } else {
                    // The bundled STS picture is used when the config gives no image URL; with a
                    // URL, the same picture also stands in when loading fails or the URL is null.
                    image.setImageResourceWithOptimizeScale(R.drawable.sts_image)
                }

                AppUtils.setTextOrHide(title, config.title)
                AppUtils.setTextOrHide(subtitle, config.subtitle)
                AppUtils.setTextOrHide(nextButton, config.nextButtonText)
                AppUtils.setTextOrHide(infoButton, config.infoButtonText) {
                    presenter.onInfoButtonClick()
                }
                AppUtils.setTextOrHide(skipButton, config.skipButtonText) {
                    presenter.onSkipClick()
                }
            }
        } else {
            binding.container.isGone = true
        }

        // Posting delays the pulse until after the current work on the main thread, so it uses the
        // views just shown or hidden above.
        binding.root.post { startErrorAnimation() }

        // Each lookup below takes the redesigned view when `var1Binding` is set and otherwise the
        // base one.
        val accessor = viewAccessor
        (accessor.bindingProvider()?.toolbar ?: accessor.viewProvider().toolbar)
            .setNavigationOnClickListener {
                onBackPressed()
            }

        (accessor.bindingProvider()?.nextButton ?: accessor.viewProvider().nextButton).setOnClickListener {
            // The text is read when the click happens, so the current field content is sent.
            presenter.onNextClick(accessor.editText.text.toString())
        }

        // This is always the base layout's skip link, even when the redesigned layout is shown.
        accessor.viewProvider().skipButton.setOnClickListener { openScanner() }

        val keyboard = accessor.keyboardView
        keyboard.setOnKeyboardActionListener(KeyboardActionListener(activity, keyboard, R.xml.keys_sts))

        val editText = accessor.editText
        editText.addTextChangedListener(TextWatcherAdapter(editText) {
            // The field is read again through the accessor at each change rather than through the
            // captured `editText`.
            presenter.onTextChanged(accessor.editText.text.toString())
        })
    }

    /**
     * The dialog cannot be dismissed by back or by touching outside; Cancel only closes it, and
     * the retry button is added only when `withRetry` is true.
     */
    override fun showErrorDialog(message: String, withRetry: Boolean) {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.err)
            .setMessage(message)
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setOnCancelListener { dialogInterface -> dialogInterface.dismiss() }
            .setCancelable(false)

        if (withRetry) {
            dialog.setPositiveButton(R.string.try_again) { _, _ ->
                presenter.retry()
            }
        }

        dialog.create().apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Only one pulse runs at a time: a running one is cancelled before a new one replaces it. An
     * empty field pulses the hint color and a filled one pulses the text color.
     */
    override fun startErrorAnimation() {
        val editText = viewAccessor.editText
        val running = errorAnimator
        if (running != null && running.isRunning) {
            errorAnimator?.cancel()
        }

        errorAnimator = if (editText.text.isNullOrEmpty()) {
            AppUtils.colorPulseAnimator(editText.context, editText.hintPaint.color) { color ->
                editText.setHintTextColor(color)
            }
        } else {
            AppUtils.colorPulseAnimator(editText.context, editText.currentTextColor) { color ->
                editText.setTextColor(color)
            }
        }

        errorAnimator?.start()
    }

    override fun onAction() {
        // `end()` jumps each animator to its final value and fires its end listeners, so the
        // overlay fade finishes at once and the overlay becomes invisible.
        animators.forEach { it.end() }
    }

    /**
     * The base layout's skip link: the STS is left for later.
     */
    fun openScanner() {
        presenter.onSkipClick()
    }

    /**
     * The back press is always reported as handled; the presenter decides what happens next.
     */
    override fun onBackPressed() = true.also { presenter.onBackClick() }

    override fun setToolbarTitle(title: String) {
        (viewAccessor.bindingProvider()?.toolbar ?: viewAccessor.viewProvider().toolbar).title = title
    }

    override fun setKeyboard(layoutRes: Int) {
        viewAccessor.keyboardView.apply {
            setKeyboard(Keyboard(context, layoutRes))
            // Letter keys are switched off after each new key layout is set.
            lettersDisable = true
        }
    }

    /**
     * Earlier banners are removed first, so each call shows exactly the given list; an empty list
     * hides the row.
     */
    override fun showBanners(banners: List<*>) {
        binding.banners.run {
            removeAllViews()

            if (banners.isEmpty()) {
                isGone = true
            } else {
                isVisible = true

                OptionalModuleUtils.addModules(this, banners) { banner: Any, bundle: Bundle ->
                    promoDataPresenter.handleWidgetAction(bundle, banner)
                }
            }
        }
    }

    override fun setAcceptButtonText(text: String) {
        (viewAccessor.bindingProvider()?.nextButton ?: viewAccessor.viewProvider().nextButton).setText(text)
    }

    override fun showContent() {
        LoadingDialog.dismiss(childFragmentManager)
    }

    override fun showRemindDialog() {
        AddStsRemindBottomSheet().apply {
            isCancelable = false
        }.also { it.show(childFragmentManager, null) }
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    /**
     * Required views are checked in a fixed order, and `id` is updated before each check so the
     * exception names the first view that is missing. For example, if the keyboard is absent, `id`
     * is `R.id.keyboard` when the final throw runs.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddStsRegistrationBinding {
        val view = inflater.inflate(R.layout.fragment_add_sts_registration, container, false)
        var id = R.id.next_button
        val nextButton = ViewBindings.findChildViewById<View>(view, R.id.next_button) as AppCompatButton?
        if (nextButton != null) {
            id = R.id.edittext
            val editText = ViewBindings.findChildViewById<View>(view, R.id.edittext) as StsEditText?
            if (editText != null) {
                id = R.id.image
                if ((ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView?) != null) {
                    id = R.id.keyboard
                    val keyboard = ViewBindings.findChildViewById<View>(view, R.id.keyboard) as CustomKeyboardView?
                    if (keyboard != null) {
                        id = R.id.container
                        val lazyContainer = ViewBindings.findChildViewById<View>(view, R.id.container) as LazyContainer?
                        if (lazyContainer != null) {
                            id = R.id.banners
                            val banners = ViewBindings.findChildViewById<View>(view, R.id.banners) as LinearLayout?
                            if (banners != null) {
                                id = R.id.scroll_view
                                val scrollView = ViewBindings.findChildViewById<View>(view, R.id.scroll_view) as ScrollView?
                                if (scrollView != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                                    if (toolbar != null) {
                                        id = R.id.skip_link
                                        val skipButton = ViewBindings.findChildViewById<View>(view, R.id.skip_link) as TextView?
                                        if (skipButton != null) {
                                            id = R.id.overlay
                                            val overlayView = ViewBindings.findChildViewById<View>(view, R.id.overlay)
                                            if (overlayView != null) {
                                                // The overlay must contain its own image; that check
                                                // looks inside the overlay and has its own
                                                // exception.
                                                if ((ViewBindings.findChildViewById<View>(overlayView, R.id.image) as AppCompatImageView?) != null) {
                                                    val overlay = overlayView as ConstraintLayout
                                                    return FragmentAddStsRegistrationBinding(
                                                        view as ConstraintLayout, nextButton, editText, keyboard,
                                                        lazyContainer, banners, scrollView, toolbar, skipButton, overlay
                                                    )
                                                }
                                                throw NullPointerException(
                                                    "Missing required view with ID: "
                                                        .plus(overlayView.resources.getResourceName(R.id.image))
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two presenters are linked both ways: promo data flows into the STS presenter, and
        // the STS presenter pulls banners from the promo presenter.
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoBannersProducer = promoDataPresenter
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested through the presenter's view state, which calls back into `focus`
        // below.
        presenter.viewState.focus()
    }

    override fun onDestroyView() {
        // The redesigned binding is cleared first, so later accessor calls fall back to the base
        // layout instead of to destroyed views.
        var1Binding = null
        errorAnimator?.cancel()
        errorAnimator = null
        // `cancel()` also fires end listeners, so an overlay fade that is still running leaves the
        // overlay invisible.
        animators.forEach { it.cancel() }
        animators.clear()
        super.onDestroyView()
    }

    override fun focus() {
        val editText = viewAccessor.editText
        // The focus request waits 100 ms, which gives the view time to settle before focus moves.
        editText.postDelayed({ editText.requestFocus() }, 100L)
    }

    override fun setVisibilitySecondButton(visible: Boolean) {
        // Only the base layout's skip link is toggled; the redesigned skip button is shown or
        // hidden by its config text.
        viewAccessor.viewProvider().skipButton.isVisible = visible
    }

    // Dialogs
    override fun showMessage(args: UrlArgs, message: String) {
        // Shows a captcha web view built from the URL arguments and message, as a child dialog of
        // this fragment.
        CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment.Companion, args, message).show(childFragmentManager, null)
    }

    override fun showInfoDialog(info: AddStsScreenConfig.NewVersionConfig.InfoDialog) {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(info.title)
            .setMessage(info.subtitle)
            .setPositiveButton(info.buttonText) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()

        // The platform dialog may not expose a message view, so the styling is skipped when it is
        // null.
        dialog.findViewById<TextView>(android.R.id.message)?.run {
            setLineSpacing(context.resources.getDimension(R.dimen.line_spacing), 1f)
            typeface = ResourcesCompat.getFont(context, R.font.header_two)
        }
    }

    // Animation
    override fun onConfirmed() {
        // Alpha runs from 1 to 0 over 300 ms, then the overlay is set invisible. The animator is
        // stored in `animators` so `onAction` can reach it.
        with(binding.overlay) {
            // The overlay fades from fully opaque to transparent over 300 ms and then becomes
            // invisible. Halfway through, the interpolator has moved alpha to 0.5.
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animators.add(animator)
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 300L
            // This runs when the fade completes, on `end()` from `onAction`, and on `cancel()`
            // from `onDestroyView`.
            animator.doOnEnd { isInvisible = true }
            animator.addUpdateListener { alpha = it.animatedValue as Float }
            animator.start()
        }
    }

    companion object {
        /**
         * Both providers are lambdas called on each property read, so a binding set or cleared
         * later is seen at once.
         */
        class ViewAccessor(
            val bindingProvider: () -> FragmentAddStsRegistrationVar1Binding?,
            val viewProvider: () -> FragmentAddStsRegistrationBinding
        ) {
            /**
             * Redesigned field first, base field otherwise; `keyboardView` below follows the same
             * rule.
             */
            val editText: StsEditText
                get() = bindingProvider()?.editText ?: viewProvider().editText

            val keyboardView: CustomKeyboardView
                get() = bindingProvider()?.keyboard ?: viewProvider().keyboard
        }
    }
}
