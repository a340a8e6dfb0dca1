/*
 * Drives a form screen that collects a SNILS number and three more text fields, builds its view
 * binding by hand and forwards user actions to a Moxy presenter. Arguments are read from the
 * fragment bundle on first use and handed to the presenter when it is created, and the presenter
 * reports back through this fragment's view methods such as showStep, showErrors, setLoading and
 * showSuccess. Submitting, from the button or the done key on the third field, trims the fields
 * and validates the number and the fields separately. The presenter is asked to save only when
 * both checks pass. When opened from tax docs, the screen hides its toolbar and hints and shows a
 * status line, which setTextFields can fill.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter
import ru.syredex.android.profile.AboutDialog
import ru.syredex.android.taxes.add.v1.snils.AddSnilsV1Presenter
import ru.syredex.android.taxes.add.v1.snils.*
import ru.syredex.android.common.app.App
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

internal class AddSnilsFragment2 : BaseMvpFragment2<AddSnilsBinding>(), TaxDetailsView2, ScreenConfigView,
    ArgsHolder<MarketArgs> {

    // Reads the arguments from the fragment bundle once and keeps them
    private val argsDelegate = object : FragmentArgsDelegate<MarketArgs>(this) {
        private var cached: MarketArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): MarketArgs {
            val value = cached
            if (value != null) {
                return value
            }
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    // The class loader is set so the bundle can rebuild the MarketArgs type while
                    // unparcelling.
                    arguments.classLoader = MarketArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", MarketArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Throws IllegalArgumentException when there is no bundle, no entry under the key, or
            // the parcel fails to load. A successful read is cached, so later reads skip the
            // bundle.
            return requireNotNull(parcelable).also { cached = it }
        }
    }

    override var args: MarketArgs by argsDelegate

    /**
     * The presenter gets the screen arguments when it is created, so creating it before the
     * fragment has its bundle makes that argument read throw.
     */
    val presenter: AddSnilsV1Presenter by moxyPresenter { App.appComponent.addSnilsV1Presenter().also { it.args = args } }

    // Created through the MVP delegate; not referenced directly
    private val screenConfigPresenter: ScreenConfigPresenter by moxyPresenter { App.appComponent.screenConfigPresenter().also { it.screenId = ScreenId.SCREEN_ID_ADD_TAX_DOCS } }

    override fun setTextFields(map: Map<String, PrefillValue>) {
        val key = DefaultSerializer.instance.key

        with(binding) {
            // Only the entry under the serializer's key is used. When that entry is missing or has
            // no text, the status line keeps whatever it showed before.
            val text = map[key]?.text
            if (text != null) {
                statusText.text = text
            }
        }
    }

    override fun showError(bundle: Bundle) {
        context?.let { it.showToastMessage(it.getErrorMessage(bundle)) }
    }

    override fun onBackPressed(): Boolean {
        val presenter = presenter
        val sourceFrom = presenter.args.sourceFrom
        val router = presenter.analytics
        // Back is always reported as handled. A screen opened from tax docs calls closeFlow, and
        // any other source calls exit.
        if (sourceFrom == MarketArgs.SourceType.TAX_DOCS) {
            router.closeFlow()
        } else {
            router.exit()
        }
        return true
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AddSnilsBinding {
        val view = inflater.inflate(2131558512, container, false)
        // Each id is stored before its lookup, so if a required view is missing, the exception
        // below names that exact view. The edit text and scroll view are only checked for presence
        // and are not kept in the binding.
        var id = 2131361989
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131361989)
        if (button != null) {
            id = 2131362232
            if (ViewBindings.findChildViewById<AppCompatEditText>(view, 2131362232) != null) {
                id = 2131362377
                val sectionView = ViewBindings.findChildViewById<View>(view, 2131362377)
                if (sectionView != null) {
                    val sectionBinding = SectionBinding.bind(sectionView)
                    id = 2131362378
                    val toolbarView = ViewBindings.findChildViewById<View>(view, 2131362378)
                    if (toolbarView != null) {
                        val toolbar = toolbarView as Toolbar
                        // The toolbar is passed twice, as both the root and the toolbar field of
                        // its binding.
                        val toolbarBinding = ToolbarBinding(toolbar, toolbar)
                        id = 2131362468
                        val hintIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362468)
                        if (hintIcon != null) {
                            id = 2131362536
                            val helpIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362536)
                            if (helpIcon != null) {
                                id = 2131362616
                                val fieldsView = ViewBindings.findChildViewById<View>(view, 2131362616)
                                if (fieldsView != null) {
                                    val fieldsBinding = FieldsBinding.bind(fieldsView)
                                    id = 2131362986
                                    if (ViewBindings.findChildViewById<ScrollView>(view, 2131362986) != null) {
                                        id = 2131363068
                                        val snilsLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131363068)
                                        if (snilsLayout != null) {
                                            id = 2131363321
                                            val statusText = ViewBindings.findChildViewById<TextView>(view, 2131363321)
                                            if (statusText != null) {
                                                id = 2131363335
                                                val hintText = ViewBindings.findChildViewById<TextView>(view, 2131363335)
                                                if (hintText != null) {
                                                    return AddSnilsBinding(
                                                        view as LinearLayout, button, sectionBinding, toolbarBinding,
                                                        hintIcon, helpIcon, fieldsBinding, snilsLayout, statusText,
                                                        hintText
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
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupViews(view: View) {
        with(binding) {
            with(toolbarBinding) {
                toolbar.setNavigationOnClickListener {
                    onBackPressed()
                }
            }

            with(snilsLayout) {
                // The mask splits the input into three groups of three characters and a final
                // group of two.
                attachValidator("[000]-[000]-[000] [00]")
                // Any edit clears a shown number error through showSuccess, so an error from a
                // failed submit goes away as soon as the user types.
                editText?.let { it.addTextChangedListener(AfterTextChangedWatcher(it) { showSuccess() }) }
            }

            with(fieldsBinding) {
                listOf(
                    firstField, secondField, thirdField
                ).forEach { layout ->
                    layout.editText?.addTextChangedListener(SpaceCollapseWatcher())
                }

                // Only the last field gets the done action and submits from the keyboard.
                // Returning true consumes the editor action.
                thirdField.editText?.let {
                    it.imeOptions = EditorInfo.IME_ACTION_DONE
                    it.setOnEditorActionListener { _, _, _ ->
                        this@AddSnilsFragment2.submitForm()
                        true
                    }
                }
            }

            helpIcon.setOnClickListener {
                presenter.openTips()
            }

            button.setOnClickListener {
                this@AddSnilsFragment2.submitForm()
            }

            if (args.sourceFrom == MarketArgs.SourceType.TAX_DOCS) {
                toolbarBinding.toolbar.visibility = View.GONE
                hintIcon.visibility = View.GONE
                hintText.visibility = View.GONE
                statusText.visibility = View.VISIBLE
            }

            // The cashback terms stand nowhere: the section shows neither its text, which links to them, nor its button.
            sectionBinding.sectionButton.visibility = View.GONE
            sectionBinding.sectionTitle.visibility = View.GONE
        }

        registerResultListener(presenter, childFragmentManager)
    }

    override fun setLoading(value: Boolean) {
        with(binding) {
            // Only the section's own progress view follows this flag. The separate loading dialog
            // is handled by showLoading and hideLoading.
            sectionBinding.sectionProgress.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    fun submitForm() {
        with(binding) {
            val emptyCheckFields = listOf(
                fieldsBinding.firstField, fieldsBinding.secondField, fieldsBinding.thirdField
            )

            // Trimming comes first so that both the validators and the saved values see text
            // without surrounding whitespace.
            emptyCheckFields.forEach { it.trimInputText() }

            val presenter = presenter
            val snils = snilsLayout.getTextOrEmpty()
            // Keys are the layouts' view ids. showErrors treats its keys as view ids, so an error
            // keyed this way lands on the matching field.
            val params = mapOf(
                fieldsBinding.firstField.id to fieldsBinding.firstField.getTextOrEmpty(),
                fieldsBinding.secondField.id to fieldsBinding.secondField.getTextOrEmpty(),
                fieldsBinding.thirdField.id to fieldsBinding.thirdField.getTextOrEmpty()
            )

            // These calls go through the presenter's Moxy view state, which passes commands on to
            // attached views, so they come back to methods of this fragment.
            presenter.viewState.hideKeyboard()
            // The event is sent on every submit attempt, before any validation.
            presenter.eventTracker.sendEvent(2131951950)
            // A non-null result is a string resource id, which showStep sets as the number field's
            // error.
            val snilsError = presenter.innValidator.validate(2131952321, snils, presenter.args.extraAnalyticsParams)
            if (snilsError != null) {
                presenter.viewState.showStep(snilsError)
            }
            // Fields are validated even when the number failed, so all errors appear at once.
            // saveSnils runs only from the success callback, and only if the number also passed.
            presenter.formValidator.validateFields(
                params,
                2131952321,
                { errors -> presenter.viewState.showErrors(errors) },
                { if (snilsError == null) presenter.saveSnils(snils, params) }
            )
        }
    }

    override fun showStep(messageRes: Int) {
        with(binding) {
            snilsLayout.error = getString(messageRes)
        }
    }

    override fun showErrors(errors: Map<Int, String>) {
        // Ids that match no view, or a fragment that has no view, are skipped without error.
        errors.entries.forEach { (id, text) ->
            val layout: TextInputLayout? = view?.findViewById(id)
            layout?.error = text
        }
    }


    override fun showSuccess() {
        with(binding) {
            snilsLayout.error = null
        }
    }

    override fun showMessage(message: String) {
        // No-op on this screen
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun hideLoading() {
        // The dialog is found by tag, and nothing happens if none is attached.
        // dismissAllowingStateLoss lets the dismiss go ahead even after the state has been saved.
        val dialogFragment = childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?
        dialogFragment?.dismissAllowingStateLoss()
    }

    override fun showAboutDialog() {
        // Shown on the parent fragment manager, unlike the loading and captcha dialogs, which use
        // the child manager.
        AboutDialog.newInstance(AboutDialog.AboutType.SNILS).show(parentFragmentManager, null)
    }

    override fun hideKeyboard() {
        // Returns without doing anything when the fragment has no view.
        AppUtils.hideKeyboardFor(context, view ?: return)
    }

    override fun showMessage(url: UrlArgs, text: String) {
        CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment.Companion, url, text).show(childFragmentManager, null)
    }

    fun restoreState(marketArgs: MarketArgs) {
        // Writes the arguments back into the bundle of the delegate's fragment.
        ArgsUtils.putArgs(argsDelegate.fragment, marketArgs)
    }

    /**
     * Returns the current arguments, reading them from the bundle if they have not been read yet.
     */
    fun saveState(): MarketArgs = args

    companion object
}
