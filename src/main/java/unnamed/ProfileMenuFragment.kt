/*
 * Drives the profile menu screen through Moxy presenters. ProfileMenuPresenter calls back into the
 * ProfileMenuView methods here to fill in the items, amounts, subtitle, badge and section
 * visibility. The promo, screen-config, action-handler and support presenters are created
 * alongside it. In onCreate, the promo presenter and the main presenter are linked to each other,
 * and the support presenter is handed to the main one. Toolbar and button clicks are forwarded to
 * the presenters. The view binding is assembled by hand from resource ids and throws
 * NullPointerException if any required child is absent.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter
import ru.syredex.android.profile.top.ProfileMenuPresenter
import ru.syredex.android.support.SupportPresenter
import ru.syredex.android.webview.actionhandler.ActionHandlerPresenter
import coil.ImageLoaders

class ProfileMenuFragment : BaseMvpFragment<ProfileMenuPresenter, ProfileMenuBinding>(), ProfileMenuView, PromoBannerView {

    /**
     * Each presenter comes from a moxyPresenter delegate with its own factory and is created on
     * first access.
     */
    private val presenter: ProfileMenuPresenter by moxyPresenter(factory = ProfileMenuPresenterFactory(1))
    private val promoBannerPresenter: PromoDataPresenter by moxyPresenter(factory = PromoDataPresenterFactory(2))
    private val screenConfigPresenter: ScreenConfigPresenter by moxyPresenter(factory = ScreenConfigPresenterFactory())
    private val actionHandlerPresenter: ActionHandlerPresenter by moxyPresenter(factory = ActionHandlerPresenterFactory(3))
    private val supportPresenter: SupportPresenter by moxyPresenter(factory = ServiceResolver(1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is a two-way link: the promo presenter reports its data to the main presenter, and
        // the main presenter can reach it.
        promoBannerPresenter.promoDataReceiver = presenter
        presenter.promoDataPresenter = promoBannerPresenter

        presenter.supportPresenter = supportPresenter
    }

    override fun onBackPressed(): Boolean {
        // Returns true so the back press counts as handled here; the presenter's navigator does
        // the actual navigation.
        presenter.navigator.back()
        return true
    }

    override fun showItems(items: List<ProfileMenuItem>) {
        binding.itemsContainer.run {
            // Old rows are cleared first, so each call replaces the list instead of appending to
            // it.
            removeAllViews()
            items.forEach { item ->
                val view = layoutInflater.inflate(2131558733, binding.itemsContainer, false)
                val icon = view.requireChild<ImageView>(2131362460)
                // This lookup only checks that the child exists and throws if it is missing; the
                // view itself is not used.
                view.requireChild<ImageView>(2131362461)
                val badgeCount = view.requireChild<TextView>(2131363220)
                val title = view.requireChild<TextView>(2131363335)
                // The row layout's root must be a ConstraintLayout, or this cast throws.
                val root = view as ConstraintLayout
                val itemBinding = ProfileMenuItemBinding(root, icon, badgeCount, title)
                // Every row is inflated from the same layout, so each one gets a fresh id to keep
                // ids distinct inside the container.
                root.id = View.generateViewId()
                title.text = item.title
                val imageLoader = ImageLoaders.get(icon.context)
                val request = ImageLoadRequest.Builder(icon.context)
                request.data = item.imageUrl
                // The icon image is loaded asynchronously into the icon view from the item's URL.
                ImageLoadRequests.enqueueInto(request, icon, imageLoader)
                // The badge is shown only for items whose hidden flag is false.
                badgeCount.isVisible = !item.hidden
                root.setOnClickListener {
                    // The row's binding is passed along so the presenter can work with that row's
                    // views.
                    presenter.onMenuItemClick(item, itemBinding)
                }
                addView(root)
            }
        }
    }

    override fun setCheckVisible(isVisible: Boolean) {
        binding.checkIcon.isVisible = isVisible
    }

    override fun handleAction(action: String) {
        actionHandlerPresenter.onNewAction(action)
    }

    /**
     * Toolbar menu clicks return false for any id other than tickets, so other items are left
     * unhandled.
     */
    override fun initListeners() {
        binding.toolbar.run {
            setNavigationOnClickListener {
                presenter.onBackClick()
            }
            inflateMenu(R.menu.menu_profile)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_tickets -> presenter.onMenuTicketsClick()
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }
            // A custom action view swallows clicks, so the menu listener does not see them; the
            // tickets action view therefore gets its own listener. A menu item with no action view
            // is skipped.
            menu.findItem(R.id.action_tickets).actionView?.run {
                setOnClickListener {
                    presenter.onMenuTicketsClick()
                }
            }
        }
        binding.run {
            helpButton.setOnClickListener {
                supportPresenter.supportService()
            }
            shareButton.setOnClickListener {
                presenter.onShareClick(fragment = this@ProfileMenuFragment)
            }
            supportButton.setOnClickListener {
                presenter.onSupportButtonClick()
            }
            // Every rating change is forwarded, with the new rating as a float.
            ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                presenter.setRating(rating)
            }
            feedbackButton.setOnClickListener {
                presenter.onFeedbackClick()
            }
            checkIcon.setOnClickListener {
                presenter.onSupportClick()
            }
            ratingButton.setOnClickListener {
                presenter.onRateClick()
            }
        }
    }

    /**
     * Every id below must exist in the layout. Calls whose result is discarded only verify
     * presence, and the kept views go into the binding in constructor order.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileMenuBinding {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        val root = view as LinearLayout
        val feedbackButton = view.requireChild<LinearLayout>(2131362292)
        val checkIcon = view.requireChild<LinearLayout>(2131362293)
        val ratingButton = view.requireChild<LinearLayout>(2131362294)
        val supportButton = view.requireChild<LinearLayout>(2131362295)
        val helpButton = view.requireChild<LinearLayout>(2131362296)
        val shareButton = view.requireChild<LinearLayout>(2131362297)
        val header = view.requireChild<ImageView>(2131362434)
        view.requireChild<ImageView>(2131362503)
        val block = view.requireChild<LinearLayout>(2131362607)
        val actionButtons = view.requireChild<LinearLayout>(2131362609)
        val itemsContainer = view.requireChild<LinearLayout>(2131362657)
        val ratingBar = view.requireChild<AppCompatRatingBar>(2131362848)
        val blockFooter = view.requireChild<View>(2131362849)
        view.requireChild<ScrollView>(2131362988)
        val toolbar = view.requireChild<Toolbar>(2131363081)
        val subtitle = view.requireChild<TextView>(2131363192)
        view.requireChild<TextView>(2131363197)
        view.requireChild<TextView>(2131363224)
        val amountSecondary = view.requireChild<TextView>(2131363326)
        val amount = view.requireChild<TextView>(2131363327)
        view.requireChild<TextView>(2131363354)
        return ProfileMenuBinding(
            root, feedbackButton, checkIcon, ratingButton, supportButton, helpButton, shareButton,
            header, block, actionButtons, itemsContainer, ratingBar, blockFooter, toolbar,
            subtitle, amountSecondary, amount
        )
    }

    // Looks up a child view that the layout must contain, failing like a generated view binding
    private inline fun <reified T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<View>(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun setSubtitle(subtitle: String) {
        binding.subtitle.text = subtitle
    }

    override fun setBadgeVisible(isVisible: Boolean) {
        // The safe calls make this a no-op when the tickets item has no action view or the badge
        // is missing.
        binding.toolbar.menu.findItem(R.id.action_tickets).actionView?.findViewById<ImageView>(R.id.badge)?.isVisible = isVisible
    }

    override fun showAmounts(amounts: Map<String, TextInfo>) {
        binding.run {
            // A key absent from the map leaves that text unchanged. For example, a map holding
            // only the primary key updates amount and leaves amountSecondary showing its previous
            // text.
            val amountKey = ProfileMenu.keys.value
            amounts[amountKey.primaryKey]?.text?.let { amount.text = it }
            amounts[amountKey.secondaryKey]?.text?.let { amountSecondary.text = it }
        }
    }

    override fun setHeaderVisible(isVisible: Boolean) {
        binding.header.run {
            this.isVisible = isVisible
        }
    }

    override fun setBlockVisible(isVisible: Boolean) {
        binding.run {
            block.isVisible = isVisible
            // The block and its footer are always shown or hidden together.
            blockFooter.isVisible = isVisible
        }
    }

    override fun hideSection() {
        // The context is null when the fragment is detached; then the store is not opened, but the
        // block is still hidden.
        context?.openAppStore()
        setBlockVisible(false)
    }

    override fun setActionButtons(actionButtons: List<Any>) {
        binding.actionButtons.run {
            removeAllViews()
            // An empty list hides the container and returns before any module is added.
            if (actionButtons.isEmpty()) {
                isVisible = false
                return
            } else {
                isVisible = true
            }
            // The modules are added with a PromoBundleHandler bound to this fragment.
            addModules(actionButtons, PromoBundleHandler(this@ProfileMenuFragment))
        }
    }
}
