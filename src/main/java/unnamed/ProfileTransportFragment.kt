/*
 * Shows one vehicle of the profile: its plate and certificate inputs, three document cards, a
 * vehicle-type spinner or an empty-state hint, and a list of policy items. The presenter is
 * created from this fragment's arguments and drives the screen by calling the view methods here,
 * while user actions go back to it as presenter calls. createBinding looks up every required view
 * and throws when one is missing, then setupViews wires listeners onto that binding. onCreate
 * registers the result listeners and the link opener, whose callbacks make the presenter look up
 * the policies again. Moves to other screens replace a container in the activity's fragment
 * manager and add to the back stack.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.google.android.material.textfield.TextInputLayout
import java.util.Objects
import kotlin.reflect.KProperty
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.common.ui.widget.AddDocumentLayout
import ru.syredex.android.common.ui.widget.ProfileGrzEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.profile.entities.Dc
import ru.syredex.android.profile.entities.Pts
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.profile.transport.ProfileTransportPresenter
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

/**
 * Serves as the presenter's view and keeps its own params in its arguments. The params must be
 * set, through args or applyParams, before the presenter is first used, because the presenter
 * factory reads them.
 */
class ProfileTransportFragment : BaseMvpFragment2<ProfileTransportBinding>(), ProfileTransportView, ArgsHolder<TransportParams> {

    /**
     * Set in onCreate and null before that, so openUrl does nothing if it is called earlier.
     */
    private var navigator: ExternalLinkOpener? = null

    /**
     * The screen's params, kept in the arguments under "args_key". Reading them before they were
     * set fails.
     */
    override var args: TransportParams
        get() {
            // Throws IllegalStateException when no arguments were ever set.
            val arguments = requireArguments()
            // The class loader is set before reading so TransportParams can be unparceled.
            arguments.classLoader = TransportParams::class.java.classLoader
            // Throws IllegalStateException with this message when "args_key" is absent or holds a
            // value that is not TransportParams.
            return checkNotNull(BundleCompat.getParcelable(arguments, "args_key", TransportParams::class.java)) {
                "Required value was null."
            }
        }
        set(value) {
            // A fresh bundle replaces the whole arguments, so any other keys stored there are
            // lost.
            arguments = bundleOf("args_key" to value)
        }

    /** ProfileFragmentFactory's way of giving the params. */
    fun applyParams(params: TransportParams) {
        args = params
    }

    /**
     * moxyPresenter creates the presenter on first access and copies the args once at that moment,
     * so args set later do not reach a presenter that already exists.
     */
    val presenter: ProfileTransportPresenter by moxyPresenter {
        App.appComponent.profileTransportPresenter().apply { args = this@ProfileTransportFragment.args }
    }

    /**
     * Each pair ties an item class to the binder that draws it. A click on any item passes the
     * item to presenter.onItemClick, and the callback's second argument is ignored.
     */
    private val delegateAdapter = ItemBinderAdapter { item, _ -> presenter.onItemClick(item) }.apply {
        delegates.add(Pair(SpaceVO::class, SpaceItemBinder()))
        delegates.add(Pair(PolicyDocumentItem::class, PolicyDocumentItemBinder(this@ProfileTransportFragment)))
        delegates.add(Pair(PolicyDocumentVO::class, PolicyDocumentBinder(this@ProfileTransportFragment)))
        delegates.add(Pair(BuyPolicyVO::class, BuyPolicyItemBinder(this@ProfileTransportFragment)))
        delegates.add(
            Pair(
                PolicyCalculationsOffersVO::class,
                PolicyCalculationsItemBinder(this@ProfileTransportFragment)
            )
        )
        delegates.add(Pair(PolicyOfferVo::class, PolicyOfferItemBinder(this@ProfileTransportFragment)))
        delegates.add(Pair(OfferPaidVO::class, OfferPaidItemBinder(this@ProfileTransportFragment)))
        delegates.add(Pair(PolicyOfferUnpaidVO::class, PolicyOfferUnpaidBinder(this@ProfileTransportFragment)))
        delegates.add(Pair(PolicyStatusVo::class, PolicyStatusBinder(this@ProfileTransportFragment)))
        delegates.add(Pair(PolicyProlongationVO::class, PolicyProlongationBinder(this@ProfileTransportFragment)))
        delegates.add(Pair(PolicyReceivedVO::class, PolicyReceivedBinder(this@ProfileTransportFragment)))
        // A class without a registered pair has no binder in this adapter, so the presenter must
        // only submit the classes listed here.
        delegates.add(Pair(Divider::class, DividerItemBinder()))
    }

    /**
     * Inflates the layout without attaching it to the container, then checks every view the
     * binding needs. Some views are only checked for presence and type and are not kept. A missing
     * id throws NullPointerException naming the resource. A view of the wrong type throws
     * ClassCastException from the nullable cast, because that cast only lets null through.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileTransportBinding {
        val view = inflater.inflate(2131558587, container, false)

        // Reports a view that the inflated layout lacks
        fun missing(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val toolbar = ViewBindings.findChildViewById<View>(view, 2131361925) as Toolbar? ?: return missing(view, 2131361925)
        val button = ViewBindings.findChildViewById<View>(view, 2131361989) as AppCompatButton? ?: return missing(view, 2131361989)
        val header = ViewBindings.findChildViewById<View>(view, 2131362094) ?: return missing(view, 2131362094)
        // The header is cast so its children can be checked. It is not stored in the binding.
        header as ConstraintLayout
        if (ViewBindings.findChildViewById<View>(header, 2131362460) as ImageView? == null) return missing(header, 2131362460)
        if (ViewBindings.findChildViewById<View>(header, 2131363235) as TextView? == null) return missing(header, 2131363235)
        if (ViewBindings.findChildViewById<View>(header, 2131363270) as TextView? == null) return missing(header, 2131363270)
        if (ViewBindings.findChildViewById<View>(header, 2131363272) as TextView? == null) return missing(header, 2131363272)
        if (ViewBindings.findChildViewById<View>(header, 2131363335) as TextView? == null) return missing(header, 2131363335)
        if (ViewBindings.findChildViewById<View>(view, 2131362207) as AppCompatEditText? == null) return missing(view, 2131362207)
        if (ViewBindings.findChildViewById<View>(view, 2131362218) as ProfileGrzEditText? == null) return missing(view, 2131362218)

        // Each document card has the same shape: a FrameLayout holding an add-document layout, an
        // image, a content group and a title. The frame fills two of the binding's slots.
        val dcView = ViewBindings.findChildViewById<View>(view, 2131362272) ?: return missing(view, 2131362272)
        val dcAddLayout = ViewBindings.findChildViewById<View>(dcView, 2131361898) as AddDocumentLayout? ?: return missing(dcView, 2131361898)
        val dcFrame = dcView as FrameLayout
        if (ViewBindings.findChildViewById<View>(dcView, 2131362460) as ImageView? == null) return missing(dcView, 2131362460)
        val dcContent = ViewBindings.findChildViewById<View>(dcView, 2131362622) as ConstraintLayout? ?: return missing(dcView, 2131362622)
        val dcTitle = ViewBindings.findChildViewById<View>(dcView, 2131363154) as TextView? ?: return missing(dcView, 2131363154)
        val dcCard = DcCardBinding(dcFrame, dcAddLayout, dcFrame, dcContent, dcTitle)

        // Same card shape as the diagnostic-card block above, with one more TextView that is only
        // checked.
        val ptsView = ViewBindings.findChildViewById<View>(view, 2131362286) ?: return missing(view, 2131362286)
        val ptsAddLayout = ViewBindings.findChildViewById<View>(ptsView, 2131361900) as AddDocumentLayout? ?: return missing(ptsView, 2131361900)
        val ptsFrame = ptsView as FrameLayout
        if (ViewBindings.findChildViewById<View>(ptsView, 2131362460) as ImageView? == null) return missing(ptsView, 2131362460)
        val ptsContent = ViewBindings.findChildViewById<View>(ptsView, 2131362624) as ConstraintLayout? ?: return missing(ptsView, 2131362624)
        val ptsTitle = ViewBindings.findChildViewById<View>(ptsView, 2131363280) as TextView? ?: return missing(ptsView, 2131363280)
        if (ViewBindings.findChildViewById<View>(ptsView, 2131363281) as TextView? == null) return missing(ptsView, 2131363281)
        val ptsCard = PtsCardBinding(ptsFrame, ptsAddLayout, ptsFrame, ptsContent, ptsTitle)

        // Same card shape again, plus a progress view that setProgressVisible toggles.
        val stsView = ViewBindings.findChildViewById<View>(view, 2131362290) ?: return missing(view, 2131362290)
        val stsAddLayout = ViewBindings.findChildViewById<View>(stsView, 2131361902) as AddDocumentLayout? ?: return missing(stsView, 2131361902)
        val stsFrame = stsView as FrameLayout
        if (ViewBindings.findChildViewById<View>(stsView, 2131362460) as ImageView? == null) return missing(stsView, 2131362460)
        val stsContent = ViewBindings.findChildViewById<View>(stsView, 2131362625) as ConstraintLayout? ?: return missing(stsView, 2131362625)
        val stsTitle = ViewBindings.findChildViewById<View>(stsView, 2131363319) as TextView? ?: return missing(stsView, 2131363319)
        val stsProgress = ViewBindings.findChildViewById<View>(stsView, 2131363424) ?: return missing(stsView, 2131363424)
        val stsCard = StsCardBinding(stsFrame, stsAddLayout, stsFrame, stsContent, stsTitle, stsProgress)

        val keyboard = ViewBindings.findChildViewById<View>(view, 2131362582) as CustomKeyboardView? ?: return missing(view, 2131362582)
        if (ViewBindings.findChildViewById<View>(view, 2131362609) as LinearLayout? == null) return missing(view, 2131362609)

        // The empty-state LinearLayout serves both as the binding's root and as emptyGroup, which
        // showEmptyState and showSpinner toggle.
        val emptyView = ViewBindings.findChildViewById<View>(view, 2131362653) ?: return missing(view, 2131362653)
        val emptyGroup = emptyView as LinearLayout
        val emptyImage = ViewBindings.findChildViewById<View>(emptyView, 2131362569) as ImageView? ?: return missing(emptyView, 2131362569)
        val emptyText = ViewBindings.findChildViewById<View>(emptyView, 2131363344) as TextView? ?: return missing(emptyView, 2131363344)
        val emptyState = EmptyStateBinding(emptyGroup, emptyGroup, emptyImage, emptyText)

        val recycler = ViewBindings.findChildViewById<View>(view, 2131362894) as RecyclerView? ?: return missing(view, 2131362894)
        if (ViewBindings.findChildViewById<View>(view, R.id.scrollView) as NestedScrollView? == null) return missing(view, R.id.scrollView)
        val spinner = ViewBindings.findChildViewById<View>(view, 2131362959) as AppCompatSpinner? ?: return missing(view, 2131362959)
        val stsLayout = ViewBindings.findChildViewById<View>(view, 2131363042) as TextInputLayout? ?: return missing(view, 2131363042)
        val plateLayout = ViewBindings.findChildViewById<View>(view, 2131363055) as TextInputLayout? ?: return missing(view, 2131363055)
        if (ViewBindings.findChildViewById<View>(view, 2131363168) as TextView? == null) return missing(view, 2131363168)
        if (ViewBindings.findChildViewById<View>(view, 2131363238) as TextView? == null) return missing(view, 2131363238)
        // TitleContainerBinding.bind does its own lookups inside this view.
        val titleView = ViewBindings.findChildViewById<View>(view, 2131363390) ?: return missing(view, 2131363390)
        val titleContainer = TitleContainerBinding.bind(titleView)

        // The root must be a ConstraintLayout, otherwise this cast throws.
        return ProfileTransportBinding(
            view as ConstraintLayout, toolbar, button, dcCard, ptsCard, stsCard, keyboard,
            emptyState, recycler, spinner, stsLayout, plateLayout, titleContainer
        )
    }

    /**
     * Runs before any view exists, so the listeners and the opener are in place before the screen
     * can send a result or open a link.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavigator()
        setupFragmentResultHandlers()
    }

    /**
     * Runs against a binding already built by createBinding. Each listener here calls the
     * presenter or its viewState, never the data layer directly.
     */
    override fun setupViews(view: View) {
        
        val spinner = binding.spinner
        val sts = binding.stsInputLayout
        val plate = binding.plateInputLayout

        // The toolbar title is cleared, navigation goes through onBackPressed, and only the info
        // item is consumed. Any other item returns false and falls through.
        binding.customToolbar.run {
            title = null
            setNavigationOnClickListener { onBackPressed() }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.profile_toolbar_menu_info -> {
                        presenter.onInfoButtonClick()
                        true
                    }
                    else -> false
                }
            }
        }

        // The action listener gets the activity, this keyboard view and a resource id.
        binding.customKeyboard.run {
            setOnKeyboardActionListener(
                KeyboardActionListener(
                    activity,
                    this,
                    2132148236
                )
            )
        }

        // One focus callback is shared by the certificate and plate inputs: the in-screen keyboard
        // shows while one of them is focused.
        val listener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.customKeyboard.visibility = View.VISIBLE else binding.customKeyboard.hide()
        }

        // editText on a TextInputLayout can be null, so each step is skipped when there is none.
        sts.editText?.onFocusChangeListener = listener
        sts.editText?.let { AppUtils.disableKeyboard(it) }

        plate.editText?.onFocusChangeListener = listener
        plate.editText?.let { AppUtils.disableKeyboard(it) }
        (plate.editText as? ProfileGrzEditText)?.setListener {
            // The listener receives a collection of vehicle types, and its count picks the UI.
            // With exactly one type, the empty state shows that type's icon and text and the
            // spinner is set. With two, the spinner shows. With three, a text-only hint shows.
            // With zero or more than three, nothing changes. For example, a single MOTO type shows
            // its icon and selects position 0, the same as AUTO.
            when (it.count()) {
                1 -> {
                    // Throws ClassCastException if the single element is not a VehicleType.
                    val type = it.first() as LicensePlate.VehicleType
                    when (type) {
                        LicensePlate.VehicleType.AUTO -> {
                            Pair(2131230979, 2131953466)
                        }
                        LicensePlate.VehicleType.MOTO -> {
                            Pair(2131230995, 2131953473)
                        }
                        LicensePlate.VehicleType.TRAILER -> {
                            Pair(2131231007, 2131953474)
                        }
                    }.let { (icon, text) ->
                        presenter.viewState.showEmptyState(text, icon)
                        // These calls go through presenter.viewState, which dispatches to this
                        // fragment's own showEmptyState and setSpinnerSelection.
                        presenter.viewState.setSpinnerSelection(
                            when (type) {
                                LicensePlate.VehicleType.AUTO -> 0
                                LicensePlate.VehicleType.MOTO -> 0
                                LicensePlate.VehicleType.TRAILER -> 1
                            }
                        )
                    }
                }
                2 -> {
                    presenter.viewState.showSpinner()
                }
                3 -> {
                    // A null icon makes showEmptyState hide the image.
                    presenter.viewState.showEmptyState(2131953478, null)
                }
                else -> {
                }
            }
        }
        plate.editText?.run {
            // Assigning the array replaces every filter set before, such as one from the layout,
            // and leaves only AllCaps.
            filters = arrayOf<InputFilter>(InputFilter.AllCaps())
            onFocusChangeListener =
                FocusChangeListener(this@ProfileTransportFragment, binding, this)
            // The touch is consumed: focus is taken when missing, and the keyboard shows.
            setOnTouchListener { v, _ ->
                if (!v.isFocused) v.requestFocus()
                binding.customKeyboard.visibility = View.VISIBLE
                // Returning true consumes the touch, so the field's own touch handling does not
                // run.
                true
            }
        }

        // Throws NullPointerException if the view has no context.
        val context = Objects.requireNonNull(view.context)
        spinner.adapter = IconDropDownAdapter(context)
        // The spinner also calls onItemSelected after a programmatic setSelection that changes the
        // position. So setSpinnerSelection flows back here and on to setSelectedType.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 maps to AUTO and position 1 to TRAILER. With the mapping at 231, a
                // MOTO plate ends up setting AUTO here.
                presenter.viewState.setSelectedType(
                    when (position) {
                        0 -> LicensePlate.VehicleType.AUTO
                        1 -> LicensePlate.VehicleType.TRAILER
                        else -> {
                            // Any other position leaves the selected type unchanged.
                            return
                        }
                    }
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.buyPolicy.setOnClickListener { presenter.onBuyPolicyClick() }

        // The list uses a vertical linear layout and the delegate adapter built above.
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ProfileTransportFragment.context)
            adapter = delegateAdapter
        }
    }

    private fun setupFragmentResultHandlers() {
        // With this fragment as lifecycle owner, the listeners fire only while it is at least
        // started and are removed when it is destroyed. A new TransportResultHandler handles each
        // added-policy result.
        parentFragmentManager.setFragmentResultListener("add_policy_request_key", this) { key, bundle ->
            TransportResultHandler(this).invoke(key, bundle)
        }
        // A deleted policy is handled the same way as an added one: the policies are looked up
        // again.
        parentFragmentManager.setFragmentResultListener("deleted_policy_request_code", this) { _, _ ->
            presenter.refreshPolicies()
        }
    }

    private fun setupNavigator() {
        // Back from an external page (a policy bought there), the policies are looked up again.
        navigator = ExternalLinkOpener(this) { _: Any? -> presenter.refreshPolicies() }
    }

    /**
     * Always reports the back press as handled. The presenter decides what to do and is told
     * whether the in-screen keyboard is showing.
     */
    override fun onBackPressed(): Boolean {
        presenter.handleBack(binding.customKeyboard.visibility == View.VISIBLE)
        return true
    }

    /**
     * The vehicle text goes to the title and the certificate text to the subtitle, in reverse of
     * the parameter order. A hidden progress bar uses GONE, so it takes no space.
     */
    override fun bindTitles(stsText: String?, transportText: String?, visible: Boolean) {
        binding.titleContainer.run {
            progressBar.visibility = if (visible) View.VISIBLE else View.GONE
            title.text = transportText
            subtitle.text = stsText
        }
    }

    /**
     * When the vehicle has no certificate, the number passed is null.
     */
    override fun bindTransport(transport: Transport) {
        binding.run {
            AppUtils.setInputText(plateInputLayout, transport.plateText)
            AppUtils.setInputText(stsInputLayout, transport.sts?.number)
        }
    }

    /**
     * A null document shows the add layer and hides the content, and a click on the card adds one.
     * Otherwise the content shows the formatted number and a click edits it. The click listener is
     * replaced on each call, so it always matches the latest state.
     */
    override fun bindPts(pts: Pts?) {
        binding.ptsCard.run {
            if (pts == null) {
                clickLayer.visibility = View.VISIBLE
                content.visibility = View.GONE
                card.setOnClickListener { presenter.onAddPtsClick() }
            } else {
                content.visibility = View.VISIBLE
                clickLayer.visibility = View.GONE
                title.text = AppUtils.displayFormat(pts.number)
                card.setOnClickListener { presenter.onEditPtsClick() }
            }
        }
    }

    override fun bindSts(sts: Sts?) {
        binding.stsCard.run {
            if (sts == null) {
                clickLayer.visibility = View.VISIBLE
                content.visibility = View.GONE
                card.setOnClickListener { presenter.onAddStsClick() }
            } else {
                content.visibility = View.VISIBLE
                clickLayer.visibility = View.GONE
                title.text = AppUtils.displayFormat(sts.number)
                card.setOnClickListener { presenter.onEditStsClick() }
            }
        }
    }

    /**
     * Same pattern as bindPts, except the number is shown as given without displayFormat.
     */
    override fun bindDc(dc: Dc?) {
        binding.dcCard.run {
            if (dc == null) {
                clickLayer.visibility = View.VISIBLE
                content.visibility = View.GONE
                card.setOnClickListener { presenter.onAddDcClick() }
            } else {
                content.visibility = View.VISIBLE
                clickLayer.visibility = View.GONE
                title.text = dc.number
                card.setOnClickListener { presenter.onEditDcClick() }
            }
        }
    }

    /**
     * fragmentManager is null when the fragment is not attached, and then no dialog is shown.
     */
    override fun showLoadingDialog() {
        fragmentManager?.let { LoadingDialog.show(it) }
    }

    /**
     * The dialog is looked up by the "LoadingDialog" tag. dismissAllowingStateLoss lets it close
     * even after the state is saved.
     */
    override fun dismissLoadingDialog() {
        fragmentManager?.let {
            (it.findFragmentByTag("LoadingDialog") as LoadingDialog?)?.dismissAllowingStateLoss()
        }
    }

    /**
     * The empty state and the spinner never show together: this method hides the spinner, and
     * showSpinner hides the group. With a null iconId, the image is hidden and keeps its previous
     * resource.
     */
    override fun showEmptyState(resId: Int, iconId: Int?) {
        binding.run {
            spinner.visibility = View.GONE
            emptyState.run {
                emptyGroup.visibility = View.VISIBLE
                emptyStateImage.visibility = if (iconId != null) View.VISIBLE else View.GONE
                iconId?.let { emptyStateImage.setImageResource(it) }
                emptyStateText.setText(resId)
            }
        }
    }

    /**
     * Hiding uses GONE, so the button takes no space.
     */
    override fun setButtonVisible(visible: Boolean) {
        binding.buyPolicy.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun submitItems(list: List<Any>) {
        // The adapter works out the difference to the list it holds and animates it.
        delegateAdapter.submitList(list)
    }

    /**
     * DialogBuilder gets the transport section, no third value and an empty callback. build may
     * return null, and then nothing is shown.
     */
    override fun showTransportTypeDialog(policyTypeKibText: String) {
        DialogBuilder(
            Objects.requireNonNull(requireContext()),
            ProfileSection.TRANSPORT,
            null,
        ) {}.apply {
            // The info item's dialog names the car and tells what its screen keeps; ОК closes it,
            // there is nothing to cancel.
            setTitle(R.string.profile_transport_menu_info)
            // The given text fills the format argument of the message string.
            setMessage(getString(R.string.profile_transport_info_message, policyTypeKibText))
            // Passing null for the negative button leaves the dialog with only the positive one.
            setNegativeButton(null, null)
        }.build()?.show()
    }

    /**
     * Shown on the parent's manager with no tag.
     */
    override fun showInfoDialog(message: String) {
        OsagoCarDialog.newInstance(message).show(parentFragmentManager, null)
    }

    /**
     * On the child manager, the dialog is tied to this fragment's lifecycle.
     */
    override fun showMessageDialog(title: String, message: String) {
        MessageDialogFragment.newInstance(title, message).show(childFragmentManager, null)
    }

    /**
     * Only the progress view inside the certificate card changes.
     */
    override fun setProgressVisible(visible: Boolean) {
        binding.stsCard.progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The menu is cleared first, so repeated calls replace the items instead of adding to them.
     */
    override fun setToolbarMenu(menuRes: Int) {
        binding.customToolbar.run {
            menu.clear()
            inflateMenu(menuRes)
        }
    }

    /**
     * Does nothing when the fragment has no activity. The photos screen replaces the activity's
     * container, and back returns here through the back stack.
     */
    override fun showDocumentsScreen(stsDocUrl: String?, ptsDocUrl: String?, errorText: String?) {
        activity?.supportFragmentManager?.let { manager ->
            val transaction = manager.beginTransaction()
            // The four animations apply, in order, to enter, exit, pop enter and pop exit.
            transaction.setCustomAnimations(2130772016, 2130772017, 2130772015, 2130772018)
            transaction.replace(2131362269, OsagoPhotosFragment.newInstance(stsDocUrl, ptsDocUrl, errorText), null)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun showSpinner() {
        binding.run {
            spinner.visibility = View.VISIBLE
            emptyState.emptyGroup.visibility = View.GONE
        }
    }

    /**
     * Programmatic selection, which can trigger the spinner's onItemSelected.
     */
    override fun setSpinnerSelection(selection: Int) {
        binding.spinner.setSelection(selection)
    }

    /**
     * The plate field learns the new type only when it is a ProfileGrzEditText, and the text is
     * re-applied either way.
     */
    override fun setSelectedType(type: LicensePlate.VehicleType) {
        binding.plateInputLayout.run {
            (editText as? ProfileGrzEditText)?.setSelectedType(type)
            // Re-applies the current text so it is formatted for the new type
            editText?.run {
                text = text
            }
        }
    }

    /**
     * Shown on the child manager, with the url and the path passed to the captcha screen.
     */
    override fun showCaptchaDialog(url: UrlArgs, afterPath: String) {
        WebViewCaptchaFragment.createCaptchaFragment(url, afterPath).show(childFragmentManager, null)
    }

    /**
     * Does nothing when there is no activity. The editing screen reads the plate and id under
     * these two argument keys.
     */
    override fun openPolicyScreen(policyId: Long, plate: String) {
        activity?.supportFragmentManager?.let { manager ->
            val transaction = manager.beginTransaction()
            transaction.setCustomAnimations(2130772016, 2130772017, 2130772015, 2130772018)
            val fragment: Fragment = PolicyEditingFragment()
            fragment.arguments = bundleOf(
                Pair("argument_vehicle_plate", plate),
                Pair("argument_policy_id", policyId)
            )
            transaction.replace(2131362269, fragment, null)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun hideKeyboard() {
        binding.customKeyboard.hide()
    }

    /**
     * The same info item is handled here by opening the dialog directly, while a toolbar click
     * goes through presenter.onInfoButtonClick. With no transport or no display name, the dialog
     * gets an empty string.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.profile_toolbar_menu_info) {
            val presenter = presenter
            presenter.viewState.showTransportTypeDialog(presenter.transport?.getDisplayName() ?: "")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing while the navigator is null.
     */
    override fun openUrl(url: String) {
        navigator?.openLink(requireContext(), url)
    }

    /**
     * The intent is built from the bundle and launched with the current context, and nothing
     * happens when the fragment is detached.
     */
    override fun launchIntentFromBundle(data: Bundle) {
        context?.let { AppUtils.launchIntent(it, AppUtils.buildIntent(it, data)) }
    }

    companion object
}
