/*
 * Runs the screen for entering a vehicle registration document and its owner, with fields read
 * into presenter data objects and sent to ProfileStsPresenter. Text edits and focus changes call
 * updateChangedState or validateStsData with the current form, and the submit button sends the
 * same data to submit. The car model and address fields open child fragments that report back
 * through onActivityResult. That result is routed through the presenter's viewState into
 * showCarBrandAndModel or showToast. The brand and model ids live only in carModelLayout's tag as
 * "brandId/modelId", which collectStsData splits again.
 */
package ru.syredex.android.profile.transport.sts

import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf

import com.appsflyer.R
import com.daasuu.bl.ArrowDirection
import com.daasuu.bl.BubbleLayout
import com.google.android.material.textfield.TextInputLayout

import moxy.ktx.MoxyKtxDelegate
import moxy.ktx.moxyPresenter

import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.widget.SelectionEndEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.profile.entities.TransportOwner
import ru.syredex.android.profile.transport.sts.model.entities.CarBrand
import ru.syredex.android.profile.transport.sts.model.entities.CarModel
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

import unnamed.AddressFragment
import unnamed.AppUtils
import unnamed.BaseMvpFragment
import unnamed.CaptchaUtils
import unnamed.ChooseModelFragment
import unnamed.HintOverlay
import unnamed.HintTarget
import unnamed.RoundedShape
import unnamed.KeyboardActionListener
import android.inputmethodservice.Keyboard
import androidx.viewbinding.ViewBindings
import unnamed.MvpTagFactory
import unnamed.NavigationClickListener
import unnamed.OptionalModuleUtils
import unnamed.PatternFilter
import unnamed.PayMethodsView
import unnamed.PresenterFactory
import unnamed.StsBinding
import unnamed.StsFocusListener
import unnamed.TextWatcherAdapter
import unnamed.UrlArgs

/**
 * The view half of ProfileStsPresenter and PromoDataPresenter; the view callbacks below are driven
 * by those presenters, so some names describe presenter intent rather than the widget they touch.
 */
class StsFragment : BaseMvpFragment<StsBinding>(), PayMethodsView {

    /**
     * Built through MoxyKtxDelegate with an explicit tag from MvpTagFactory, so Moxy can find the
     * same presenter instance again under that tag.
     */
    val presenter: ProfileStsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        MvpTagFactory.tagFor(mvpDelegate, ProfileStsPresenter::class.java, ".presenter"),
    ) { PresenterFactory(1, this)() as ProfileStsPresenter }
    /**
     * Promo widgets are handled by a separate presenter; onCreate links it with the main presenter
     * in both directions.
     */
    private val promoDataPresenter: PromoDataPresenter by moxyPresenter { App.appComponent.promoDataPresenter() }

    /**
     * Held so the overlay can be finished later from hideLoading or from the bubble's own buttons;
     * null until showNoData runs.
     */
    private var hintOverlay: HintOverlay? = null

    /**
     * Returning true tells the caller the back press was used to close the in-screen keyboard, so
     * the screen stays open; otherwise the back press is left to the caller.
     */
    override fun onBackPressed(): Boolean = with(binding) {
        if (keyboard.visibility == View.VISIBLE) {
            keyboard.hide()
            return@with true
        }

        return@with false
    }

    override fun showMessage(res: UrlArgs, certificate: String) {
        CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment.Companion, res, certificate)
            .show(childFragmentManager, null)
    }

    /**
     * Wires every field to the presenter: each text change reports the full form through
     * updateChangedState, and the system keyboard is turned off on the text fields so input comes
     * from the in-screen keyboard view.
     */
    override fun setupViews(view: View): Unit = with(binding) {
        toolbar.setNavigationOnClickListener(NavigationClickListener(this@StsFragment))

        with(keyboard) {
            setOnKeyboardActionListener(KeyboardActionListener(activity, this, 2132148236))
            setKeyboard(Keyboard(context, 2132148230))
        }

        with(stsNumberLayout) {
            editText?.let { AppUtils.disableKeyboard(it) }
            // Every edit re-reads all fields, not only this one, because updateChangedState takes
            // the whole form and owner data.
            AppUtils.doOnTextChanged(this) { presenter.updateChangedState(collectStsData(), collectOwnerData()) }

            editText?.run {
                // AllCaps upper-cases typed letters before PatternFilter checks the text against
                // seriesPattern.
                filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                PatternFilter.attach(this, seriesPattern)
                // The number field gets its own focus listener rather than attachFocusHandler: it
                // shows the in-screen keyboard while focused and is checked when left.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        keyboard.visibility = View.VISIBLE
                    } else {
                        keyboard.hide()
                        presenter.validateStsData(collectStsData())
                    }
                }

                // Returning false lets the touch continue to the field, so the cursor still moves
                // after the keyboard is shown.
                setOnTouchListener { _, _ ->
                    keyboard.visibility = View.VISIBLE
                    false
                }

                // Letters are allowed only while the length is 2 to 4, the stretch after the first
                // two digits; for example, at length 5 (two digits, a space and two characters)
                // letters are turned off again.
                keyboard.lettersDisable = text.run { length < 2L || length >= 5 }

                // Re-applies the same length rule after each edit; a null text is treated as
                // empty, which disables letters.
                addTextChangedListener(
                    TextWatcherAdapter(this) { keyboard.lettersDisable = (it ?: "").run { length < 2 || length >= 5 } }
                )
            }
        }

        with(dateLayout) {
            editText?.let { AppUtils.disableKeyboard(it) }
            // The mask gives the date field two digits, two digits and four digits separated by
            // dots.
            AppUtils.attachMask(this, "[00].[00].[0000]")
            attachFocusHandler(this, this@StsFragment)
        }

        with(carModelLayout) {
            editText?.let { AppUtils.disableKeyboard(it) }
            // Tapping the model field opens the model picker instead of accepting typed text.
            editText?.setOnClickListener { showDialog() }
            AppUtils.doOnTextChanged(this) { presenter.updateChangedState(collectStsData(), collectOwnerData()) }
            attachFocusHandler(this, this@StsFragment)
        }

        with(powerLayout) {
            editText?.let { AppUtils.disableKeyboard(it) }
            attachFocusHandler(this, this@StsFragment)
        }

        with(vinLayout) {
            editText?.let { AppUtils.disableKeyboard(it) }
            attachFocusHandler(this, this@StsFragment)
        }

        with(chassisNumberLayout) {
            editText?.let { AppUtils.disableKeyboard(it) }
            attachFocusHandler(this, this@StsFragment)
        }

        with(surnameLayout) {
            editText?.let { AppUtils.disableKeyboard(it) }
            attachFocusHandler(this, this@StsFragment)
        }

        with(nameLayout) {
            editText?.let { AppUtils.disableKeyboard(it) }
            attachFocusHandler(this, this@StsFragment)
        }

        with(firstnameLayout) {
            editText?.let { AppUtils.disableKeyboard(it) }
            attachFocusHandler(this, this@StsFragment)
        }

        with(addressLayout) {
            typeface = ResourcesCompat.getFont(view.context, 2131296263)
            // Tapping the address text opens the address screen through hideRetry, which passes
            // the current address along.
            editText?.setOnClickListener { hideRetry() }
            attachFocusHandler(this, this@StsFragment)
        }

        // Empties the model text and drops the brand/model tag, so collectStsData falls back to
        // empty ids.
        clearModelButton.setOnClickListener { clearForm() }

        // Submits the same data objects that the change and validation callbacks receive.
        submitButton.setOnClickListener { presenter.submit(collectStsData(), collectOwnerData()) }

        AppUtils.registerResultListener(this@StsFragment, presenter, childFragmentManager)
    }

    /**
     * Inflates the layout and looks up each required child by id, stopping at the first one that
     * is missing.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StsBinding {
        val view = inflater.inflate(2131558586, container, false)
        // id of the view being looked up, reported if it is missing
        var id = 2131361989
        // Each lookup sets id first, so when a lookup fails and leaves the run block, id still
        // names the view that was not found.
        run {
            // Several lookups below keep no result; those views still have to be present for the
            // binding to be built.
            val button = ViewBindings.findChildViewById<View>(view, id) as AppCompatButton? ?: return@run
            id = 2131362202
            ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText? ?: return@run
            id = 2131362205
            ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText? ?: return@run
            id = 2131362212
            ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText? ?: return@run
            id = 2131362220
            ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText? ?: return@run
            id = 2131362223
            ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText? ?: return@run
            id = 2131362224
            ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText? ?: return@run
            id = 2131362225
            ViewBindings.findChildViewById<View>(view, id) as SelectionEndEditText? ?: return@run
            id = 2131362227
            ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText? ?: return@run
            id = 2131362238
            ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText? ?: return@run
            id = 2131362420
            val clearModelButton = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362582
            val keyboard = ViewBindings.findChildViewById<View>(view, id) as CustomKeyboardView? ?: return@run
            id = 2131362609
            val itemsLayout = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.scrollView
            ViewBindings.findChildViewById<View>(view, id) as ScrollView? ?: return@run
            id = 2131363037
            val addressLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@run
            id = 2131363040
            val chassisNumberLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@run
            id = 2131363049
            val powerLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@run
            id = 2131363057
            val dateLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@run
            id = 2131363060
            val carModelLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@run
            id = 2131363061
            val nameLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@run
            id = 2131363062
            val stsNumberLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@run
            id = 2131363064
            val firstnameLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@run
            id = 2131363069
            val surnameLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@run
            id = 2131363074
            val vinLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@run
            id = 2131363081
            val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar? ?: return@run
            // Reached only when every lookup succeeded; the root view is cast to ConstraintLayout.
            return StsBinding(
                view as ConstraintLayout,
                button,
                clearModelButton,
                keyboard,
                itemsLayout,
                addressLayout,
                chassisNumberLayout,
                powerLayout,
                dateLayout,
                carModelLayout,
                nameLayout,
                stsNumberLayout,
                firstnameLayout,
                surnameLayout,
                vinLayout,
                toolbar,
            )
        }
        // Reached only through a failed lookup, with id holding the resource that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Shows a one-target hint overlay around the number field; it does nothing once the fragment
     * has no host activity.
     */
    override fun showNoData() {
        val hostActivity = activity ?: return
        val builder = HintOverlay.Builder(hostActivity)
        val targetBuilder = HintTarget.Builder()
        targetBuilder.setAnchor(binding.stsNumberLayout)
        // The highlight shape takes the field's current height and width, so the field must
        // already be laid out for the cut-out to match it.
        targetBuilder.shape = RoundedShape(
            binding.stsNumberLayout.height.toFloat(),
            binding.stsNumberLayout.width.toFloat(),
            resources.getDimensionPixelSize(2131166557).toFloat(),
        )
        val overlay = layoutInflater.inflate(2131558973, FrameLayout(requireContext()))
        // An empty click listener makes the overlay take taps itself instead of letting them reach
        // the form below.
        overlay.setOnClickListener { }
        val bubble = overlay.findViewById<BubbleLayout>(2131361957)
        // Both buttons inside the bubble finish the overlay that is stored in hintOverlay.
        bubble.findViewById<ImageView>(2131362421).setOnClickListener { hintOverlay?.finish() }
        bubble.findViewById<View>(2131362020).setOnClickListener { hintOverlay?.finish() }
        // The bubble hangs below the number field, its arrow pointing up at it.
        val anchorLocation = IntArray(2)
        binding.stsNumberLayout.getLocationInWindow(anchorLocation)
        bubble.y = (anchorLocation[1] + binding.stsNumberLayout.height + resources.getDimensionPixelSize(2131166560)).toFloat()
        bubble.setArrowDirection(ArrowDirection.TOP_CENTER)
        bubble.visibility = View.VISIBLE
        targetBuilder.mode = 1
        targetBuilder.overlay = overlay
        builder.targets = listOf(targetBuilder.build())
        builder.backgroundColorRes = 2131099684
        // A zero duration makes the overlay appear without a timed transition.
        builder.duration = 0L
        builder.animation = DecelerateInterpolator(2.0f)
        val hint = builder.build()
        hintOverlay = hint
        hint.start()
    }

    /**
     * Fills the form from a stored document; the model text is set only when both mark and model
     * are non-empty, and owner fields stay as they are when owner is null.
     */
    override fun showStsOwner(sts: Sts, owner: TransportOwner?): Unit = with(binding) {
        AppUtils.setText(stsNumberLayout, sts.number)
        AppUtils.setText(dateLayout, sts.issueDate)
        // Only the text is set here and the tag is left alone, so collectStsData keeps whatever
        // brand and model ids the tag already holds.
        if (sts.mark.isNotEmpty() && sts.model.isNotEmpty()) {
            AppUtils.setText(carModelLayout, "${sts.mark} ${sts.model}")
        }
        AppUtils.setText(powerLayout, AppUtils.formatNumber(sts.enginePower))
        AppUtils.setText(vinLayout, sts.vin)
        AppUtils.setText(chassisNumberLayout, sts.bodyNumber)
        if (owner != null) {
            AppUtils.setText(surnameLayout, owner.surname)
            AppUtils.setText(nameLayout, owner.name)
            AppUtils.setText(firstnameLayout, owner.patronymic)
            AppUtils.setText(addressLayout, owner.address)
        }
    }

    /**
     * Turns the error bundle into a message with AppUtils.getMessage; nothing is shown once the
     * fragment is detached from its context.
     */
    override fun showError(intent: Bundle) {
        context?.let { context ->
            AppUtils.showMessage(context, AppUtils.getMessage(context, intent))
        }
    }

    /**
     * The load's end: finishes the hint overlay when one was started, and dismisses the loading
     * dialog that showLoading opened.
     */
    override fun hideLoading() {
        hintOverlay?.finish()
        showContent()
    }

    override fun showTitle(title: Int): Unit = with(binding.toolbar) {
        setTitle(title)
    }

    /**
     * Clears the text and the tag together so that a later collectStsData reports empty mark and
     * model ids.
     */
    override fun clearForm() = binding.run {
        AppUtils.setText(carModelLayout, "")
        carModelLayout.tag = null
    }

    override fun showError(e: String) {
        context?.let { context ->
            AppUtils.showMessage(context, e)
        }
    }

    override fun showStatusMessage(message: Int): Unit = with(binding) {
        submitButton.setText(message)
    }

    /**
     * Each flag sets the error state of one field: number, issue date and VIN, in that order.
     */
    override fun setButtonsEnabled(stsEnabled: Boolean, brandSeries: Boolean, owner: Boolean): Unit = with(binding) {
        AppUtils.setErrorState(stsNumberLayout, stsEnabled)
        AppUtils.setErrorState(dateLayout, brandSeries)
        AppUtils.setErrorState(vinLayout, owner)
    }

    /**
     * Shows or removes the submit button from the layout.
     */
    override fun setLoading(enabled: Boolean): Unit = with(binding) {
        submitButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Shows or removes the clear-model button; onActivityResult turns it on once a model has been
     * picked.
     */
    override fun setSubmitEnabled(enabled: Boolean): Unit = with(binding) {
        clearModelButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Opens AddressFragment over the container, prefilled with the current address, and adds it to
     * the back stack so back returns here.
     */
    override fun hideRetry() {
        fragmentManager?.let { fragmentManager ->
            val transaction = fragmentManager.beginTransaction()
            val address = AppUtils.getText(binding.addressLayout)
            val data = AddressFragment()
            data.arguments = bundleOf("extra_address" to address)
            // The request code makes the returned address come back through the REQUEST_ADDRESS
            // branch of onActivityResult.
            data.setTargetFragment(this, REQUEST_ADDRESS)
            transaction.add(2131362269, data)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Shows "brand model" as text and saves both ids in the tag as "brandId/modelId", for example
     * "12/345", which collectStsData later splits.
     */
    override fun showCarBrandAndModel(brand: CarBrand, model: CarModel): Unit = with(binding) {
        AppUtils.setText(carModelLayout, "${brand.name} ${model.name}")
        carModelLayout.tag = "${brand.id}/${model.id}"
    }

    /**
     * Rebuilds the promo block from scratch on each call; an empty list hides it after the old
     * views are removed.
     */
    override fun showItems(list: List<Any>) {
        with(binding.itemsLayout) {
            removeAllViews()

            if (list.isEmpty()) {
                visibility = View.GONE
                return
            }

            visibility = View.VISIBLE

            // Widget actions go to the promo presenter together with the item and the bundle that
            // triggered them.
            OptionalModuleUtils.addModules(this, list) { item: Any, bundle: Bundle ->
                promoDataPresenter.handleWidgetAction(bundle, item)
            }
        }
    }

    /**
     * Opens ChooseModelFragment as a back-stack entry over the same container used for the address
     * screen.
     */
    override fun showDialog() {
        fragmentManager?.let { fragmentManager ->
            val transaction = fragmentManager.beginTransaction()
            val data = ChooseModelFragment()
            data.setTargetFragment(this, RESULT_CHOOSE_MODEL)
            transaction.add(2131362269, data)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Links the two presenters after the base setup: the promo presenter sends its data to
     * presenter, and presenter keeps a reference to the promo presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val promoDataPresenter = promoDataPresenter
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoPresenter = promoDataPresenter
    }

    /**
     * Shows the loading dialog through the fragment manager; showContent later finds it again by
     * its tag.
     */
    override fun showLoading() {
        fragmentManager?.let { fragmentManager ->
            LoadingDialog.show(fragmentManager)
        }
    }

    /**
     * Looks the dialog up by its tag, so the call does nothing when no dialog is showing; loss of
     * state is allowed when it is dismissed.
     */
    override fun showContent() {
        (fragmentManager?.findFragmentByTag("LoadingDialog") as LoadingDialog?)
            ?.dismissAllowingStateLoss()
    }

    /**
     * Handles results from the two child screens and sends them through viewState instead of
     * updating views directly.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        with(presenter) {
            when (requestCode) {
                RESULT_CHOOSE_MODEL -> {
                    // A parcel that cannot be read is turned into null, so a missing or unreadable
                    // brand or model makes the !! throw rather than show a partial choice.
                    val brand = (data?.let { intent ->
                        try {
                            intent.setExtrasClassLoader(CarBrand::class.java.classLoader)
                            intent.getParcelableExtra<CarBrand>("extra_brand")
                        } catch (e: BadParcelableException) {
                            null
                        }
                    } as CarBrand?)!!
                    val model = (data?.let { intent ->
                        try {
                            intent.setExtrasClassLoader(CarModel::class.java.classLoader)
                            intent.getParcelableExtra<CarModel>("extra_model")
                        } catch (e: BadParcelableException) {
                            null
                        }
                    } as CarModel?)!!
                    // Showing the choice also stores the ids in the tag, and the clear button is
                    // then shown so the choice can be undone.
                    viewState.showCarBrandAndModel(brand, model)
                    viewState.setSubmitEnabled(true)
                }
                // A missing address extra or a null intent becomes an empty string, which then
                // clears the address field.
                REQUEST_ADDRESS -> {
                    viewState.showToast(
                        data?.getStringExtra("extra_address") ?: ""
                    )
                }
            }
        }
    }

    /**
     * Despite its name, writes the returned address into the address field.
     */
    override fun showToast(address: String): Unit = with(binding) {
        AppUtils.setText(addressLayout, address)
    }

    /**
     * Sends every text change in the layout to updateChangedState with the full form, and gives
     * the edit text a StsFocusListener; a layout without an edit text gets only the change
     * callback.
     */
    fun attachFocusHandler(layout: TextInputLayout, fragment: StsFragment) {
        AppUtils.doOnTextChanged(layout) { fragment.presenter.updateChangedState(fragment.collectStsData(), fragment.collectOwnerData()) }
        val editText = layout.editText
        if (editText != null) {
            val focusListener = StsFocusListener(fragment)
            editText.onFocusChangeListener = focusListener
        }
    }

    /**
     * Reads the current form into StsData, and enginePower is null when the power text is not a
     * number.
     */
    fun collectStsData(): ProfileStsPresenter.StsData = with(binding) {
        // A null tag defaults to "/", which splits into two empty strings, so both ids become
        // empty instead of the index failing; for example, "12/345" gives markId "12" and modelId
        // "345".
        val tagString = (carModelLayout.tag ?: "/").toString()
        val tags = tagString.split("/")
        val brand: String = tags[0]
        val model: String = tags[1]

        return ProfileStsPresenter.StsData(
            number = AppUtils.getText(stsNumberLayout),
            issueDate = AppUtils.getText(dateLayout),
            markModel = AppUtils.getText(carModelLayout),
            markId = brand,
            modelId = model,
            enginePower = AppUtils.getText(powerLayout).toDoubleOrNull(),
            vin = AppUtils.getText(vinLayout),
            bodyNumber = AppUtils.getText(chassisNumberLayout)
        )
    }

    /**
     * Packs the owner fields in the order surname, name, firstname and address, which the
     * positional constructor relies on.
     */
    fun collectOwnerData(): ProfileStsPresenter.TransportOwnerData = with(binding) {
        return ProfileStsPresenter.TransportOwnerData(
            AppUtils.getText(surnameLayout),
            AppUtils.getText(nameLayout),
            AppUtils.getText(firstnameLayout),
            AppUtils.getText(addressLayout)
        )
    }

    /**
     * The two request codes choose the branch in onActivityResult and must stay distinct.
     */
    companion object {
        private const val RESULT_CHOOSE_MODEL = 0
        private const val REQUEST_ADDRESS = 1

        /**
         * Pairs a display mask with a regex: two digits, a space, two characters that are digits
         * or in the escaped character range, a space, then six digits or asterisks.
         */
        val seriesPattern: Pair<String, Regex> =
            "00 \u0425\u0425 000000" to Regex("^\\d{2} [\\d\u0410-\u042f]{2} [\\d*]{6}$")

        /**
         * The id may be null, and then it is stored as a null bundle value; transportId is always
         * present.
         */
        fun newInstance(transportId: Long, id: Long?): StsFragment {
            val fragment = StsFragment()
            fragment.arguments = bundleOf(
                "argument_id" to id,
                "argument_transport_id" to transportId,
            )
            return fragment
        }
    }

}
