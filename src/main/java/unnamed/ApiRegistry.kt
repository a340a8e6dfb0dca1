/*
 * Drives a passport form screen: it binds the layout by hand, sets up the name, birth date and
 * number fields, and forwards user actions to a passport presenter, while a second presenter
 * supplies promo items. Input goes through hideProgress, which trims the names, collects every
 * field's text keyed by its view id and hands the map to the presenter's validator. Field errors
 * come back through showFields and are cleared again as the user types.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.passport.ProfilePassportPresenter
import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

class ApiRegistry : BaseMvpFragment<PassportBinding>(), PassportView {

    /**
     * Created on first access; requireArguments throws if the fragment was started without
     * arguments, and the presenter gets them before its first use.
     */
    private val presenter: ProfilePassportPresenter by moxyPresenter {
        App.appComponent.profilePassportPresenter().apply { arguments = requireArguments() }
    }

    private val promoDataPresenter: PromoDataPresenter by moxyPresenter {
        App.appComponent.promoDataPresenter()
    }

    // Binds the passport screen layout, failing on the first missing child view
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PassportBinding {
        val view = inflater.inflate(2131558583, container, false)
        // Holds the id of the view currently being looked up, so the exception below names
        // whichever lookup failed first; each branch overwrites it before the next search.
        var missingId = 2131362034
        val saveButton = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatButton?
        if (saveButton != null) {
            missingId = 2131362378
            val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
            if (toolbarView != null) {
                val toolbar = toolbarView as Toolbar
                val toolbarBinding = ToolbarBinding(toolbar, toolbar)
                missingId = 2131362609
                val itemsContainer = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                if (itemsContainer != null) {
                    missingId = 2131362648
                    val fieldsView = ViewBindings.findChildViewById<View>(view, missingId)
                    if (fieldsView != null) {
                        val fieldsBinding = PassportFieldsBinding.bind(fieldsView)
                        // Reached only when all four children exist; the root is cast to
                        // LinearLayout, so a root of another type throws ClassCastException.
                        return PassportBinding(view as LinearLayout, saveButton, toolbarBinding, itemsContainer, fieldsBinding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupViews(view: View): Unit = with(binding) {
        toolbar.toolbar.apply {
            title = context.getString(R.string.passport_caption)
            setNavigationOnClickListener { presenter.onBackPressed() }
            inflateMenu(R.menu.menu_right_icon)
            setOnMenuItemClickListener {
                presenter.onInfoClick()
                true
            }
        }

        // The three name fields collapse repeated spaces as text is typed and turn off input
        // suggestions; a layout without an EditText is skipped.
        listOf(
            fields.fullName.surnameLayout, fields.fullName.nameLayout, fields.fullName.patronymicLayout
        ).forEach { textInputLayout ->
            textInputLayout.editText?.apply {
                addTextChangedListener(MultiSpaceCollapseWatcher())
                disableSuggestions()
            }
        }

        AppUtils.attachValidator(fields.dateLayout, "[00].[00].[0000]")
        AppUtils.attachValidator(fields.numberLayout, "[0000] [000000]")
        // Pressing Done on the number field notifies the presenter and returns true so the action
        // counts as handled; any other action returns false and keeps the default handling.
        fields.numberLayout.editText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.requestFocus()
                presenter.onIdPassportEntered()
                true
            } else false
        }

        // Typing in a field clears that field's error, so a message set by showFields stays only
        // until the user edits the field.
        fields.apply {
            AppUtils.addTextWatcher(fullName.surnameLayout) {
                fullName.surnameLayout.error = null
            }
            AppUtils.addTextWatcher(fullName.nameLayout) {
                fullName.nameLayout.error = null
            }
            AppUtils.addTextWatcher(fullName.patronymicLayout) {
                fullName.patronymicLayout.error = null
            }

            dateLayout.editText?.let { editText ->
                editText.addTextChangedListener(TextWatcherAdapter(editText) { dateLayout.error = null })
                // Wraps any existing focus listener instead of replacing it, so that listener
                // still runs, then hides the keyboard whenever the date field loses focus.
                val previousListener = editText.onFocusChangeListener
                editText.setOnFocusChangeListener { v, hasFocus ->
                    previousListener?.onFocusChange(v, hasFocus)
                    if (!hasFocus) hideKeyboard()
                }
                // Passes focus through once so the field starts unfocused
                editText.requestFocus()
                editText.clearFocus()
            }
            AppUtils.addTextWatcher(numberLayout) {
                numberLayout.error = null
            }
        }

        // The save button only notifies the presenter; reading and validating the fields happens
        // in hideProgress.
        saveButton.setOnClickListener {
            presenter.onRefreshClick()
        }

        AppUtils.registerResultListener(this@ApiRegistry, presenter, childFragmentManager)
    }

    /**
     * Trims the three name fields in place first, so the screen and the validated map hold the
     * same trimmed text.
     */
    override fun hideProgress(): Unit = with(binding as PassportBinding) {
        clearAndTrim(fields.fullName.surnameLayout)
        clearAndTrim(fields.fullName.nameLayout)
        clearAndTrim(fields.fullName.patronymicLayout)

        // Keys are the layouts' view ids, which showFields later resolves with findViewById; the
        // validator receives the presenter's field-error handler, a lambda that saves this same
        // map, and an empty lambda.
        listOf(
            fields.fullName.surnameLayout.id to AppUtils.getTextOrEmpty(fields.fullName.surnameLayout),
            fields.fullName.nameLayout.id to AppUtils.getTextOrEmpty(fields.fullName.nameLayout),
            fields.fullName.patronymicLayout.id to AppUtils.getTextOrEmpty(fields.fullName.patronymicLayout),
            fields.dateLayout.id to AppUtils.getTextOrEmpty(fields.dateLayout),
            fields.numberLayout.id to AppUtils.getTextOrEmpty(fields.numberLayout)
        ).toMap().also { values ->
            presenter.validator.validate(
                values,
                R.string.passport_register_params_error,
                presenter::showFieldErrors,
                { presenter.savePassport(values) },
                {}
            )
        }
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    /**
     * Looks the dialog up by the tag LoadingDialog and does nothing if none is shown;
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after the state is
     * saved.
     */
    override fun hideLoading() {
        (childFragmentManager
            .findFragmentByTag("LoadingDialog") as LoadingDialog?)
            ?.dismissAllowingStateLoss()
    }

    /**
     * Does nothing while the fragment is detached or has no view.
     */
    override fun hideKeyboard() {
        context?.let { c ->
            view?.let { v ->
                AppUtils.hideKeyboardFor(c, v)
            }
        }
    }

    override fun showError(message: String) {
        // The passport's delete confirmation: OK deletes it.
        DialogBuilder(requireContext(), ProfileSection.PASSPORT, null) { presenter.deletePassport() }
            .setMessage(message)
            .show()
    }

    override fun showPassport(passport: Passport): Unit = with((binding as PassportBinding).fields) {
        AppUtils.setTextWithoutHintAnimation(fullName.surnameLayout, passport.surname)
        AppUtils.setTextWithoutHintAnimation(fullName.nameLayout, passport.name)
        AppUtils.setTextWithoutHintAnimation(fullName.patronymicLayout, passport.patronymic)
        // Formatted as dd.MM.yyyy, so a loaded date has the same layout as the date mask set up in
        // setupViews.
        AppUtils.setTextWithoutHintAnimation(dateLayout, DateFormatter.format(passport.birthday, "dd.MM.yyyy"))
        AppUtils.setTextWithoutHintAnimation(numberLayout, passport.number)
    }

    override fun showFields(errors: Map<Int, String>) {
        // Each entry maps a view id to a message; ids not found in the current view, or a missing
        // view, are skipped silently.
        errors.forEach { (fieldId, error) ->
            view?.findViewById<TextInputLayout>(fieldId)?.error = error
        }
    }

    override fun showItems(items: List<Any>): Unit = with(binding as PassportBinding) {
        itemsContainer.apply {
            // Rebuilds the container on every call: old views are removed first so items never
            // pile up, and an empty list hides the container.
            removeAllViews()
            if (items.isEmpty()) visibility = View.GONE else {
                visibility = View.VISIBLE
                // Each item's widget actions go, together with their bundle, to the promo
                // presenter.
                OptionalModuleUtils.addModules(this, items) { item: Any, bundle: Bundle ->
                    promoDataPresenter.handleWidgetAction(bundle, item)
                }
            }
        }
    }

    override fun showMessage(urlArgs: UrlArgs, message: String) {
        WebViewCaptchaFragment
            .createCaptchaFragment(urlArgs, message)
            .show(childFragmentManager, null)
    }

    /**
     * Dismisses the loading dialog the same way hideLoading does, then shows the error text
     * derived from the bundle as a toast.
     */
    override fun showError(resultBundle: Bundle) {
        (childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?)
            ?.dismissAllowingStateLoss()

        val activity = context ?: return
        AppUtils.showToastMessage(activity, AppUtils.getErrorMessage(activity, resultBundle))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Links the two presenters in both directions, each set as a property of the other, every
        // time the fragment is created.
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoBannersProducer = promoDataPresenter
    }

    // Replaces the field's text with its trimmed form
    private fun clearAndTrim(editText: TextInputLayout) {
        // A missing EditText yields an empty string and nothing is written; otherwise, for
        // example, "  abc " is written back as "abc".
        editText.editText
            ?.text
            ?.toString()
            .orEmpty()
            .trim()
            .also { editText.editText?.setText(it) }
    }

    companion object
}
