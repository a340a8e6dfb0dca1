/*
 * Shows an editable form for an INN number plus a name, surname and patronymic, and hands every
 * edit to ProfileInnPresenter, which answers through the ProfileInnView methods below. setupViews
 * wires the fields so that each text change sends a fresh getFormData() snapshot to
 * presenter.onFieldsChanged. The Done key on the patronymic field sends the same snapshot to
 * validateInn. The presenter in turn fills the fields, marks their error states, shows promos,
 * dialogs and captcha. onCreate links ProfileInnPresenter with PromoDataPresenter so promo data
 * reaches the INN presenter. Most members use binding!!, so they may only run while the view
 * binding exists.
 */
package ru.syredex.android.profile.inn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment
import unnamed.BaseMvpFragment
import unnamed.CaptchaUtils
import unnamed.DialogBuilder
import unnamed.IncludedLayoutBinding
import unnamed.InnButtonClickListener
import unnamed.InnDialogListener
import unnamed.InnFocusListener
import unnamed.InnIconClickListener
import unnamed.InnMenuItemClickListener
import ru.syredex.android.loading.LoadingDialog
import unnamed.OptionalModuleUtils
import unnamed.MultiSpaceCollapseWatcher
import unnamed.ProfileInnFormBinding
import unnamed.ProfileInnView
import unnamed.PromoModuleFactory
import unnamed.ToolbarBinding
import unnamed.UrlArgs
import unnamed.addTextWatcher
import unnamed.disableSuggestions
import unnamed.getErrorMessage
import unnamed.getTextOrEmpty
import unnamed.hideKeyboard
import unnamed.setErrorState
import unnamed.setTextWithoutHintAnimation
import unnamed.showToastMessage
import unnamed.registerResultListener

class ProfileInnFragment : BaseMvpFragment<ProfileInnFormBinding>(),
    ProfileInnView {

    /**
     * Both presenters come from the app component through moxyPresenter; only the INN presenter
     * receives the fragment's arguments.
     */
    val presenter: ProfileInnPresenter by moxyPresenter { App.appComponent.profileInnPresenter(arguments) }
    val promoDataPresenter: PromoDataPresenter by moxyPresenter { App.appComponent.promoDataPresenter() }

    override fun showInn(inn: Inn) {
        with(binding!!) {
            // The number field sits on the form itself, while the three name fields live in the
            // included layout's binding.
            numberLayout.setTextWithoutHintAnimation(inn.number)
            with(included) {
                nameLayout.setTextWithoutHintAnimation(inn.name)
                surnameLayout.setTextWithoutHintAnimation(inn.surname)
                patronymicLayout.setTextWithoutHintAnimation(inn.patronymic)
            }
        }
    }

    override fun showPromos(promoTypes: List<Any>) {
        with(binding!!) {
            with(promosContainer) {
                // Clearing first makes each call replace the promo modules instead of adding to
                // them. An empty list hides the container with GONE, so it takes no space.
                removeAllViews()
                if (promoTypes.isNotEmpty()) {
                    visibility = View.VISIBLE
                    OptionalModuleUtils.addModules(this, promoTypes, PromoModuleFactory(this@ProfileInnFragment))
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    override fun setFieldsEnabled(number: Boolean, name: Boolean, surname: Boolean, patronymic: Boolean) {
        with(binding!!) {
            numberLayout.setErrorState(number)
            with(included) {
                nameLayout.setErrorState(name)
                surnameLayout.setErrorState(surname)
                patronymicLayout.setErrorState(patronymic)
            }
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        binding!!.button.isVisible = visible
    }

    override fun hideLoadingDialog() {
        (childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?)?.dismissAllowingStateLoss()
    }

    override fun showInnDialog(message: String) {
        val dialog = DialogBuilder(requireContext(), ProfileSection.INN, null, InnDialogListener(this)).show()
        dialog?.show()
    }

    override fun showLoadingDialog() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun showCaptchaDialog(captchaUrlArgs: UrlArgs, requestUrl: String) {
        // The captcha fragment is shown as a dialog in the child fragment manager without a tag.
        CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment.Companion, captchaUrlArgs, requestUrl)
            .show(childFragmentManager, null)
    }

    override fun startIntentFromBundle(data: Bundle) {
        // Once the fragment is detached, context is null and no toast is shown.
        context?.let { it.showToastMessage(it.getErrorMessage(data)) }
    }

    override fun onBackPressed(): Boolean {
        // The method always returns true, so the back press is consumed here and the presenter
        // decides what follows.
        presenter.onBackPressed()
        return true
    }

    /**
     * Inflates the layout without attaching it to group, then checks each required child in a
     * fixed order. Before each lookup, id holds the id being checked, so the exception names the
     * first missing view. For example, if the button is found but the edit text is not, id is
     * 2131362225 when the method throws.
     */
    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?): ProfileInnFormBinding {
        val view = inflater.inflate(2131558580, group, false)
        var id = 2131361956
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131361956)
        if (button != null) {
            id = 2131362225
            // This edit text and the text view checked later only have to exist; neither is passed
            // to the binding.
            if (ViewBindings.findChildViewById<AppCompatEditText>(view, 2131362225) != null) {
                id = 2131362378
                val toolbarView = ViewBindings.findChildViewById<View>(view, 2131362378)
                if (toolbarView != null) {
                    val toolbar = toolbarView as Toolbar
                    // The toolbar view serves as both the root and the toolbar of its own binding.
                    val toolbarBinding = ToolbarBinding(toolbar, toolbar)
                    id = 2131362475
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362475)
                    if (imageView != null) {
                        id = 2131362609
                        val promosContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131362609)
                        if (promosContainer != null) {
                            id = 2131362616
                            val includedView = ViewBindings.findChildViewById<View>(view, 2131362616)
                            if (includedView != null) {
                                // The name, surname and patronymic layouts used elsewhere come
                                // from this nested binding.
                                val included = IncludedLayoutBinding.bind(includedView)
                                id = 2131363062
                                val numberLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131363062)
                                if (numberLayout != null) {
                                    id = 2131363197
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131363197) != null) {
                                        return ProfileInnFormBinding(
                                            view as LinearLayout,
                                            button,
                                            toolbarBinding,
                                            imageView,
                                            promosContainer,
                                            included,
                                            numberLayout
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The number is taken as typed, while the name parts are trimmed, so "  Ivan " becomes "Ivan".
     * Every watcher calls this, so each snapshot reflects all four fields at that moment.
     */
    fun getFormData(): ProfileInnPresenter.InnData = with(binding!!) {
        val number = numberLayout.getTextOrEmpty()
        with(included) {
            val name = nameLayout.getTextOrEmpty().trim()
            val surname = surnameLayout.getTextOrEmpty().trim()
            val patronymic = patronymicLayout.getTextOrEmpty().trim()

            ProfileInnPresenter.InnData(number, name, surname, patronymic)
        }
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    override fun setupViews(view: View) {
        with(binding!!) {
            with(toolbarBinding.toolbar) {
                title = context.getString(R.string.section_inn)
                // The navigation icon and the system back press both lead to
                // presenter.onBackPressed.
                setNavigationOnClickListener { presenter.onBackPressed() }
                inflateMenu(R.menu.inn_menu)
                setOnMenuItemClickListener(InnMenuItemClickListener(this@ProfileInnFragment))
            }
            with(numberLayout) {
                editText?.disableSuggestions()
                // Every change to the number sends the whole form, not just the number.
                this.addTextWatcher { _, _, _, _ -> presenter.onFieldsChanged(getFormData()) }
                this.editText?.onFocusChangeListener = InnFocusListener(this@ProfileInnFragment)
            }
            // The three name fields get the same setup as the number field, plus a
            // MultiSpaceCollapseWatcher added before the presenter's watcher.
            listOf(
                included.surnameLayout,
                included.nameLayout,
                included.patronymicLayout
            ).forEach {
                it.editText?.addTextChangedListener(MultiSpaceCollapseWatcher())
                it.editText?.disableSuggestions()
                it.addTextWatcher { _, _, _, _ -> presenter.onFieldsChanged(getFormData()) }
                it.editText?.onFocusChangeListener = InnFocusListener(this@ProfileInnFragment)
            }
            with(included.patronymicLayout.editText) {
                // Pressing Done on the last field runs validation. Returning true marks the key as
                // handled, and returning false leaves other actions to the system.
                this?.imeOptions = EditorInfo.IME_ACTION_DONE
                this?.setOnEditorActionListener { _, actionId, _ ->
                    // Done checks the form as the fields' focus changes do; other actions go on.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        presenter.validateInn(getFormData())
                        true
                    } else {
                        false
                    }
                }
            }

            // Icon and button clicks go to listener objects that hold this fragment.
            imageView.setOnClickListener(InnIconClickListener(this@ProfileInnFragment))
            button.setOnClickListener(InnButtonClickListener(this@ProfileInnFragment))

            // Results from child fragments, such as the captcha dialog shown above, are delivered
            // to the presenter through this listener.
            registerResultListener(presenter, childFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate. The promo presenter delivers its data to the INN
        // presenter, and the INN presenter keeps the promo presenter as its banner producer.
        promoDataPresenter.also {
            it.promoDataReceiver = presenter
            presenter.promoBannersProducer = it
        }
    }

    companion object
}
