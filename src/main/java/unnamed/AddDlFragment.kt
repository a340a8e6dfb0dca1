/*
 * Screen where a driver's licence number is typed on an in-app keyboard, acting as the Moxy view
 * of a presenter that holds the flow, agreement state and resources. newInstance packs the
 * arguments into a bundle, and the presenter reads that bundle when it is first created.
 * setupViews then wires clicks and typing to presenter calls, and the presenter answers through
 * the view methods here: field errors, a clickable agreement prompt, a loading dialog, an error
 * dialog or a captcha on the child fragment manager. The system back press and the toolbar arrow
 * both go through handleBackPress.
 */
package unnamed

import android.animation.ValueAnimator
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.registration.inner.dl.AddDlPresenter
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

class AddDlFragment : BaseMvpFragment2<AddDlBinding>(), AddDlView {
    /**
     * The presenter is created lazily by Moxy, and a fragment built without newInstance hands it
     * an empty bundle instead of null.
     */
    val presenter by moxyPresenter { App.appComponent.carAddDlPresenter().apply { readArguments(arguments ?: Bundle.EMPTY) } }

    // The field's error pulse (one at a time).
    private var animator: ValueAnimator? = null

    override fun onResume() {
        super.onResume()

        // Focus is requested from a callback posted to run 50 ms later, not directly inside
        // onResume.
        binding.root.postDelayed({ binding.dlInput.requestFocus() }, 50)
    }

    override fun setToolbarTitle(title: String, isDlPresent: Boolean) {
        binding.toolbar.apply {
            this.title = title
            // The toolbar, with its navigation arrow, is shown only when isDlPresent is true.
            isVisible = isDlPresent
        }
    }

    override fun setNextButtonVisible(isVisible: Boolean) {
        // The next button and its hint always appear or hide together.
        binding.nextButton.isVisible = isVisible
        binding.hintView.isVisible = isVisible
    }

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { handleBackPress() }
        binding.clearIcon.setOnClickListener { binding.dlInput.text?.clear() }
        binding.dlSubmitButton.setOnClickListener {
            presenter.onSubmitClick(binding.dlInput.text.toString())
        }

        binding.nextButton.setOnClickListener { presenter.onNextClicked() }
        binding.keyboard.apply {
            setOnKeyboardActionListener(KeyboardActionListener(activity, this, R.xml.keys_calibri))
            // The keyboard starts on the digit layout with letters disabled, and the text watcher
            // below turns letters on or off as the length changes.
            keyboard = Keyboard(context, R.xml.keys_digits)
            lettersDisable = true
        }

        // Letters are enabled only while the current length is 2 or 3. With "12" typed they are on
        // for the 3rd character, and with "12AB" (length 4) they are off again; null text counts
        // as length 0.
        binding.dlInput.apply {
            // Letters are typed only as the series (the 3rd and 4th characters), as on
            // inner/AddDlFragment.
            addTextChangedListener(
                TextWatcherAdapter(this) { text ->
                    binding.keyboard.lettersDisable = (text?.length ?: 0) !in 2..3
                }
            )

            // Input comes from the custom keyboard, so the system one stays hidden
            onFocusChangeListener = View.OnFocusChangeListener { view, _ ->
                view.context.getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }

            // Returning false leaves the touch unconsumed, so the field still handles it. The
            // system keyboard is hidden on every touch as well as on each focus change, gained or
            // lost.
            setOnTouchListener { view, _ ->
                view.context.getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
                false
            }
        }

        // This is registered on childFragmentManager, the same manager that showCaptchaDialog and
        // the loading dialog use.
        registerResultListener(presenter, childFragmentManager)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        AddDlBinding.inflate(inflater, parent, false)

    override fun showFieldErrors(errors: Map<String, TextInfo?>) {
        // Only the "driverLicense" entry is read, and other keys in the map are ignored.
        val dlError = errors["driverLicense"]
        if (dlError != null) {
            AppUtils.setErrorSpan(binding.messageView, dlError.text, false) { presenter.onErrorClick() }
        } else {
            val resources = presenter.resources
            // With no licence error, a registration flow without agreement asks for it through the
            // presenter's viewState, which Moxy forwards to showSnackbar on the attached view.
            if (presenter.flow == OperationType.REGISTRATION && !presenter.isAgreed) {
                presenter.viewState.showSnackbar(
                    resources.getString(R.string.registrationAgreementCheckNeeded),
                    resources.getString(R.string.read)
                )
            }
        }
    }

    override fun clearInput() {
        binding.dlInput.apply {
            // A running pulse is cancelled before the new one replaces it, so only one animator
            // writes a colour at a time.
            animator?.let { if (it.isRunning) it.cancel() }
            // An empty field pulses its hint colour, and otherwise the typed text colour is
            // pulsed.
            animator = if (text.isNullOrEmpty()) AppUtils.colorPulseAnimator(
                context, hintPaint.color, { color -> setHintTextColor(color) }
            ) else {
                AppUtils.colorPulseAnimator(
                    context, currentTextColor, { color -> setTextColor(color) }
                )
            }
            animator!!.start()
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.messageView.isVisible = isVisible
    }

    override fun showErrorDialog(errorText: String, canRetry: Boolean) {
        // The dialog cannot be cancelled and is not closed by outside taps, so only its buttons
        // dismiss it. Retry is added only when canRetry is true.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.errorTitle)
            .setMessage(errorText)
            .setNegativeButton(R.string.close) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { }
            .setCancelable(false)
            .also { dialog ->
                if (canRetry) {
                    dialog.setPositiveButton(R.string.retry) { _, _ ->
                        presenter.onRetryClick()
                    }
                }
            }
            .create().apply {
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    override fun showSnackbar(title: String, action: String) {
        AppUtils.setClickableSpan(
            binding.messageView,
            title,
            action,
            false
        ) { presenter.onAgreementClick() }
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(childFragmentManager)
    }

    override fun onBackPressed(): Boolean = handleBackPress()

    fun handleBackPress(): Boolean {
        // This always returns true, so the back press is consumed here. isAgreed is checked before
        // the flow, so an agreed user in any flow takes the first branch, logging the analytics
        // event before onNextClicked.
        return when {
            presenter.isAgreed -> {
                presenter.toaster.trackEventById(R.string.analyticsNoAgreeTap)
                presenter.onNextClicked()
                true
            }

            presenter.flow == OperationType.REGISTRATION -> presenter.onNextClicked().let { true }
            else -> presenter.onBackClick().let { true }
        }
    }

    override fun showCaptchaDialog(args: UrlArgs, requestKey: String) {
        CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment.Companion, args, requestKey).also {
            it.show(childFragmentManager, null)
        }
    }

    companion object Factory {
        fun newInstance(
            flow: OperationType,
            from: String? = null,
            isNeedToOpenOrganization: Boolean = false,
            isAfterCar: Boolean = false,
            transportId: Long? = null
        ) = AddDlFragment().apply {
            // flow is stored by its value, and from and transportId may be null. This bundle is
            // what readArguments receives when the presenter is created.
            arguments = bundleOf(
                "argument_type" to flow.value,
                "argument_from" to from,
                "argument_is_need_to_open_organization" to isNeedToOpenOrganization,
                "argument_is_after_car" to isAfterCar,
                "argument_transport_id" to transportId
            )
        }
    }
}
