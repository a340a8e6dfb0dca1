/*
 * Hosts the tax-document adding screen: a toolbar with a help menu, a scrolling container and a
 * TabLayout kept in sync with a ViewPager2 that shows one page per document type. A Moxy
 * presenter, built once with arguments read from the fragment's bundle, drives it through the
 * AddTaxDocsView callbacks: setPages fills the adapter and attaches the tab mediator, and
 * selectTab, showTabsAnimation and updatePagerHeight act on those tabs. The pager's height is set
 * by hand from the measured view of the current page fragment. A result sent by a child fragment
 * under "request_key_tax_docs" is passed to the presenter's proceed().
 */
package ru.syredex.android.taxes.add.combo

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import moxy.ktx.MoxyKtxDelegate

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.animateScrollX
import unnamed.getErrorMessage
import unnamed.hideKeyboard
import unnamed.setImageTintRes
import unnamed.setTextColorRes
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.taxes.AboutTaxesDialog
import ru.syredex.android.taxes.add.combo.adapter.TaxDocsAdapter
import unnamed.AddTaxDocsArgs
import unnamed.AddTaxDocsView
import unnamed.PageItem as TaxDocPage
import unnamed.DocumentType as TaxDocType
import unnamed.showToastMessage

/**
 * Экран: Добавление налоговых документов
 */
class AddTaxDocsFragment
    : BaseFragment(R.layout.fragment_add_tax_docs), AddTaxDocsView {

    // The factory lambda runs only when Moxy creates the presenter under this class-name key, so
    // the argument parsing and wiring below happen once for that presenter.
    private val presenter: AddTaxDocsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        AddTaxDocsPresenter::class.java.name + ".presenter"
    ) {
        val presenter = App.appComponent.addTaxDocsPresenter()
        val arguments = arguments ?: Bundle()
        // Opened through the screens registry the link's args stand under "args_key"; from AddTaxDocsActivity, as flags
        presenter.args = BundleCompat.getParcelable(arguments, "args_key", AddTaxDocsArgs::class.java) ?: AddTaxDocsArgs(
            additionalData = arguments,
            isShowBackArrow = arguments.getBoolean("argument_is_show_arrow", false),
            addType = BundleCompat.getParcelable(arguments, "argument_add_type", TaxDocType::class.java),
        )
        // The tab of the given type (or the first) is selected when the screen first opens.
        presenter.pendingFlag = true
        // The promo presenter reports back to this presenter as its receiver.
        presenter.promoBannersProducer = App.appComponent.promoDataPresenter().also { it.promoDataReceiver = presenter }
        presenter
    }

    private lateinit var svContainer: ScrollView
    private lateinit var clContainer: ConstraintLayout
    private lateinit var ivImage: View
    private lateinit var tlTaxDocs: TabLayout
    private lateinit var vpTaxDocs: ViewPager2
    private lateinit var taxDocsAdapter: TaxDocsAdapter
    private lateinit var tlMediator: TabLayoutMediator

    override fun onInitView(view: View): Unit = with(view) {
        bindViews(this)
        findViewById<Toolbar>(R.id.app_toolbar).apply {
            setTitle(R.string.taxes_title)
            // Кнопка возврата показывается только при флаге в аргументах
            if (arguments?.getBoolean("argument_is_show_arrow", false) == true) {
                setNavigationOnClickListener { activity?.onBackPressed() }
            } else {
                // Иначе скрываем иконку навигации
                navigationIcon = null
            }
            inflateMenu(R.menu.menu_taxes)
            // Menu clicks go through onOptionsItemSelected, so the help item opens the about
            // dialog.
            setOnMenuItemClickListener(::onOptionsItemSelected)
        }
        // Подписываемся на результаты дочерних фрагментов
        setupResultListener()

        setupViewPager()
    }

    override fun showLoading() = LoadingDialog.show(childFragmentManager)

    override fun hideLoading() = LoadingDialog.dismiss(childFragmentManager)

    override fun showError(payload: Bundle) {
        context?.apply { showToastMessage(payload.getErrorMessage(this)) }
    }

    override fun hideKeyboard() {
        val context = context ?: return
        val view = view ?: return
        context.hideKeyboard(view)
    }

    override fun backPressureOnMainFragment() {
        // Checked first because requireContext throws when the fragment is detached.
        if (context == null) return
        startActivity(MainActivity.createIntent(requireContext()))
    }

    /**
     * Подписка на результат дочерних фрагментов
     */
    private fun setupResultListener() {
        childFragmentManager.setFragmentResultListener("request_key_tax_docs", this, ::onTaxDocsResult)
    }

    /**
     * Передача результата в презентер: a document was added, the screen moves on
     */
    private fun onTaxDocsResult(requestKey: String, bundle: Bundle) {
        presenter.proceed()
    }

    /**
     * Настройка ViewPager
     */
    private fun setupViewPager() {
        // Three pages kept on each side of the current one.
        vpTaxDocs.offscreenPageLimit = 3
        taxDocsAdapter = TaxDocsAdapter(this)
        vpTaxDocs.adapter = taxDocsAdapter
        // Настраиваем синхронизацию ViewPager с TabLayout
        setupTabLayout()
        // Корректируем высоту пейджера
        vpTaxDocs.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Обновляем высоту
                if (position == 0) updatePagerHeight()
            }
        })
    }

    /**
     * Настройка TabLayout
     */
    private fun setupTabLayout() {
        tlMediator = TabLayoutMediator(
            tlTaxDocs, vpTaxDocs, ::bindTab
        )

        tlTaxDocs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.tint(R.color.base_white)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.tint(R.color.base_gray)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.tint(R.color.base_white)
                updatePagerHeight()
            }

            // Expects the tab's custom view to be the LinearLayout root of tab_tax_docs holding
            // tvText and ivImage, as bindTab inflates it; any other root makes the cast throw.
            private fun TabLayout.Tab.tint(@ColorRes color: Int) {
                (customView as LinearLayout).apply {
                    findViewById<TextView>(R.id.tvText).setTextColorRes(color)
                    findViewById<ImageView>(R.id.ivImage).setImageTintRes(color)
                }
            }

        })
    }

    // region TabLayout
    private fun bindTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.tab_tax_docs)
        // Reads the adapter's pages by position, which is why setPages assigns the pages before
        // attaching the mediator.
        val taxDoc = taxDocsAdapter.pages[position]
        (tab.customView as LinearLayout).apply {
            findViewById<TextView>(R.id.tvText).text = getString(taxDoc.type.getTitleRes())
            findViewById<ImageView>(R.id.ivImage).setImageResource(taxDoc.type.getIconRes())
        }
    }

    override fun showTabsAnimation() {
        // After one second, scrolls the tab strip right by its whole scroll range and then back,
        // hinting at hidden tabs. With a range of 300 px: wait 1000 ms, scroll +300 px over 1000
        // ms, then the lambda handed to animateScrollX waits 500 ms and scrolls −300 px over 1000
        // ms. A strip that fits on screen has range 0 and does nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            // Определяем макимальный scroll экрана и если он > 0, то происходит скролинг вправо и обратно
            tlTaxDocs.maxScrollAmount
                    .takeIf { it > 0 }
                    ?.also { maxScroll ->
                        tlTaxDocs.also { from ->
                            // Скролим вправо
                            from.animateScrollX(maxScroll, 1000L) {
                                // Скролим обратно
                                Handler(Looper.getMainLooper()).postDelayed(
                                    { tlTaxDocs.animateScrollX(-maxScroll, 1000L) },
                                    500L
                                )
                            }
                        }
                    }
        }, 1000L)
    }

    override fun selectTab(type: TaxDocType) {
        // A type absent from the pages yields −1, which is coerced to the first tab: with pages
        // [INN, PASSPORT], asking for UIN selects index 0.
        val index = taxDocsAdapter.pages.indexOfFirst { type == it.type }.coerceAtLeast(0)
        // The pager is put on the tab's page at once: the tab's smooth scroll, asked before the
        // pager's first layout, stops on the first page.
        vpTaxDocs.setCurrentItem(index, false)
        tlTaxDocs.selectTab(tlTaxDocs.getTabAt(index))
    }

    override fun updatePagerHeight() {
        findPageFragment()?.view?.apply {
            // Spec 0 is MeasureSpec.UNSPECIFIED, so the page reports its full wanted height
            // instead of the pager's current size.
            measure(0, 0)
            // Posted so the new layout params are applied on a later pass rather than during the
            // current layout.
            vpTaxDocs.post { applyPagerHeight(this) }
        }
    }

    private fun applyPagerHeight(pageView: View) {
        val params = vpTaxDocs.layoutParams
        // Height is the page's measured height plus a fixed bottom extra; e.g. 640 px measured
        // plus a 48 px dimen gives 688 px.
        params.height = pageView.measuredHeight + pageView.resources.getDimensionPixelSize(
            R.dimen.tax_docs_pager_extra_bottom_padding
        )
        vpTaxDocs.layoutParams = params
    }

    // Looks up the current page's fragment by the tag "f" followed by the current position, such
    // as "f2"; null if that page has not been created yet.
    private fun findPageFragment(): Fragment? = childFragmentManager.findFragmentByTag("f${vpTaxDocs.currentItem}")
    // endregion TabLayout

    override fun setPages(pages: List<TaxDocPage>) {
        taxDocsAdapter.pages = pages
        // The mediator is attached on the first call only; later calls just replace the adapter's
        // pages.
        if (!tlMediator.isAttached) tlMediator.attach()
    }

    fun showAboutDialog() {
        AboutTaxesDialog().show(childFragmentManager, null)
    }

    // This screen's layout has no banner strip: the promo banners are not shown here.
    override fun setBanners(pages: List<*>) = Unit

    // Showing content only means closing the loading dialog.
    override fun showContent() = hideLoading()

    override fun showBackArrow(backArrowVisible: Boolean) {
        view?.findViewById<Toolbar>(R.id.app_toolbar)?.apply {
            if (backArrowVisible) {
                setNavigationOnClickListener { activity?.onBackPressed() }
            } else {
                navigationIcon = null
            }
        }
    }

    override fun scrollToTop() {
        // Scrolls the outer ScrollView, not the pager, back to its top.
        svContainer.smoothScrollTo(0, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_help -> {
                showAboutDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // region Helpers
    private fun bindViews(view: View) {
        view.apply {
            svContainer = findViewById(R.id.svContainer)
            clContainer = findViewById(R.id.clContainer)
            ivImage = findViewById(R.id.ivImage)
            tlTaxDocs = findViewById(R.id.tlTaxDocs)
            vpTaxDocs = findViewById(R.id.vpTaxDocs)
        }
    }

    // Each of the four types maps to its own tab icon; the when covers them all with no else
    // branch.
    private fun TaxDocType.getIconRes(): Int = when (this) {
        TaxDocType.INN -> R.drawable.ic_tax_inn_doc
        TaxDocType.PASSPORT -> R.drawable.ic_tax_passport_doc
        TaxDocType.SNILS -> R.drawable.ic_tax_snils
        TaxDocType.UIN -> R.drawable.ic_tax_bar_code
    }

    // Tab titles, mapped type by type in the same way as the icons.
    private fun TaxDocType.getTitleRes(): Int = when (this) {
        TaxDocType.INN -> R.string.add_inn_by_inn
        TaxDocType.PASSPORT -> R.string.add_inn_by_passport
        TaxDocType.SNILS -> R.string.add_inn_by_snils
        TaxDocType.UIN -> R.string.add_inn_by_uin
    }
    // endregion Helpers

    companion object {

        /**
         * Создание фрагмента с передачей типа документа
         */
        fun newInstance(taxDoc: TaxDocType? = null): AddTaxDocsFragment {
            // Only "argument_add_type" is set here, possibly to null, so the presenter factory
            // builds its args from flags with the back arrow off.
            return AddTaxDocsFragment().apply {
                arguments = bundleOf("argument_add_type" to taxDoc)
            }
        }
    }
}
