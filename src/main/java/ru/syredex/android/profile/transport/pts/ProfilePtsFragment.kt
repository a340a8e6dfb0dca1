/*
 * Shows a form of eight text fields and a promo banner strip, acting as the view of a Moxy
 * presenter. createBinding inflates the layout and collects the views, then setupViews wires them
 * up. Every edit, and some focus changes, send a fresh snapshot from collectFormData to the
 * presenter, and the accept button sends one for saving. The presenter drives the screen back
 * through the view methods. The series-and-number field uses an in-screen keyboard, and onCreate
 * links the promo presenter and the form presenter in both directions.
 */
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
import androidx.viewbinding.ViewBindings
import com.appsflyer.R
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.widget.SelectionEndEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.profile.entities.Pts
import unnamed.BaseMvpFragment
import unnamed.AppUtils
import unnamed.KeyboardActionListener
import android.inputmethodservice.Keyboard
import unnamed.PatternFilter
import unnamed.ProfilePtsBinding
import unnamed.ProfilePtsView
import unnamed.OptionalModuleUtils
import unnamed.PtsFocusListener
import unnamed.PtsPresenterProvider
import unnamed.TextWatcherAdapter
import unnamed.addTextWatcher
import unnamed.attachValidator
import unnamed.disableSuggestions
import unnamed.getErrorMessage
import unnamed.getTextOrEmpty
import unnamed.normalizeVehicleNumber
import unnamed.setErrorState
import unnamed.setTextWithoutHintAnimation
import unnamed.showToastMessage

class ProfilePtsFragment :
    BaseMvpFragment<ProfilePtsBinding>(),
    ProfilePtsView {

    /**
     * Moxy creates this presenter and keeps it. The provider's result is cast, so any other type
     * fails here with a ClassCastException.
     */
    val presenter: ProfilePtsPresenter by moxyPresenter { PtsPresenterProvider(1, this).invoke() as ProfilePtsPresenter }

    private val promoDataPresenter: PromoDataPresenter by moxyPresenter { App.appComponent.promoDataPresenter() }

    // Binds the inflated layout; a missing required view is reported by its resource name.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfilePtsBinding {
        val view = inflater.inflate(2131558584, container, false)
        // Set to each ID before its lookup. When a lookup returns null, the run block exits early
        // and the exception below names exactly that view. Lookups whose results are not kept must
        // still succeed.
        var missingId = 2131361989
        run {
            val acceptButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@run
            missingId = 2131362206
            ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362210
            ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362211
            ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362213
            ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362217
            ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362220
            ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362225
            ViewBindings.findChildViewById<SelectionEndEditText>(view, missingId) ?: return@run
            missingId = 2131362237
            ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362582
            val keyboard = ViewBindings.findChildViewById<CustomKeyboardView>(view, missingId) ?: return@run
            missingId = 2131362609
            val promoDataRecyclerView = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.scrollView
            ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: return@run
            missingId = 2131363041
            val ptsColorInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363047
            val ptsModelInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363048
            val ptsNumberInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363050
            val ptsPowerInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363054
            val ptsMaximumTotalWeightInputLayout =
                ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363057
            val ptsDateOfIssueInputLayout =
                ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363062
            val ptsSeriesAndNumberInputLayout =
                ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363073
            val ptsUnloadedWeightInputLayout =
                ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363081
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@run
            // Reached only when every lookup succeeded. The root view is cast to ConstraintLayout.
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupViews(view: View) {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                presenter.onFragmentBackPressed()
            }

            // The action listener and the key layout come from separate XML resources. In this
            // file the keyboard is shown only by the series-and-number field's focus and touch
            // handlers.
            keyboard.setOnKeyboardActionListener(
                KeyboardActionListener(activity, keyboard, 2132148236),
            )
            keyboard.setKeyboard(Keyboard(keyboard.context, 2132148230))

            ptsDateOfIssueInputLayout.editText?.disableSuggestions()
            ptsDateOfIssueInputLayout.attachValidator("[00].[00].[0000]")
            ptsDateOfIssueInputLayout.attachFieldListeners()

            ptsSeriesAndNumberInputLayout.editText?.disableSuggestions()
            ptsSeriesAndNumberInputLayout.editText?.let {
                // Assigning filters replaces any existing ones, so AllCaps is the only InputFilter
                // set here; PatternFilter then works from samplePattern.
                it.filters = arrayOf(InputFilter.AllCaps())
                PatternFilter.attach(it, samplePattern)
                // This field gets its own focus and touch handling instead of
                // attachFieldListeners: the in-screen keyboard shows while it is focused, and the
                // form is checked when it is left.
                it.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        keyboard.isVisible = true
                    } else {
                        keyboard.hide()
                        presenter.onFocusLost(collectFormData())
                    }
                }
                // Returning true consumes the touch, so the EditText's own touch handling does not
                // run. Focus is requested by hand and the in-screen keyboard is shown instead.
                it.setOnTouchListener { field, _ ->
                    if (!field.isFocused) field.requestFocus()
                    keyboard.isVisible = true
                    true
                }
                // Letters are enabled only while the text is 2 to 4 characters long. For example,
                // "12" or "12 3" enable them, while "" or "1" disable them. This is set once for
                // the current text, and the watcher keeps it current after each change.
                keyboard.lettersDisable = it.text.length !in 2..4
                it.addTextChangedListener(TextWatcherAdapter(it) { text -> keyboard.lettersDisable = (text ?: "").length !in 2..4 })
            }
            // This watcher is added directly rather than through attachFieldListeners, which would
            // replace the focus listener set above with PtsFocusListener.
            ptsSeriesAndNumberInputLayout.addTextWatcher { _, _, _, _ -> presenter.onFormDataChanged(collectFormData()) }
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
        // The promo presenter delivers its data to the form presenter. The form presenter in turn
        // holds the promo presenter as its banner producer.
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoBannersProducer = promoDataPresenter
    }

    override fun setTitle(@StringRes titleRes: Int) {
        binding.toolbar.title = getString(titleRes)
    }

    override fun fillForm(pts: Pts) {
        with(binding) {
            // The three numeric values go through AppUtils.formatNumber; the other five fields are
            // set as stored.
            ptsSeriesAndNumberInputLayout.setTextWithoutHintAnimation(pts.number)
            ptsDateOfIssueInputLayout.setTextWithoutHintAnimation(pts.issueDate)
            ptsModelInputLayout.setTextWithoutHintAnimation(pts.engineModel)
            ptsNumberInputLayout.setTextWithoutHintAnimation(pts.engineNumber)
            ptsColorInputLayout.setTextWithoutHintAnimation(pts.color)
            ptsPowerInputLayout.setTextWithoutHintAnimation(AppUtils.formatNumber(pts.engineVolume))
            ptsMaximumTotalWeightInputLayout.setTextWithoutHintAnimation(AppUtils.formatNumber(pts.grossWeight))
            ptsUnloadedWeightInputLayout.setTextWithoutHintAnimation(AppUtils.formatNumber(pts.unladenWeight))
        }
    }

    override fun setAcceptButtonText(@StringRes textRes: Int) {
        binding.acceptButton.setText(textRes)
    }

    override fun setAcceptButtonVisible(visible: Boolean) {
        // isGone removes the button from the layout rather than leaving a blank space.
        binding.acceptButton.isGone = !visible
    }

    override fun setErrorStates(
        ptsNumberError: Boolean,
        ptsDateOfIssueError: Boolean,
        ptsPowerError: Boolean,
        ptsMaximumTotalWeightError: Boolean,
        ptsUnloadedWeightError: Boolean,
    ) {
        // ptsNumberError marks the series-and-number field, not ptsNumberInputLayout. The model,
        // engine number and color fields never get an error state from this method.
        binding.ptsSeriesAndNumberInputLayout.setErrorState(ptsNumberError)

        binding.ptsDateOfIssueInputLayout.setErrorState(ptsDateOfIssueError)

        binding.ptsPowerInputLayout.setErrorState(ptsPowerError)

        binding.ptsMaximumTotalWeightInputLayout.setErrorState(ptsMaximumTotalWeightError)

        binding.ptsUnloadedWeightInputLayout.setErrorState(ptsUnloadedWeightError)
    }

    override fun showToast(@StringRes messageRes: Int) {
        // context is null while the fragment is detached, and then no toast is shown.
        context?.showToastMessage(getString(messageRes))
    }

    override fun showErrorMessage(error: Bundle) {
        // getErrorMessage turns the error Bundle into text; nothing is shown while detached.
        context?.let { it.showToastMessage(it.getErrorMessage(error)) }
    }

    override fun showLoading() {
        // fragmentManager is null when the fragment is not attached, and then no dialog is shown.
        fragmentManager?.let { LoadingDialog.show(it) }
    }

    override fun hideLoading() {
        fragmentManager?.let {
            (it.findFragmentByTag("LoadingDialog") as LoadingDialog?)?.dismissAllowingStateLoss()
        }
    }

    override fun showPromoBanners(promoBanners: List<Any>) {
        with(binding.promoDataRecyclerView) {
            // Cleared first so each call replaces the earlier banners instead of adding to them.
            // An empty list leaves the strip hidden and empty.
            removeAllViews()

            if (promoBanners.isEmpty()) {
                isGone = true
                return
            } else {
                isVisible = true
            }
            // Each banner's widget actions go back to the promo presenter together with their
            // item.
            OptionalModuleUtils.addModules(this, promoBanners) { item: Any, bundle: Bundle ->
                promoDataPresenter.handleWidgetAction(bundle, item)
            }
        }
    }

    override fun onBackPressed() = when {
        // When the in-screen keyboard is open, a back press only hides it and returns true.
        // Otherwise the method returns false and leaves the press to the caller.
        binding.keyboard.isVisible -> {
            binding.keyboard.hide()
            true
        }

        else -> false
    }

    /**
     * Builds a snapshot from the current field text, in the order PtsData's constructor takes it.
     * The series-and-number text goes through normalizeVehicleNumber. Numeric fields become null
     * when empty or not a plain number: "150" gives 150.0, while "" and "1,5" give null.
     */
    fun collectFormData(): ProfilePtsPresenter.PtsData {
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
        // Each text change sends the whole form, not just this field, to the presenter. The focus
        // listener replaces any earlier one on the field.
        addTextWatcher { _, _, _, _ -> presenter.onFormDataChanged(collectFormData()) }
        editText?.onFocusChangeListener = PtsFocusListener(this@ProfilePtsFragment)
    }

    internal companion object {

        /**
         * Pairs a sample string with the anchored regex used for the series-and-number field. The
         * regex wants two digits, a space, two characters that are digits or in the escaped letter
         * range, a space and six digits. So "12 34 567890" matches and "12 34 56789" does not.
         */
        @JvmField
        val samplePattern = "00 \u0425\u0425 000000" to "^\\d{2} [\\d\u0410-\u042f]{2} \\d{6}$".toRegex()
    }
}
