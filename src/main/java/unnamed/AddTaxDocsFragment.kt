/*
 * Hosts the screen for adding tax documents: a tabbed pager driven by TabLayoutMediator, a
 * document list built from optional modules or shown as an empty view, and a toolbar whose texts
 * come from a key map. The presenter drives the screen through view callbacks such as setTabs,
 * showTaxDocs and showHeader. onCreate links the presenter with the promo presenter in both
 * directions. The selected tab position is kept in the saved state bundle and applied once, on the
 * next setTabs call.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter
import ru.syredex.android.main.MainFragment
import ru.syredex.android.taxes.add.combo.AddTaxDocsPresenter

class AddTaxDocsFragment : BaseMvpFragment2<AddTaxDocsBinding>(), MainView, LoadingAware,
    ArgsHolder {

    // Reads the arguments parcelable once and caches it
    private var args: AddTaxDocsArgs by object : FragmentArgsDelegate<AddTaxDocsArgs>(this) {
        private var cached: AddTaxDocsArgs? = null

        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): AddTaxDocsArgs {
            cached?.let { return it }
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    // The class loader is set before reading so that the AddTaxDocsArgs class can
                    // be resolved while unparceling.
                    arguments.classLoader = AddTaxDocsArgs::class.java.classLoader
                    getParcelableCompat(arguments, "args_key", AddTaxDocsArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // A BadParcelableException or missing arguments makes requireNotNull throw
            // IllegalArgumentException; only a non-null value is cached, so a failed read throws
            // again on the next access.
            return requireNotNull(parcelable).also { cached = it }
        }
    }

    private val presenter: AddTaxDocsPresenter by moxyPresenter(ScreenFactory2(this, 0))

    private val promoBannerPresenter: PromoDataPresenter by moxyPresenter(ServiceFactory3(0))

    private val screenConfigPresenter: ScreenConfigPresenter by moxyPresenter(PresenterProvider6(0))

    private lateinit var taxDocsAdapter: AddTaxDocsAdapter
    private lateinit var tlMediator: TabLayoutMediator
    private var selectedTabPos: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // pendingFlag is true only on a first creation, never after recreation from saved state.
        presenter.pendingFlag = savedInstanceState == null
        // A saved position of 0 becomes null, the same as a missing key, so the first tab is never
        // selected explicitly; for example, a saved 2 gives 2 and a saved 0 gives null.
        selectedTabPos =
            savedInstanceState?.getInt("ARGS_TAB_POS", 0).takeIf { it != 0 }

        // Promo data flows to the main presenter, which also holds the promo presenter so it can
        // call back into it.
        promoBannerPresenter.promoDataReceiver = presenter
        presenter.promoDataPresenter = promoBannerPresenter
    }

    override fun setupViews(view: View) {
        binding!!.toolbarBinding.toolbar.run {
            inflateMenu(R.menu.menu_close)
            setOnMenuItemClickListener(MenuClickListener(this@AddTaxDocsFragment))
        }

        childFragmentManager.setFragmentResultListener(
            "request_key_tax_docs",
            this,
            AddTaxDocsResultListener(this)
        )

        taxDocsAdapter = AddTaxDocsAdapter(this)
        // The adapter must be on the pager before the mediator is attached in setTabs, because
        // attaching without an adapter throws.
        binding!!.pager.adapter = taxDocsAdapter
        // The mediator is only created here; it is attached later, once setTabs supplies the tab
        // items.
        tlMediator = TabLayoutMediator(
            binding!!.tabLayout,
            binding!!.pager,
            TaxDocsTabConfigurator(this)
        )
        binding!!.tabLayout.addOnTabSelectedListener(TabStyleListener(this))
        binding!!.pager.registerOnPageChangeCallback(PageScrollListener(this))
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.close -> {
                // Closing logs an analytics event and then exits through the router; every other
                // item falls back to the default handling.
                presenter.analytics.logEvent(2131952472)
                presenter.navigation.router().exit()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun setBackButtonVisible(visible: Boolean) {
        binding!!.toolbarBinding.toolbar.run {
            if (visible) {
                setNavigationOnClickListener(ClickDispatcher7(this@AddTaxDocsFragment, 0))
            } else {
                // Hiding clears the icon, but showing only sets a click listener and does not
                // restore an icon.
                navigationIcon = null
            }
        }
    }

    override fun renderState() {
        val action = OnButtonClick(0, this)
        // Does nothing while the view binding is null.
        binding?.let { action.invoke(it) }
    }

    override fun onBackPressed(): Boolean {
        // Always consumes the back press and leaves the close decision to the presenter.
        presenter.onCloseClicked()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is written while no position is pending, and onCreate then reads that as null.
        selectedTabPos?.let { outState.putInt("ARGS_TAB_POS", it) }
        super.onSaveInstanceState(outState)
    }

    override fun getArgs(): Parcelable = args

    override fun setArgs(args: Parcelable) {
        this.args = args as AddTaxDocsArgs
    }

    override fun setTabs(tabs: List<PageItem>) {
        taxDocsAdapter.items = tabs

        // Guarded because attaching an already attached mediator throws.
        if (!tlMediator.isAttached) {
            tlMediator.attach()
        }
        val tabPos = selectedTabPos
        if (tabPos != null) {
            // Selection waits for the tab layout's layout pass; the null-safe call ignores a
            // position beyond the tab count.
            binding!!.tabLayout.doOnLayout {
                binding!!.tabLayout.getTabAt(tabPos)?.select()
            }
        }
        // Clearing makes the restore one-shot, so later setTabs calls do not jump back to the
        // saved tab.
        selectedTabPos = null
    }

    override fun selectDocumentType(type: DocumentType) {
        // The enum ordinal is used as the page index, so the page order must match DocumentType's
        // declaration order; posting delays the change until after work already queued on the
        // handler.
        handler.post { binding!!.pager.setCurrentItem(type.ordinal, true) }
    }

    override fun showTaxDocs(docs: List<Any>) {
        val emptyView = binding!!.emptyView
        val container = binding!!.taxDocsContainer

        if (docs.isEmpty()) {
            container.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
            // The container is made visible only after the modules have been added to it.
            OptionalModuleUtils.addModules(container, docs, PresenterBundleCallback(this))
            container.visibility = View.VISIBLE
        }
    }

    override fun scrollToTop() {
        binding!!.scrollView.smoothScrollTo(0, 0)
    }

    override fun showHeader(textMap: Map<String, TextInfo?>) {
        with(binding!!) {
            val titleKeys = DefaultSerializer.keys()
            // A missing title falls back to the default screen title, while a missing subtitle or
            // note leaves its view unchanged.
            toolbarBinding.toolbar.title =
                textMap[titleKeys.title]?.text ?: getString(R.string.screen_title_add_documents)
            textMap[titleKeys.subtitle]?.text?.let { titleView.text = it }
            textMap[titleKeys.note]?.text?.let { subtitleView.text = it }
        }
    }

    override fun showLoadingDialog() {
        LoadingDialogFragment2.show(childFragmentManager)
    }

    override fun dismissLoadingDialog() {
        (childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment2?)?.dismissAllowingStateLoss()
    }

    override fun showError(error: Bundle) {
        // No toast is shown while the fragment has no context.
        context?.let { showToastMessage(it, getErrorMessage(it, error)) }
    }

    override fun hideKeyboard() {
        if (context != null && view != null) {
            context!!.hideKeyboardFor(view!!)
        }
    }

    override fun finishHostActivity() {
        val fragment = parentFragment?.parentFragment
        // Acts only when the grandparent is MainFragment, and finishes the activity only if that
        // fragment did not handle back itself.
        if (fragment is MainFragment) {
            if (!fragment.onBackPressed()) {
                requireActivity().finish()
            }
        }
    }

    override fun postDelayedAction() {
        handler.postDelayed(Session(this), 1000)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddTaxDocsBinding =
        AddTaxDocsBinding.bind(
            inflater.inflate(
                R.layout.add_tax_docs_fragment,
                container,
                false
            )
        )

    companion object {

        private val TAB_TEXT_COLOR_RES = 2131099695
        private val TAB_INDICATOR_COLOR_RES = 2131099687
        private val DIVIDER_RES = 2131166577

    }

}
