/*
 * Hosts the passport entry form and acts as the view that AddPassportPresenter drives, showing
 * loading, toasts, field errors, captcha and results. setupViews wires the input masks, watchers
 * and listeners, and the screen arguments are read lazily from the bundle. The submit button and
 * the IME Done action on the second field both call validateAndSubmit, which trims the name fields
 * and hands all five values, keyed by layout id, to the presenter's validator. sendPassportData
 * reads the same fields into PassportForm.Data and launches sendPassport in the presenter's scope.
 * Back handling and some view visibility depend on args.sourceType.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter
import ru.syredex.android.taxes.add.Args
import ru.syredex.android.taxes.add.passport.AddPassportPresenter
import ru.syredex.android.webview.captcha.CaptchaDialog
import ru.syredex.android.common.entities.featureconfigs.ScreenConfig

class AddPassportFragment2 : BaseMvpFragment<AddPassportBinding>(), AddPassportView, HasRetainedInstance, ArgsHolder<Args> {

    // Reads the screen arguments from the fragment bundle once and caches them
    private var args: Args by object : ArgsDelegate<Args>(this) {
        // Holds Args after the first read or write so later reads skip the bundle. Nothing clears
        // it, so a bundle changed after the first read is not seen.
        private var cached: Parcelable? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): Args {
            cached?.let { return it as Args }
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    // The bundle's class loader is set to the one that loaded Args so the
                    // Parcelable can be unmarshalled.
                    arguments.classLoader = Args::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", Args::class.java)
                } catch (e: BadParcelableException) {
                    // An unreadable parcel becomes null here and fails at requireNotNull below,
                    // the same as a missing key.
                    null
                }
            } else {
                null
            }
            // No bundle, no "args_key" entry, an unreadable parcel or a value of another type all
            // throw IllegalArgumentException here. Reading args before the arguments are set
            // therefore fails instead of yielding a default.
            val value = requireNotNull(parcelable as? Args)
            cached = value
            return value
        }

        override fun setValue(thisRef: ArgsHolder<*>, property: KProperty<*>, value: Args) {
            // The value is cached after the base setter runs, so reads after save return the saved
            // Args without going back to the bundle.
            super.setValue(thisRef, property, value)
            cached = value
        }
    }
    private val presenter: AddPassportPresenter by moxyPresenter { DI.passportPresenter }
    private val screenConfigPresenter: ScreenConfigPresenter by moxyPresenter { DI.screenConfigPresenter(ScreenConfig.PASSPORT) }


    /**
     * Goes through the caching delegate, so it throws under the same conditions as reading args.
     */
    override fun provideArgs(): Args = args

    override fun showText(text: String) = Unit

    override fun hideKeyboard() {
        // Does nothing when the fragment is detached (no context) or has no view yet.
        context?.let { ctx -> view?.let(ctx::hideKeyboardFor) }
    }

    override fun setLoading(loading: Boolean) {
        ui.bottomPanel.loadingView.isVisible = loading
    }

    override fun onResultBundle(bundle: Bundle) {
        // Builds the toast text from the bundle with getErrorMessage. It is skipped while
        // detached.
        context?.let { ctx -> showToastMessage(ctx, getErrorMessage(ctx, bundle)) }
    }

    /**
     * Finds the dialog by the tag "LoadingDialog" in the child manager and does nothing if none is
     * shown. Allowing state loss lets this run after the state has been saved.
     */
    override fun dismissLoadingDialog() {
        (childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment?)?.dismissAllowingStateLoss()
    }

    override fun showLoadingDialog() {
        LoadingDialogFragment.show(childFragmentManager)
    }

    override fun sendAcceptResult() {
        // Any listener the parent registered for "request_key_tax_docs" receives a bundle with
        // "request_arg_child_accept_click" set to true.
        parentFragmentManager.setFragmentResult(
            requestKey = "request_key_tax_docs",
            bundleOf("request_arg_child_accept_click" to true)
        )
    }

    override fun showCaptchaDialog(captcha: CaptchaData, action: String) {
        // Shown in the child fragment manager with no tag, which is the manager
        // registerResultListener listens on.
        CaptchaDialog.createCaptchaFragment(captcha, action).show(childFragmentManager, null)
    }

    override fun showErrors(errors: Map<Int, String>) {
        // Each key is used as a view id inside this fragment's view. Ids that match no
        // TextInputLayout, or a missing view, are skipped without error.
        errors.forEach { (id, message) ->
            view?.findViewById<TextInputLayout>(id)?.error = message
        }
    }


    override fun onBackPressed(): Boolean {
        val presenter = presenter
        // Reads sourceType through the presenter's argsHolder, and the cast assumes that holder
        // yields Args.
        val sourceType = (presenter.argsHolder.provideArgs() as Args).sourceType
        val router = presenter.passportRouter
        // TAX_DOCS closes with a result and every other source just goes back. Returning true
        // marks the press as always handled here.
        if (sourceType == Args.SourceType.TAX_DOCS) {
            router.closeWithResult()
        } else {
            router.goBack()
        }
        return true
    }

    companion object {
        private fun TextInputLayout.trimLayoutText() {
            // For example, "  abc " becomes "abc", and a null text becomes empty. setText fires
            // the field's text watchers again.
            editText?.run { setText(text?.toString()?.trim() ?: "") }
        }
    }

    /**
     * Inflates without attaching, then looks up each required child in a fixed order. missingId is
     * set before every lookup, so when a lookup returns null the NullPointerException names the
     * absent resource.
     */
    override fun CreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): AddPassportBinding {
        val view = inflater.inflate(2131558509, parent, false)
        var missingId = 2131361989
        val submitButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131361989)
        if (submitButton != null) {
            missingId = 2131362377
            val bottomPanelView = ViewBindings.findChildViewById<View>(view, 2131362377)
            if (bottomPanelView != null) {
                val bottomPanel = BottomPanelBinding.bind(bottomPanelView)
                missingId = 2131362378
                val toolbarView = ViewBindings.findChildViewById<View>(view, 2131362378)
                if (toolbarView != null) {
                    val toolbar = toolbarView as Toolbar
                    // The toolbar is both the root and the toolbar of its binding.
                    val toolbarBinding = ToolbarBinding(toolbar, toolbar)
                    missingId = 2131362468
                    val sideImage = ViewBindings.findChildViewById<ImageView>(view, 2131362468)
                    if (sideImage != null) {
                        missingId = 2131362648
                        val formView = ViewBindings.findChildViewById<View>(view, 2131362648)
                        if (formView != null) {
                            val form = PassportFormBinding.bind(formView)
                            missingId = 2131362986
                            // The scroll view must exist, but it is not kept in the binding.
                            if (ViewBindings.findChildViewById<ScrollView>(view, 2131362986) != null) {
                                missingId = 2131363321
                                val amountText = ViewBindings.findChildViewById<TextView>(view, 2131363321)
                                if (amountText != null) {
                                    missingId = 2131363335
                                    val errorText = ViewBindings.findChildViewById<TextView>(view, 2131363335)
                                    if (errorText != null) {
                                        // The root is cast to LinearLayout, so a different root
                                        // type throws ClassCastException.
                                        return AddPassportBinding(
                                            view as LinearLayout,
                                            submitButton,
                                            bottomPanel,
                                            toolbarBinding,
                                            sideImage,
                                            form,
                                            amountText,
                                            errorText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun save(state: Args) {
        // Writes through the delegate's setter, so the cache is updated as well.
        args = state
    }

    override fun sendPassportData() {
        // Reads the fields as they are now. Only validateAndSubmit trims them, and only the three
        // name fields.
        val form = ui.form
        val presenter = presenter
        val fullName = form.includedBinding
        val surname = fullName.surnameLayout.getTextOrEmpty()
        val name = fullName.nameLayout.getTextOrEmpty()
        val patronymic = fullName.patronymicLayout.getTextOrEmpty()
        val birthday = form.firstInputLayout.getTextOrEmpty()
        val passport = form.secondInputLayout.getTextOrEmpty()
        val data = PassportForm.Data(surname, name, patronymic, birthday, passport, presenter.extraData)
        // formData is set before the coroutine is launched, so the presenter holds the data even
        // before sendPassport runs.
        presenter.formData = data
        // Runs in the presenter's scope, not the fragment's, so it is not tied to this view's
        // lifecycle.
        presenter.presenterScope.launch { presenter.sendPassport(data) }
    }

    override fun validateAndSubmit() {
        val form = ui.form
        form.includedBinding.run {
            // Trimming happens first so that validation sees the trimmed names. The other two
            // fields are sent as typed.
            surnameLayout.trimLayoutText()
            nameLayout.trimLayoutText()
            patronymicLayout.trimLayoutText()

            val fields = mapOf(
                surnameLayout.id to surnameLayout.getTextOrEmpty(),
                nameLayout.id to nameLayout.getTextOrEmpty(),
                patronymicLayout.id to patronymicLayout.getTextOrEmpty(),
                form.firstInputLayout.id to form.firstInputLayout.getTextOrEmpty(),
                form.secondInputLayout.id to form.secondInputLayout.getTextOrEmpty()
            )
            val presenter = presenter
            // The result comes back only through the two callbacks: onFormValid, or onFormInvalid
            // with the errors map.
            presenter.formValidator.validate(
                fields,
                2131952318,
                { presenter.onFormValid() },
                { errors -> presenter.onFormInvalid(errors) },
                DefaultValidationRules
            )
        }
    }


    override fun setupViews(view: View) {
        ui.run {

            toolbarBinding.toolbar.setNavigationOnClickListener { ScreenCallbackKt.onBackPressed(requireActivity()) }
            form.includedBinding.run {

                val layouts = listOf(surnameLayout, nameLayout, patronymicLayout)
                layouts.forEach { layout ->
                    layout.editText?.addTextChangedListener(MultiSpaceCollapseWatcher())
                    layout.editText?.disableSuggestions()
                }

                form.firstInputLayout.attachValidator("[00].[00].[0000]")
                form.secondInputLayout.attachValidator("[0000] [000000]")
                // Only IME Done submits. Returning false for any other action leaves it to the
                // default handling.
                form.secondInputLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        validateAndSubmit()
                        true
                    } else {
                        false
                    }
                }


                form.includedBinding.surnameLayout.addTextChangedListener(SurnameWatcher(form.includedBinding))
                form.includedBinding.nameLayout.addTextChangedListener(NameWatcher(form.includedBinding))
                form.includedBinding.patronymicLayout.addTextChangedListener(PatronymicWatcher(form.includedBinding))

                form.firstInputLayout.editText?.let { editText ->
                    val watcher = BirthdayWatcher(form.firstInputLayout)

                    editText.addTextChangedListener(TextWatcherAdapter(editText, watcher))
                    val defaultFocus = editText.onFocusChangeListener
                    editText.onFocusChangeListener = View.OnFocusChangeListener { focusedView, hasFocus ->
                        defaultFocus?.onFocusChange(focusedView, hasFocus)
                    }

                    // Runs after the focus listener and watcher are installed, so both see the
                    // focus change.
                    editText.requestFocus()
                    editText.clearFocus()
                }

                form.secondInputLayout.addTextChangedListener(PassportNumberWatcher(form))

                submitButton.setOnClickListener { validateAndSubmit() }

                // This reads args, so the arguments must be present by now. For TAX_DOCS the
                // toolbar, side image and error text are hidden and the amount text is shown;
                // other sources keep the visibility set at inflation.
                if (args.sourceType == Args.SourceType.TAX_DOCS) {
                    toolbarBinding.toolbar.isVisible = false
                    sideImage.isVisible = false
                    errorText.isVisible = false
                    amountText.isVisible = true
                }

                // The bottom panel action and the caption's clickable span both forward to the
                // presenter.
                bottomPanel.actionView.setOnClickListener { presenter.triggerAcceptClick() }

                val licenseAgreementText = getString(2131953522)
                val licenseAgreementCaptionText = getString(2131953524)
                bottomPanel.captionText.setClickableSpan(
                    licenseAgreementText,
                    licenseAgreementCaptionText,
                    false
                ) { presenter.onLicenseAgreementClick() }
                // Listens on childFragmentManager, which is the same manager the captcha and
                // loading dialogs are shown in.
                registerResultListener(presenter, childFragmentManager)
            }
        }
    }

    override fun showAmounts(amounts: Map<String, PrefillValue?>) {
        ui.let { views ->
            amounts[PrefillProductKey.RCA.key]?.value?.let { value ->
                views.amountText.text = value
            }
        }
    }
}
