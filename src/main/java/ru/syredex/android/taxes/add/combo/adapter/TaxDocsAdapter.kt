/*
 * Supplies a ViewPager2 with one child fragment per entry of pages. createFragment maps the page's
 * document type to a fragment class name and builds that class through the host's child fragment
 * factory. It then attaches args that carry the host's own arguments and the TAX_DOCS source.
 */
package ru.syredex.android.taxes.add.combo.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import unnamed.ArgsUtils
import unnamed.DocumentType
import unnamed.MarketArgs
import unnamed.PageItem
import unnamed.PaymentFileArgs

/**
 * The add-tax-documents tabs: one add screen per document type, the same screens the navigator
 * opens for them (found by class name), with the tax-docs source in their args.
 */
class TaxDocsAdapter(private val host: Fragment) : FragmentStateAdapter(host) {

    var pages: List<PageItem> = emptyList()
        set(value) {
            field = value
            // Any assignment, even of an equal list, makes the whole pager rebind.
            notifyDataSetChanged()
        }

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment {
        // The when is exhaustive over DocumentType, so a new type needs a class name here before
        // this compiles.
        val className = when (pages[position].type) {
            DocumentType.INN -> "unnamed.AddInnFragment"
            DocumentType.PASSPORT -> "unnamed.AddPassportFragment"
            DocumentType.SNILS -> "unnamed.AddSnilsFragment2"
            DocumentType.UIN -> "unnamed.PayByUinFragment"
        }
        // A class name that does not resolve fails only here, at runtime.
        val fragment = host.childFragmentManager.fragmentFactory.instantiate(host.requireContext().classLoader, className)
        val args = if (pages[position].type == DocumentType.UIN) {
            // UIN opens a payment screen, so it gets PaymentFileArgs; the other three types get
            // MarketArgs.
            PaymentFileArgs(additionalData = host.arguments, sourceFrom = MarketArgs.SourceType.TAX_DOCS)
        } else {
            MarketArgs(additionalData = host.arguments, sourceFrom = MarketArgs.SourceType.TAX_DOCS)
        }
        ArgsUtils.putArgs(fragment, args)
        return fragment
    }
}
