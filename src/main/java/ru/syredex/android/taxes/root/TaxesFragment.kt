/*
 * Hosts the taxes screen as a container fragment driven through TaxesView by a Moxy presenter
 * taken from the app component. showTaxesPager puts a TaxesPagerFragment into flContainer under a
 * fixed tag and passes it this fragment's arguments. refreshPager and reloadPager find that child
 * by the same tag and do nothing if it is absent. On recreation from saved state, the deeplink
 * document number is dropped before the view is built, so only the first creation sees it.
 */
package ru.syredex.android.taxes.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.main.MainNavigator
import ru.syredex.android.taxes.pager.TaxesPagerFragment

class TaxesFragment : BaseFragment(R.layout.layout_fragment_container), MainNavigator, TaxesView {

    companion object {

        /**
         * Starts with an empty bundle so that arguments is never null for the later removal or for
         * the pager.
         */
        fun create() = TaxesFragment().apply { arguments = bundleOf() }
    }

    private val presenterDelegate = MoxyKtxDelegate(
        getMvpDelegate(),
        "${TaxesPresenter::class.java.name}.presenter",
        PresenterProvider
    )

    private val presenter: TaxesPresenter by presenterDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) clearDeeplinkDocNumber()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun showTaxesPager() {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.flContainer,
                TaxesPagerFragment().apply { arguments = this@TaxesFragment.arguments },
                "tag_taxes_pager"
            )
            .commit()
    }

    override fun refreshPager() {
        (childFragmentManager.findFragmentByTag("tag_taxes_pager") as? TaxesPagerFragment)?.refreshCurrentTab()
    }

    fun reloadPager() {
        (childFragmentManager.findFragmentByTag("tag_taxes_pager") as? TaxesPagerFragment)?.showDefaultToolbar()
    }

    // Drops the deeplink document number when the view is recreated from saved state.
    private fun clearDeeplinkDocNumber() {
        arguments?.remove("extra_deeplink_doc_number")
    }

    /**
     * Used by MoxyKtxDelegate to build the presenter kept under the key made from TaxesPresenter's
     * class name.
     */
    private object PresenterProvider : () -> TaxesPresenter {
        override fun invoke(): TaxesPresenter = App.appComponent.taxesPresenter()
    }
}
