/*
 * A fragment screen for entering a vehicle registration plate, driven by an AddGrzPresenter
 * through the AddGrzView methods it overrides. It builds its layout binding by hand, checking each
 * required child view, then sends taps on the vehicle-type tabs, the switch, the submit button and
 * the promo card back to the presenter. The presenter in turn sets the keyboard mode, plate masks,
 * region section, banner text and optional item widgets by calling the view methods here. A second
 * presenter for promo data is linked to the main one in onCreate, and the arguments packed by
 * newInstance reach the main presenter when it is first created.
 */
package unnamed

import android.graphics.Color
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.widget.DrawableTextView
import ru.syredex.android.common.ui.widget.NewGrzEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter
import ru.syredex.android.registration.inner.car.grz.AddGrzPresenter

class AddGrzFragment : BaseMvpFragment2<AddGrzBinding>(), AddGrzView {

    /**
     * Created lazily by Moxy and given the fragment arguments; requireArguments throws if no
     * bundle was set, so instances are expected to come from newInstance.
     */
    val presenter: AddGrzPresenter by moxyPresenter {
        App.appComponent.carAddGrzPresenter().apply {
            setArguments(requireArguments())
        }
    }

    private val screenConfigPresenter: ScreenConfigPresenter by moxyPresenter {
        App.appComponent.screenConfigPresenter()
    }

    private val promoDataPresenter: PromoDataPresenter by moxyPresenter {
        App.appComponent.promoDataPresenter()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AddGrzBinding {
        val view = inflater.inflate(2131558503, container, false)
        // Id of the required child view that is looked up at the moment; reported if it is missing
        var missingId = 2131361989
        // Each lookup stores its id in missingId before searching, so a failed lookup leaves the
        // id of the first absent view for the exception below. return@run only leaves this block
        // and falls through to the throw, while the plain return inside it leaves inflateBinding
        // with the finished binding, which works because run is inline.
        run {
            val button = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatButton? ?: return@run
            missingId = 2131362218
            val plateInput = ViewBindings.findChildViewById<View>(view, missingId) as NewGrzEditText? ?: return@run
            missingId = 2131362328
            val regionGroup = ViewBindings.findChildViewById<View>(view, missingId) as Group? ?: return@run
            missingId = 2131362582
            val keyboard = ViewBindings.findChildViewById<View>(view, missingId) as CustomKeyboardView? ?: return@run
            missingId = 2131362609
            val itemsContainer = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = 2131362820
            // Some views are only checked for presence and not kept in the binding; a missing one
            // still aborts inflation.
            ViewBindings.findChildViewById<View>(view, missingId) as ProgressBar? ?: return@run
            missingId = 2131362985
            ViewBindings.findChildViewById<View>(view, missingId) as ScrollView? ?: return@run
            missingId = 2131362991
            val switchView = ViewBindings.findChildViewById<View>(view, missingId) as SwitchCompat? ?: return@run
            missingId = 2131363081
            val toolbar = ViewBindings.findChildViewById<View>(view, missingId) as Toolbar? ?: return@run
            missingId = 2131363124
            val firstMaskButton = ViewBindings.findChildViewById<View>(view, missingId) as DrawableTextView? ?: return@run
            missingId = 2131363196
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = 2131363217
            val secondMaskButton = ViewBindings.findChildViewById<View>(view, missingId) as DrawableTextView? ?: return@run
            missingId = 2131363227
            val infoText = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = 2131363340
            val thirdMaskButton = ViewBindings.findChildViewById<View>(view, missingId) as DrawableTextView? ?: return@run
            missingId = 2131363378
            val contentContainer = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = 2131363444
            val promoCardView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // The promo card is a nested layout, so its children are bound by its own binding
            // class.
            val promoCard = PromoCardBinding.bind(promoCardView)
            missingId = 2131363413
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return AddGrzBinding(
                view as ConstraintLayout, button, plateInput, regionGroup, keyboard, itemsContainer,
                switchView, toolbar, firstMaskButton, secondMaskButton, infoText, thirdMaskButton,
                contentContainer, promoCard
            )
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun setupViews() {
        setupListeners()
        bindClickListeners()
    }

    private fun setupListeners() {
        with(binding) {
            switchView.setOnCheckedChangeListener { _, isChecked ->
                presenter.onSwitchStateChange(isChecked)
            }

            button.setOnClickListener {
                // The whole plate, read as one string from the input, goes to the presenter on
                // each tap.
                val grzNumber = plateInput.fullNumber
                presenter.onButtonClick(grzNumber)
            }

            // Both the close button and the title of the promo card report the same presenter
            // event.
            promoCard.closeButton.setOnClickListener {
                presenter.onPromoClicked()
            }
            promoCard.title.setOnClickListener {
                presenter.onPromoClicked()
            }
        }
    }

    // Each tab switches the vehicle type; the plate typed so far is kept under the old type.
    private fun bindClickListeners() {
        with(binding) {
            firstMaskButton.setOnClickListener {
                presenter.setVehicleType(firstMaskButton.id, plateInput.fullNumber)
            }

            secondMaskButton.setOnClickListener {
                presenter.setVehicleType(secondMaskButton.id, plateInput.fullNumber)
            }

            thirdMaskButton.setOnClickListener {
                presenter.setVehicleType(thirdMaskButton.id, plateInput.fullNumber)
            }
        }
    }

    /**
     * Back handling is delegated to handleBack, which always returns true, so the press counts as
     * handled.
     */
    override fun onBackPressed(): Boolean = handleBack()

    fun handleBack(): Boolean {
        val presenter = presenter
        // In the registration flow the error handler's exit is called; in any other flow mode its
        // back is called instead.
        if (presenter.flowMode == OperationType.REGISTRATION) {
            presenter.errorHandler.exit()
        } else {
            presenter.errorHandler.back()
        }
        return true
    }

    override fun setKeyboardType(keyboardType: UserAgentMode) {
        with(binding) {
            // DEFAULT and SYSTEM_MIMICRY both show the custom keyboard with the same action
            // listener but load different key layouts into it.
            when (keyboardType) {
                UserAgentMode.DEFAULT -> {
                    keyboard.isVisible = true
                    keyboard.setOnKeyboardActionListener(
                        KeyboardActionListener(
                            activity, keyboard, R.xml.mordovian_keyboard
                        )
                    )
                    // The content's top margin is set to zero while left, right and bottom are
                    // kept; the params are assigned back so the view picks up the change.
                    val layoutParams = contentContainer.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.setMargins(
                        layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin
                    )
                    contentContainer.layoutParams = layoutParams
                    keyboard.keyboard = Keyboard(
                        context, R.xml.fsb_keyboard
                    )
                }

                UserAgentMode.SYSTEM_MIMICRY -> {
                    keyboard.isVisible = true
                    keyboard.setOnKeyboardActionListener(
                        KeyboardActionListener(
                            activity, keyboard, R.xml.mordovian_keyboard
                        )
                    )
                    // Only this mode sets nullDisable on the keyboard, and it leaves the content
                    // margins untouched.
                    keyboard.nullDisable = true
                    keyboard.keyboard = Keyboard(
                        context, R.xml.strict_keyboard
                    )
                }

                UserAgentMode.SYSTEM -> {
                    // The custom keyboard is hidden and the plate fields lose the focus and touch
                    // listeners that would otherwise be in place.
                    keyboard.isVisible = false
                    with(plateInput) {
                        // Leave input handling to the system keyboard
                        etNumber.onFocusChangeListener = null
                        etNumber.setOnTouchListener(null)
                        etRegion.onFocusChangeListener = null
                        etRegion.setOnTouchListener(null)
                    }
                    val layoutParams = contentContainer.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.setMargins(
                        layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin
                    )
                    contentContainer.layoutParams = layoutParams
                    // Focus is requested on the plate input 500 ms later, posted through the root
                    // view rather than done at once.
                    root.postDelayed({
                        plateInput.requestFocusDeferred()
                    }, 500L)
                }
            }
            // Set after every mode: each typed character goes to the presenter with whether the
            // region fields are showing and the plate as it now reads.
            plateInput.setCharListener { chars ->
                presenter.onCharAdded(
                    chars = chars,
                    isRegionViewVisible = regionGroup.isVisible,
                    plate = plateInput.fullNumber
                )
            }
        }
    }

    override fun showBanner(infoTextMap: Map<String, TextInfo>) {
        // Only the entry under the key registration is used; if the map lacks it, the null result
        // clears the text.
        val textInfo = infoTextMap["registration"]
        binding.infoText.setLinkedText(textInfo)
    }

    /**
     * Each link of the text opens its address; a null text clears the view.
     */
    private fun TextView.setLinkedText(textInfo: TextInfo?) {
        if (textInfo == null) {
            text = null
            return
        }
        // Each link covers its start to end range; for example, text Read terms with a link from 5
        // to 10 makes terms tappable. The link movement method set afterwards is what passes taps
        // on to the ClickableSpans.
        val spannable = SpannableString(textInfo.text)
        textInfo.links.forEach { link ->
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The tap opens the link through the router held by the presenter's error
                    // handler.
                    presenter.errorHandler.router.openLink(link.link)
                }
            }, link.startPosition, link.endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = spannable
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun clearNumber() {
        binding.plateInput.updateHintColor()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.infoText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setGrz(grz: String?) {
        binding.plateInput.setGrz(grz)
    }

    override fun setHintVisible(isVisible: Boolean) {
        binding.switchView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setTextColor(textColorRes: Int) {
        binding.switchView.setTextColor(AppUtils.colorOf(requireContext(), textColorRes))
    }

    /**
     * This is the only method here that makes the promo card visible; both region toggles hide it
     * again.
     */
    override fun showInfo(descriptionData: ErrorMessages.ErrorInfo) = with(
        binding.promoCard
    ) {
        root.visibility = View.VISIBLE
        icon.setImageResource(descriptionData.icon)
        title.text = descriptionData.title
        subtitle.text = descriptionData.description
    }

    override fun showItems(items: List<Any>) {
        with(
            binding.itemsContainer
        ) {
            // Old widgets are removed first, so repeated calls replace the list instead of adding
            // to it; an empty list hides the container and stops there.
            removeAllViews()
            if (items.isEmpty()) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            // Actions raised by the added widgets go to the promo data presenter together with the
            // item and bundle that raised them.
            OptionalModuleUtils.addModules(this, items) { item: Any, bundle: Bundle ->
                promoDataPresenter.handleWidgetAction(bundle, item)
            }
        }
    }

    override fun showNumberMasks(numberMasks: List<String>) = with(
        binding
    ) {
        // Marks the first tab as active and loads the masks; the first mask becomes the hint, so
        // an empty list makes the indexing throw.
        firstMaskButton.setBackgroundResource(R.drawable.tab_background)
        AppUtils.setBackgroundTintRes(firstMaskButton, R.color.green_light)
        plateInput.setNumberMasks(numberMasks)
        plateInput.setHint(numberMasks[0])
        // Unit makes the with block, and so this expression-bodied override, return Unit.
        Unit
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(activity)
    }

    override fun showMasksForButton(buttonId: Int, masks: List<String>) = with(
        binding
    ) {
        // All three tabs are cleared before one is marked, so exactly one looks active afterwards.
        firstMaskButton.setBackgroundColor(
            Color.TRANSPARENT
        )
        secondMaskButton.setBackgroundColor(
            Color.TRANSPARENT
        )
        thirdMaskButton.setBackgroundColor(
            Color.TRANSPARENT
        )
        // An id matching neither of the first two tabs falls to the else branch, so any other id
        // selects the third tab.
        val buttonActive: AppCompatTextView = when (buttonId) {
            firstMaskButton.id -> firstMaskButton
            secondMaskButton.id -> secondMaskButton
            else -> thirdMaskButton
        }
        buttonActive.setBackgroundResource(R.drawable.tab_background)
        AppUtils.setBackgroundTintRes(buttonActive, R.color.green_light)
        plateInput.setNumberMasks(masks)
        plateInput.setHint(masks[0])
        Unit
    }

    override fun refreshInput() {
        binding.plateInput.requestFocusDeferred()
    }

    override fun setToolbarTitle(toolbarTitle: String, isVisible: Boolean) {
        with(
            binding.toolbar
        ) {
            title = toolbarTitle
            visibility = if (isVisible) View.VISIBLE else View.GONE
            // Toolbar navigation calls presenter.onBackPress, a different path from handleBack;
            // the listener is set again on every call.
            setNavigationOnClickListener {
                presenter.onBackPress()
            }
        }
    }

    override fun hideRegionSection() {
        with(
            binding
        ) {
            // Hiding the region fields also hides the promo card, and showing them below keeps the
            // card hidden as well.
            regionGroup.visibility = View.GONE
            promoCard.root.visibility = View.GONE
        }
    }

    override fun showRegionSection() {
        with(
            binding
        ) {
            regionGroup.visibility = View.VISIBLE
            promoCard.root.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each presenter gets a reference to the other, as promo data receiver and promo banner
        // producer; this is done after super.onCreate so the Moxy presenters can be obtained.
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoBannersProducer = promoDataPresenter
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        // Each time the fragment is shown again, and on every resume below, focus is requested on
        // the plate input.
        if (!isHidden) {
            binding.plateInput.requestFocusDeferred()
        }
    }

    override fun onPause() {
        // The keyboard is hidden through the presenter's view state before the fragment pauses.
        presenter.viewState.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.plateInput.requestFocusDeferred()
    }

    companion object {

        private const val ARGUMENT_TYPE: String = "argument_type"

        private const val ARGUMENT_TRANSPORT_ID: String = "argument_transport_id"

        private const val ARGUMENT_VEHICLE_NUMBER: String = "argument_vehicle_number"

        private const val ARGUMENT_VEHICLE_REGION: String = "argument_vehicle_region"

        fun newInstance(
            type: OperationType,
            transportId: Long? = null,
            vehicleNumber: String? = null,
            vehicleRegion: String? = null
        ): AddGrzFragment {
            // The operation type is stored by its value; the optional transport id, number and
            // region are stored even when null, and the presenter reads them all when it is
            // created.
            return AddGrzFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_TYPE to type.value,
                    ARGUMENT_TRANSPORT_ID to transportId,
                    ARGUMENT_VEHICLE_NUMBER to vehicleNumber,
                    ARGUMENT_VEHICLE_REGION to vehicleRegion,
                )
            }
        }
    }

}
