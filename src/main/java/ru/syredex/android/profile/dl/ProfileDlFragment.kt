/*
 * Drives the driver-licence screen of the profile, with the data itself handled by
 * ProfileDlPresenter. The fragment builds its binding by hand, wires six text fields, an on-screen
 * keyboard for the number field and a promo block, and sends a fresh DlData snapshot to the
 * presenter on every edit and on submit. The presenter calls back through ProfileDlView to fill
 * fields, flag them, toggle the button and show tooltips, errors, loading and captcha. In
 * onCreate, ProfileDlPresenter and PromoDataPresenter are linked to each other as promo receiver
 * and banner producer.
 */
package ru.syredex.android.profile.dl

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.daasuu.bl.ArrowDirection
import com.daasuu.bl.BubbleLayout
import com.google.android.material.textfield.TextInputLayout

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.widget.SelectionEndEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

import unnamed.BaseMvpFragment
import unnamed.CaptchaUtils
import unnamed.DialogBuilder
import unnamed.KeyboardActionListener
import android.inputmethodservice.Keyboard
import ru.syredex.android.loading.LoadingDialog
import unnamed.OptionalModuleUtils
import unnamed.PatternFilter
import unnamed.ProfileDlBinding
import unnamed.ProfileDlView
import unnamed.ProfilePromoBundleHandler
import unnamed.Tooltip
import unnamed.TooltipArrow
import unnamed.TooltipItem
import unnamed.TooltipPositioner
import unnamed.UrlArgs
import unnamed.addTextWatcher
import unnamed.attachValidator
import unnamed.disableSuggestions
import unnamed.getErrorMessage
import unnamed.getTextOrEmpty
import unnamed.registerResultListener
import unnamed.setErrorState
import unnamed.setTextWithoutHintAnimation
import unnamed.showToastMessage

class ProfileDlFragment : BaseMvpFragment<ProfileDlBinding>(), ProfileDlView {

    /**
     * Built from the fragment arguments through the app component, and scoped by Moxy rather than
     * by this fragment instance.
     */
    val presenter: ProfileDlPresenter by moxyPresenter {
        App.appComponent.profileDlPresenter(arguments)
    }

    val promoDataPresenter: PromoDataPresenter by moxyPresenter {
        App.appComponent.promoDataPresenter()
    }

    /**
     * Holds the tooltip opened by showTooltip so that dismissTooltip can close it later; it stays
     * null until the first showTooltip call.
     */
    var tooltip: Tooltip? = null

    /**
     * Returns only from inside run, once every lookup has succeeded. Any null lookup jumps out of
     * run with missingId still holding the id that failed, and the throw below reports it. For
     * example, if the second lookup is the one that fails, the exception names the id assigned
     * just before it. Lookups whose views are not kept are still made, so the check covers them
     * too.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileDlBinding {
        val view = inflater.inflate(2131558579, container, false)
        // Every view of the layout must be present; the id of the first missing one is reported
        var missingId = 2131361989
        run {
            val btnSubmit = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@run
            missingId = 2131362214
            ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362220
            ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362224
            ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362225
            ViewBindings.findChildViewById<SelectionEndEditText>(view, missingId) ?: return@run
            missingId = 2131362227
            ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362234
            ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362430
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131362582
            val keyboard = ViewBindings.findChildViewById<CustomKeyboardView>(view, missingId) ?: return@run
            missingId = 2131362609
            val promo = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.scrollView
            ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: return@run
            missingId = 2131363051
            val editTextExperienceDate =
                ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363057
            val editTextDateIssued = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363061
            val editTextName = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363062
            val editTextNumber = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363064
            val editTextPatronymic = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363069
            val editTextSurname = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363081
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@run
            missingId = 2131363197
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            // The binding keeps only the views the fragment uses later. The other lookups serve
            // only as presence checks.
            return ProfileDlBinding(
                view as ConstraintLayout,
                btnSubmit,
                keyboard,
                promo,
                editTextExperienceDate,
                editTextDateIssued,
                editTextName,
                editTextNumber,
                editTextPatronymic,
                editTextSurname,
                toolbar
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The listener consumes a click only on item_share, which triggers onOpenPublicClicked. It
     * returns false for any other item, so other handlers still see those clicks.
     */
    override fun setupToolbar() {
        binding.toolbar.inflateMenu(R.menu.profile_dl_menu)
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.item_share) {
                presenter.onOpenPublicClicked()
                true
            } else {
                false
            }
        }
    }

    override fun setupViews(view: View) = binding.run {
        // A local helper for the fields typed with the system keyboard. Each text change sends a
        // new DlData snapshot to the presenter, and focusing the field hides the custom keyboard
        // so the two keyboards never show together.
        fun TextInputLayout.setupFocusHandling() {
            addTextWatcher { _, _, _, _ -> presenter.onDataChanged(collectFormData()) }
            editText?.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.keyboard.hide()
                }
            }
        }

        toolbar.run {
            title = context.getString(R.string.profile_top_driver_license)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        // The custom keyboard gets its action listener and its key layout from resources.
        keyboard.run {
            val keyboardActionListener =
                KeyboardActionListener(activity, this, 2132148236)
            setOnKeyboardActionListener(keyboardActionListener)
            val keyboardLayout = Keyboard(view.context, 2132148230)
            setKeyboard(keyboardLayout)
        }
        editTextNumber.editText?.run {
            disableSuggestions()
        }
        // The number field does not use setupFocusHandling, because its focus rules differ. It
        // gets only the change watcher here.
        editTextNumber.addTextWatcher { _, _, _, _ ->
            presenter.onDataChanged(collectFormData())
        }
        editTextNumber.editText?.run {
            // Assigning filters replaces every filter already on the field, so this is done before
            // PatternFilter.attach and not after it.
            filters = arrayOf(InputFilter.AllCaps())
            PatternFilter.attach(this, patternPair)
            // While the number field has focus the custom keyboard is shown, and it is hidden when
            // focus moves away.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    keyboard.isVisible = true
                } else {
                    keyboard.hide()
                }
            }
            // Every touch brings up the custom keyboard. Events other than ACTION_UP are consumed,
            // so the field's own touch handling only sees the release: the field takes the focus
            // (the keys type into the focused field) and the caret is moved to the end first.
            setOnTouchListener { _, event ->
                with(binding) {
                    keyboard.isVisible = true
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        editTextNumber.editText?.run {
                            requestFocus()
                            // When the text is null the length is taken as 0.
                            setSelection(editTextNumber.editText?.text?.length ?: 0)
                        }
                        false
                    } else {
                        true
                    }
                }
            }
        }

        editTextDateIssued.editText?.run {
            disableSuggestions()
        }
        // Both date fields take the same day.month.year mask.
        editTextDateIssued.attachValidator("[00].[00].[0000]")
        editTextDateIssued.setupFocusHandling()

        editTextExperienceDate.editText?.run {
            disableSuggestions()
        }
        editTextExperienceDate.attachValidator("[00].[00].[0000]")
        editTextExperienceDate.setupFocusHandling()

        editTextName.editText?.run {
            disableSuggestions()
        }
        editTextName.setupFocusHandling()

        editTextSurname.editText?.run {
            disableSuggestions()
        }
        editTextSurname.setupFocusHandling()

        editTextPatronymic.editText?.run {
            disableSuggestions()
        }
        editTextPatronymic.setupFocusHandling()

        // The info icon is found again by id, because the binding does not keep it.
        view.findViewById<View>(2131362430).setOnClickListener {
            presenter.onTooltipInfoClicked()
        }

        btnSubmit.setOnClickListener {
            presenter.saveDl(collectFormData())
        }

        // Called last, once every field and button has been wired.
        registerResultListener(presenter, childFragmentManager)
    }

    /**
     * Consumes the back press only to close the custom keyboard. When the keyboard is already
     * hidden it returns false, so normal back handling goes on.
     */
    override fun onBackPressed(): Boolean {
        return if (binding.keyboard.isVisible) {
            binding.keyboard.hide()
            true
        } else {
            false
        }
    }

    /**
     * Clears the container first, so repeated calls replace the modules and do not stack them. An
     * empty list hides the whole block.
     */
    override fun showItems(items: List<Any>) {
        binding.promo.removeAllViews()
        if (items.isEmpty()) {
            binding.promo.visibility = View.GONE
        } else {
            binding.promo.visibility = View.VISIBLE
            OptionalModuleUtils.addModules(binding.promo, items, ProfilePromoBundleHandler(this))
        }
    }

    /**
     * Fills all six fields from the saved licence without the hint animation.
     */
    override fun fillFields(dl: Dl) = binding.run {
        editTextNumber.setTextWithoutHintAnimation(dl.number)
        editTextDateIssued.setTextWithoutHintAnimation(dl.issueDate)
        editTextExperienceDate.setTextWithoutHintAnimation(dl.experienceStartDate)
        editTextName.setTextWithoutHintAnimation(dl.name)
        editTextSurname.setTextWithoutHintAnimation(dl.surname)
        editTextPatronymic.setTextWithoutHintAnimation(dl.patronymic)
    }

    /**
     * Builds a snapshot of all six fields. The constructor is positional, so the argument order
     * must match DlData: number, issue date, experience date, name, surname, patronymic. A field
     * with no text gives an empty string, as the getTextOrEmpty name says.
     */
    fun collectFormData() = with(binding) {
        ProfileDlPresenter.DlData(
            editTextNumber.getTextOrEmpty(),
            editTextDateIssued.getTextOrEmpty(),
            editTextExperienceDate.getTextOrEmpty(),
            editTextName.getTextOrEmpty(),
            editTextSurname.getTextOrEmpty(),
            editTextPatronymic.getTextOrEmpty()
        )
    }

    /**
     * Only shows a toast with the error message taken from the bundle, and does nothing when the
     * fragment has no context.
     */
    override fun openFromBundle(bundle: Bundle) {
        context?.run {
            showToastMessage(getErrorMessage(bundle))
        }
    }

    /**
     * Each flag goes to setErrorState on its own field. The name fields are left untouched.
     */
    override fun setFieldsEnabled(enabledNumber: Boolean, enabledIssueDate: Boolean, enabledExpDate: Boolean) {
        with(binding) {
            editTextNumber.setErrorState(enabledNumber)
            editTextDateIssued.setErrorState(enabledIssueDate)
            editTextExperienceDate.setErrorState(enabledExpDate)
        }
    }

    override fun setButtonVisible(visible: Boolean) {
        binding.btnSubmit.isVisible = visible
    }

    /**
     * Returns without showing anything when the fragment is not attached to an activity.
     */
    override fun showTooltip() {
        val context = activity ?: return Unit
        val tooltipBuilder = Tooltip.Builder(context)
            .setItems(
                listOf(
                    TooltipItem.Builder()
                        .setAnchor(binding.editTextNumber)
                        .setArrow(
                            TooltipArrow(
                                binding.editTextNumber.height.toFloat(),
                                binding.editTextNumber.width.toFloat(),
                                resources.getDimensionPixelSize(R.dimen.spacing_m).toFloat()
                            )
                        )
                        .setView(
                            layoutInflater
                                .inflate(
                                    R.layout.tootlip_profile_dl,
                                    FrameLayout(requireContext())
                                )
                                .apply {
                                    // Swallows clicks on the tooltip background
                                    setOnClickListener { }
                                    // The bubble inside the inflated tooltip view holds the close
                                    // and action buttons. Their clicks go to the presenter, which
                                    // decides when to dismiss the tooltip.
                                    val btn = findViewById<BubbleLayout>(R.id.bubbleLayout)
                                        .apply {
                                            findViewById<ImageView>(R.id.tooltipClose).setOnClickListener {
                                                presenter.onTooltipCloseClicked()
                                            }
                                            findViewById<View>(R.id.tooltipButton).setOnClickListener {
                                                presenter.onTooltipButtonClicked()
                                            }
                                        }
                                    // Places the bubble relative to the number field, spaced by
                                    // the spacing_s dimension and passing 10 as the last argument.
                                    // The arrow is then set to point up from the bubble's centre.
                                    TooltipPositioner.position(
                                        btn,
                                        binding.editTextNumber,
                                        this@ProfileDlFragment.resources.getDimensionPixelSize(R.dimen.spacing_s),
                                        null,
                                        10
                                    )
                                    btn.setArrowDirection(ArrowDirection.TOP_CENTER)
                                    btn.visibility = View.VISIBLE
                                }
                        )
                        .setGravity(Gravity.CENTER_HORIZONTAL)
                        .build()
                )
            )
            .setOverlayColor(2131099684)
            .setDuration(0L)
            .setInterpolator(DecelerateInterpolator(2f))
        // The built tooltip is kept in the field before the call returns, so a later
        // dismissTooltip can reach it.
        tooltip = tooltipBuilder.build().also {
            it.show()
        }
    }

    override fun showError(message: String) {
        // The message argument is not used. The dialog's action retries saveDl with form data read
        // again at click time, so edits made after the failure are included.
        DialogBuilder(requireContext(), ProfileSection.DL, null) {
            presenter.saveDl(collectFormData())
        }.create().run {
            // create() may return null, and in that case no dialog is shown.
            if (this != null) {
                show()
            }
        }
    }

    /**
     * When fragmentManager is null, no loading dialog is shown.
     */
    override fun showLoading() {
        fragmentManager?.let {
            LoadingDialog.show(it)
        }
    }

    /**
     * Looks up the dialog by the tag "LoadingDialog" and dismisses it allowing state loss. When no
     * such fragment is found, nothing happens.
     */
    override fun hideLoading() {
        fragmentManager?.run {
            (findFragmentByTag("LoadingDialog") as LoadingDialog?)?.dismissAllowingStateLoss()
        }
    }

    override fun dismissTooltip() {
        tooltip?.dismiss()
    }

    /**
     * The captcha is shown in the child fragment manager with no tag, built from the URL arguments
     * and the extra string.
     */
    override fun showCaptchaDialog(urlArgs: UrlArgs, extra: String) {
        CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment.Companion, urlArgs, extra).show(childFragmentManager, null)
    }

    /**
     * Links the two presenters in both directions: promo data goes to the licence presenter, which
     * in turn asks the promo presenter for banners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        promoDataPresenter.run {
            promoDataReceiver = presenter
            presenter.promoBannersProducer = promoDataPresenter
        }
    }

    companion object {

        val patternPair = "00 ХХ 000000" to Regex("^\\d{2} [\\d\u0410-\u042F]{2} \\d{6}\$")
    }
}
