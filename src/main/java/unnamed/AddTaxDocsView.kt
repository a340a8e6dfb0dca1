package unnamed

import android.os.Bundle
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The combined add-tax-documents screen: a tab per document (INN, passport, SNILS, UIN), the promo
 * banners above them, and its navigation.
 */
interface AddTaxDocsView : MvpBaseView {
    @OneExecution
    override fun showError(payload: Bundle)

    @AddToEndSingle
    fun backPressureOnMainFragment()

    @AddToEndSingle
    fun updatePagerHeight()

    @AddToEndSingle
    fun setBanners(pages: List<*>)

    @AddToEndSingle
    fun hideKeyboard()

    @OneExecution
    fun showContent()

    @OneExecution
    fun showTabsAnimation()

    @OneExecution
    override fun showLoading()

    @AddToEndSingle
    fun setPages(pages: List<PageItem>)

    @AddToEndSingle
    fun scrollToTop()

    @AddToEndSingle
    fun showBackArrow(backArrowVisible: Boolean)

    @OneExecution
    fun selectTab(tab: DocumentType)
}
