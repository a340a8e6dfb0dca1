package ru.syredex.android.profile.transport.pts

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.appsflyer.R
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.widget.SelectionEndEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.profile.entities.Pts
import unnamed.BaseMvpFragment
import unnamed.BindingViews
import unnamed.CustomKeyboardActionListener
import unnamed.DialogActionCallback
import unnamed.ErrorUtils
import unnamed.FocusOnTouchListener
import unnamed.LoadingDialogFragment
import unnamed.PatternValidator
import unnamed.PayKeyboardUpdater
import unnamed.ProfilePtsBinding
import unnamed.ProfilePtsView
import unnamed.PromoDataInvoker
import unnamed.PromoDataPresenterProvider
import unnamed.PtsFocusListener
import unnamed.PtsFormAction
import unnamed.PtsPresenterProvider
import unnamed.SeriesAndNumberFocusListener
import unnamed.TextWatcherAdapter
import unnamed.addModules
import unnamed.addTextWatcher
import unnamed.attachValidator
import unnamed.disableSuggestions
import unnamed.formatDecimal
import unnamed.getErrorMessage
import unnamed.getTextOrEmpty
import unnamed.normalizeVehicleNumber
import unnamed.setErrorState
import unnamed.setTextWithoutAnimation
import unnamed.showToastMessage

/**
 * Screen for editing PTS details. Text and validation live here; saving and navigation go through
 * the presenter.
 */
class ProfilePtsFragment :
    BaseMvpFragment<ProfilePtsBinding>(),
    ProfilePtsView {

    private val presenter: ProfilePtsPresenter by moxyPresenter(PtsPresenterProvider(1, this))

    private val promoDataPresenter: PromoDataPresenter by moxyPresenter(PromoDataPresenterProvider(1))

    // Binds the inflated layout; a missing required view is reported by its resource name.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfilePtsBinding? {
        val view = inflater.inflate(2131558584, container, false)
        // Set before each lookup, so a failed lookup leaves the ID of the view that was not found
        // here for the error message.
        var missingId = 2131361989
        run {
            val acceptButton = BindingViews.findChildViewById<AppCompatButton>(view, missingId) ?: return@run
            missingId = 2131362206
            // Views looked up without being kept are still required: if any is absent, no binding
            // is built.
            BindingViews.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362210
            BindingViews.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362211
            BindingViews.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362213
            BindingViews.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362217
            BindingViews.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362220
            BindingViews.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362225
            BindingViews.findChildViewById<SelectionEndEditText>(view, missingId) ?: return@run
            missingId = 2131362237
            BindingViews.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362582
            val keyboard = BindingViews.findChildViewById<CustomKeyboardView>(view, missingId) ?: return@run
            missingId = 2131362609
            val promoDataRecyclerView = BindingViews.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.scrollView
            BindingViews.findChildViewById<ScrollView>(view, missingId) ?: return@run
            missingId = 2131363041
            val ptsColorInputLayout = BindingViews.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363047
            val ptsModelInputLayout = BindingViews.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363048
            val ptsNumberInputLayout = BindingViews.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363050
            val ptsPowerInputLayout = BindingViews.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363054
            val ptsMaximumTotalWeightInputLayout =
                BindingViews.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363057
            val ptsDateOfIssueInputLayout =
                BindingViews.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363062
            val ptsSeriesAndNumberInputLayout =
                BindingViews.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363073
            val ptsUnloadedWeightInputLayout =
                BindingViews.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363081
            val toolbar = BindingViews.findChildViewById<Toolbar>(view, missingId) ?: return@run
            // Reached only when every lookup succeeded. The root view is cast to ConstraintLayout,
            // so the layout root must be one.
            return ProfilePtsBinding(
                view as ConstraintLayout,
                acceptButton,
                keyboard,
                promoDataRecyclerView,
                ptsColorInputLayout,
                ptsModelInputLayout,
                ptsNumberInputLayout,
                ptsPowerInputLayout,
                ptsMaximumTotalWeightInputLayout,
                ptsDateOfIssueInputLayout,
                ptsSeriesAndNumberInputLayout,
                ptsUnloadedWeightInputLayout,
                toolbar,
            )
        }
        // Reached only when a lookup returned null, and missingId then names that view.
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun initViews(view: View) {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                presenter.onFragmentBackPressed()
            }

            keyboard.setOnKeyboardActionListener(
                CustomKeyboardActionListener(activity, keyboard, 2132148236),
            )

            ptsDateOfIssueInputLayout.editText?.disableSuggestions()
            // Date mask of digit groups 2.2.4, separated by dots.
            ptsDateOfIssueInputLayout.attachValidator("[00].[00].[0000]")
            ptsDateOfIssueInputLayout.attachFieldListeners()

            ptsSeriesAndNumberInputLayout.editText?.disableSuggestions()
            ptsSeriesAndNumberInputLayout.editText?.let {
                // Assigning filters replaces any filters already on the field. AllCaps comes first
                // so typed letters match the upper-case range in samplePattern.
                it.filters = arrayOf(InputFilter.AllCaps())
                PatternValidator.attach(it, samplePattern)
                // This field gets its own focus and touch handling instead of
                // attachFieldListeners.
                val onFocusChangeListener = SeriesAndNumberFocusListener(this@ProfilePtsFragment, binding, it)
                it.onFocusChangeListener = onFocusChangeListener
                it.setOnTouchListener(FocusOnTouchListener(binding))
                // Initial key state from the current text: letters are enabled only when the
                // length is 2 to 4. For example, "12" enables them and "12 АБ" disables them.
                keyboard.setLettersDisable(it.text.length !in 2..4)
                val textWatcher = PayKeyboardUpdater(binding)
                it.addTextChangedListener(TextWatcherAdapter(it, textWatcher))
            }
            ptsSeriesAndNumberInputLayout.addTextWatcher(DialogActionCallback(this@ProfilePtsFragment, 1))
            ptsModelInputLayout.editText?.disableSuggestions()
            ptsModelInputLayout.attachFieldListeners()

            ptsNumberInputLayout.editText?.disableSuggestions()
            ptsNumberInputLayout.attachFieldListeners()

            ptsColorInputLayout.editText?.disableSuggestions()
            ptsColorInputLayout.attachFieldListeners()

            ptsPowerInputLayout.editText?.disableSuggestions()
            ptsPowerInputLayout.attachFieldListeners()

            ptsMaximumTotalWeightInputLayout.editText?.disableSuggestions()
            ptsMaximumTotalWeightInputLayout.attachFieldListeners()

            ptsUnloadedWeightInputLayout.editText?.disableSuggestions()
            ptsUnloadedWeightInputLayout.attachFieldListeners()

            acceptButton.setOnClickListener {
                presenter.clickAccept(collectFormData())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Links the two presenters both ways: promo results reach the PTS presenter, and the PTS
        // presenter asks the promo presenter for banners.
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoBannersProducer = promoDataPresenter
    }

    override fun setTitle(@StringRes titleRes: Int) {
        binding.toolbar.title = getString(titleRes)
    }

    override fun fillForm(pts: Pts) {
        with(binding) {
            ptsSeriesAndNumberInputLayout.setTextWithoutAnimation(pts.number)
            ptsDateOfIssueInputLayout.setTextWithoutAnimation(pts.issueDate)
            ptsModelInputLayout.setTextWithoutAnimation(pts.engineModel)
            ptsNumberInputLayout.setTextWithoutAnimation(pts.engineNumber)
            ptsColorInputLayout.setTextWithoutAnimation(pts.color)
            ptsPowerInputLayout.setTextWithoutAnimation(pts.engineVolume.formatDecimal())
            ptsMaximumTotalWeightInputLayout.setTextWithoutAnimation(pts.grossWeight.formatDecimal())
            ptsUnloadedWeightInputLayout.setTextWithoutAnimation(pts.unladenWeight.formatDecimal())
        }
    }

    override fun setAcceptButtonText(@StringRes textRes: Int) {
        binding.acceptButton.setText(textRes)
    }

    override fun setAcceptButtonVisible(visible: Boolean) {
        binding.acceptButton.isGone = !visible
    }

    override fun setErrorStates(
        ptsNumberError: Boolean,
        ptsDateOfIssueError: Boolean,
        ptsPowerError: Boolean,
        ptsMaximumTotalWeightError: Boolean,
        ptsUnloadedWeightError: Boolean,
    ) {
        // ptsNumberError marks the series-and-number field, not ptsNumberInputLayout. Model,
        // engine number and colour never get an error state here.
        binding.ptsSeriesAndNumberInputLayout.setErrorState(ptsNumberError)

        binding.ptsDateOfIssueInputLayout.setErrorState(ptsDateOfIssueError)

        binding.ptsPowerInputLayout.setErrorState(ptsPowerError)

        binding.ptsMaximumTotalWeightInputLayout.setErrorState(ptsMaximumTotalWeightError)

        binding.ptsUnloadedWeightInputLayout.setErrorState(ptsUnloadedWeightError)
    }

    override fun showToast(@StringRes messageRes: Int) {
        // Nothing is shown when the fragment has no context.
        context?.let { showToastMessage(it, getString(messageRes)) }
    }

    override fun showErrorMessage(error: Bundle) {
        context?.let { showToastMessage(it, getErrorMessage(it, error)) }
    }

    override fun showLoading() {
        fragmentManager?.let { LoadingDialogFragment.show(it, null, 30) }
    }

    override fun hideLoading() {
        // Finds the dialog by the tag "LoadingDialog" and does nothing if none is found.
        // Dismissing allowing state loss also works after the state has been saved.
        fragmentManager?.let {
            (it.findFragmentByTag("LoadingDialog") as LoadingDialogFragment?)?.dismissAllowingStateLoss()
        }
    }

    override fun showPromoBanners(promoBanners: List<Any>) {
        with(binding.promoDataRecyclerView) {
            // Cleared first so repeated calls replace the banners instead of adding to them.
            removeAllViews()

            // An empty list hides the container and adds nothing.
            if (promoBanners.isEmpty()) {
                isGone = true
                return
            } else {
                isVisible = true
            }
            addModules(promoBanners, PromoDataInvoker(this@ProfilePtsFragment))
        }
    }

    /**
     * Returns true, consuming back, only when it closes the visible keyboard. Otherwise the back
     * press goes on to normal handling.
     */
    override fun handleBackPressed() = when {
        binding.keyboard.isVisible -> {
            binding.keyboard.hide()
            true
        }

        else -> false
    }

    private fun collectFormData(): ProfilePtsPresenter.PtsData {
        return with(binding) {
            ProfilePtsPresenter.PtsData(
                ptsSeriesAndNumberInputLayout.getTextOrEmpty().normalizeVehicleNumber(),
                ptsDateOfIssueInputLayout.getTextOrEmpty(),
                ptsModelInputLayout.getTextOrEmpty(),
                ptsNumberInputLayout.getTextOrEmpty(),
                ptsColorInputLayout.getTextOrEmpty(),
                ptsPowerInputLayout.getTextOrEmpty().toDoubleOrNull(),
                ptsMaximumTotalWeightInputLayout.getTextOrEmpty().toDoubleOrNull(),
                ptsUnloadedWeightInputLayout.getTextOrEmpty().toDoubleOrNull(),
            )
        }
    }

    private fun TextInputLayout.attachFieldListeners() {
        addTextWatcher(PtsFormAction(this@ProfilePtsFragment))
        // Replaces any focus listener already on the field.
        editText?.onFocusChangeListener = PtsFocusListener(this@ProfilePtsFragment)
    }

    internal companion object {

        /**
         * A pair of a display mask and its regex. The regex needs two digits, a space, two
         * characters that are each a digit or a capital Cyrillic letter in А–Я, a space, and six
         * digits. For example, "12 АБ 345678" matches.
         */
        @JvmField
        val samplePattern = "00 \u0425\u0425 000000" to "^\\d{2} [\\d\u0410-\u042f]{2} \\d{6}$".toRegex()
    }
}
