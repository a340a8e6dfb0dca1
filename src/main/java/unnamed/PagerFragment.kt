/*
 * Runs the taxes screen, a pager of document tabs driven by TaxesPagerPresenter through the
 * TaxesView callbacks. The arguments come from the fragment bundle through a delegate that throws
 * when they are missing. They are handed to the presenter on creation and again on retry.
 * setupViews wires the add buttons, the bottom dialog's result, pull-to-refresh, the pager and the
 * tab mediator, and onDestroyView takes the mediator and adapter down again. Loading, error and
 * content are shown by toggling layers over the pager, and the view-guarded callbacks do nothing
 * without a view.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.util.Objects

import kotlin.reflect.KProperty


import moxy.ktx.moxyPresenter

import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.app.App
import ru.syredex.android.main.popup.CustomBottomDialog
import ru.syredex.android.main.popup.v2.item.core.DocPopup
import ru.syredex.android.main.popup.v2.item.core.ScreenPopup
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils
import ru.syredex.android.profile.top.ProfilePresenter
import ru.syredex.android.profile.top.bottomadding.ProfileBottomAddingDialog
import ru.syredex.android.taxes.pager.TaxesPagerPresenter

class PagerFragment : BaseMvpFragment<FragmentTaxesBinding>(), TaxesView,
    ArgsHolder<TaxesArgs>,
    TaxesPagerHost {

    lateinit var taxesPagerAdapter: TaxesPagerAdapter
    private lateinit var pullToRefreshView: PullToRefreshView
    private var tabMediator: TabLayoutMediator? = null

    private val argsDelegate = object : FragmentArgsDelegate<TaxesArgs>(this) {

        // Reads the TaxesArgs parcel under "args_key". Missing arguments, a missing key or a
        // BadParcelableException all end in error(), which throws IllegalStateException.
        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): TaxesArgs {
            val arguments = fragment.arguments
            return (if (arguments != null) {
                try {
                    // The class loader is set before unparceling so that the TaxesArgs class can
                    // be resolved.
                    arguments.classLoader = TaxesArgs::class.java.classLoader
                    arguments.getParcelableCompat("args_key", TaxesArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            })
                ?: error("Required value was null.")
        }

    }

    // The presenter reads the tab's args from its first attach on (saveState), so they are handed on here.
    val presenter: TaxesPagerPresenter by moxyPresenter { App.appComponent.taxesPagerPresenter().also { it.args = args } }

    override var args: TaxesArgs by argsDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading args here makes missing or unreadable arguments fail when the fragment is
        // created.
        Objects.toString(args)
    }

    override fun onResume() {
        super.onResume()
        val repository = presenter.documentsRepository.store
        // The load is launched in the repository's own scope, not a view scope; outdated taxes only.
        repository.refreshCache(false)
        Objects.toString(args)
    }

    override fun setupViews(view: View) {
        with(binding) {
            toolbarTitle.setText(R.string.taxes_title)

            // The add buttons open the bottom adding dialog; its choice goes to the presenter.
            toolbarAction.setOnClickListener { showAddDocument() }
            toolbarIcon.setOnClickListener { showAddDocument() }

            // The listener is tied to this fragment's lifecycle, so results stop arriving once it
            // is destroyed.
            parentFragmentManager.setFragmentResultListener(
                "request_key_bottom_adding",
                this@PagerFragment
            ) { _, result ->
                // An unreadable parcel counts as no choice and does nothing.
                val type = try {
                    // Same class-loader step as the args delegate, here for the chosen
                    // DocumentType.
                    result.classLoader = ProfilePresenter.DocumentType::class.java.classLoader
                    result.getParcelableCompat("arg_bottom_adding_result", ProfilePresenter.DocumentType::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
                type?.let { presenter.onBottomAddingResult(it) }
            }

            errorLayout.btnRetry.setOnClickListener { retry() }
            pullToRefreshView = PullToRefreshView(view.context!!)
                .apply { setType(PullToRefreshView.RefreshType.TAXES) }
            refreshLayout.apply {
                setOnRefreshListener { refreshCurrentTab() }
                setRefreshHeader(pullToRefreshView)
            }
            refreshLayout.autoRefresh()
            taxesPagerAdapter = TaxesPagerAdapter(this@PagerFragment)
            with(viewPager) {
                adapter = taxesPagerAdapter
                // ViewPager2 keeps up to five pages on each side of the current one alive.
                offscreenPageLimit = 5
                registerOnPageChangeCallback(object : OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        presenter.onPageChanged(position)
                    }
                })
            }

            // Each tab's first icon comes from the adapter for its position; showItems may replace
            // it later by document type.
            tabMediator = TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.setIcon(
                        taxesPagerAdapter.getIconResource(position)
                    )
                }
            ).apply { attach() }
        }
    }

    /**
     * Copies the fragment's args into the presenter and reloads. If a document number was given,
     * it moves to that document's tab and then clears the number in the presenter's copy. For
     * example, with documents [A, B, C] and B's number, index is 1 and the pager goes to position
     * 2.
     */
    override fun retry() {
        val fragmentArgs = args
        with(presenter) {
            this.args = fragmentArgs
            reload()
            if (this.args.docNumber.isNotBlank()) {
                val index = documents.indexOfFirst { it.number == this.args.docNumber }
                // the first tab is not a document tab
                if (index >= 0 && documents.size > 1) {
                    this@PagerFragment.setCurrentItem(index + 1)
                }
                this.args = this.args.copy(docNumber = "")
            }
        }
    }

    override fun refreshCurrentTab() {
        // The pager position indexes adapter.documents directly. A page whose reference is gone,
        // or that is not a TaxesTabView, also takes the fallback below.
        val tabFragment = taxesPagerAdapter.documents.getOrNull(binding.viewPager.currentItem)
            ?.let { taxesPagerAdapter.fragments[it.number]?.get() }
        // Without a page for the current document (no document stored yet) the taxes are synced (with the profile's documents).
        (tabFragment as? TaxesTabView)?.refresh() ?: presenter.documentsRepository.store.refreshCache()
    }

    override fun onDestroyView() {
        // Detaching the mediator and dropping the adapter before super lets the pager release its
        // tabs and pages with the view.
        tabMediator?.detach()
        tabMediator = null

        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTaxesBinding {
        return FragmentTaxesBinding.inflate(inflater, container, false)
    }

    override fun showItems(items: List<PersonalDocument>) {
        // show tabs
        taxesPagerAdapter.documents = items
        // notifyDataSetChanged makes the mediator rebuild the tabs before they get their icons.
        taxesPagerAdapter.notifyDataSetChanged()
        with(binding.tabLayout) {
            for (i in 0..tabCount) {
                // getTabAt gives null past the last tab, and that position is skipped.
                val tab = getTabAt(i) ?: continue
                val icon = when (items[i]) {
                    is Inn -> R.drawable.ic_tax_inn
                    is Passport -> R.drawable.ic_tax_passport
                    is Snils -> R.drawable.ic_tax_snils
                    else -> null
                }
                // A document that is not an Inn, Passport or Snils keeps the icon set by the
                // mediator.
                if (icon != null) {
                    tab.setIcon(icon)
                }
                // Every tab gets a hidden badge; the screen popups show it on the tabs they concern.
                tab.orCreateBadge.isVisible = false
            }
        }
    }

    override fun setButtonVisible(visible: Boolean) {
        binding.tabLayout.isVisible = visible
    }

    override fun setRefreshing(value: Boolean) {
        // The toolbar's navigation icon is cleared on every call, and the refresh header is closed
        // only when refreshing stops.
        binding.toolbar.navigationIcon = null
        if (!value) binding.refreshLayout.finishRefresh()
    }

    override fun setFilterEnabled(enabled: Boolean) {
        // Turns the pull-to-refresh gesture on or off.
        binding.refreshLayout.setEnableRefresh(enabled)
    }

    override fun setCurrentItem(index: Int) {
        binding.viewPager.setCurrentItem(index)
    }

    /**
     * Loading and error are mutually exclusive here; hideLoading clears both layers.
     */
    override fun showLoading() {
        binding.loadingLayout.root.isVisible = true
        binding.errorLayout.root.isVisible = false
    }

    override fun hideLoading() {
        binding.errorLayout.root.isGone = true
        binding.loadingLayout.root.isGone = true
    }

    /** The pager under the layers: shown once neither loading nor error covers it. */
    override fun showContent() = hideLoading()

    /** Hides the error layer (the view state queues it as "hideError"). */
    override fun hideContent() {
        if (view != null) binding.errorLayout.root.isVisible = false
    }

    /** The presenter's 1-based document position is the pager position (the first tab is no document). */
    override fun showCount(count: Int) = setCurrentItem(count)

    override fun resetPage() {
        // Goes back to the first tab, which is not a document tab.
        if (view != null) binding.viewPager.currentItem = 0
    }

    override fun showAddDocument() {
        // The bottom adding dialog; its choice comes back under "request_key_bottom_adding".
        ProfileBottomAddingDialog.newInstance(R.string.event_taxes_menu_add_click)
            .show(parentFragmentManager, null)
    }

    override fun showPopup(popupData: CustomBottomDialog.Data) {
        // The popup data travels in the dialog's arguments under "data".
        val dialog = CustomBottomDialog().apply { arguments = bundleOf("data" to popupData) }

        dialog.show(parentFragmentManager, "")
    }

    /** The presenter's error payload (the base view's showError) goes to the error layer. */
    override fun showError(payload: Bundle) = bindSavedState(payload)

    /**
     * The error text is built from the bundle, and the error layer is shown. This is skipped when
     * there is no view.
     */
    override fun bindSavedState(bundle: Bundle) {
        if (view != null) with(binding.errorLayout) {
            textView.text = AppUtils.getErrorMessage(requireContext(), bundle)
            root.isVisible = true
        }
    }

    override fun showScreenPopup(popup: ScreenPopup?, list: List<DocPopup>) {
        popup?.run {
            val popUp = PopupArgumentsFactory.createPopup(content, eventOnShow, eventOnClose)

            popUp.show(parentFragmentManager, "")
        }
        // Runs even when popup is null, so the document list is applied to the tabs either way.
        if (view != null) TaxLoadAction(this, list).invoke(binding)
    }
}
