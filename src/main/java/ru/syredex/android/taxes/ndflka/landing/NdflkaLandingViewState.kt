/*
 * Forwards each NdflkaLandingView call to CommandViewState as a command tagged with the method
 * name.
 */
package ru.syredex.android.taxes.ndflka.landing

import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import unnamed.CommandViewState

/**
 * The Moxy view state of NdflkaLandingView: every command keeps its latest call for replay.
 */
class NdflkaLandingViewState : CommandViewState<NdflkaLandingView>(), NdflkaLandingView {
    /**
     * Keeping only the latest call per tag means a returning view gets the last categories,
     * selection, limit and slider values once each, not every slider move.
     */
    private val latest = AddToEndSingleTagStrategy::class.java

    override fun showCategoryItems(items: List<Any>) = command("showCategoryItems", latest) { it.showCategoryItems(items) }

    override fun selectCategory(item: TaxCategoryItem) = command("selectCategory", latest) { it.selectCategory(item) }

    override fun showFeatureItems(items: List<Any>) = command("showFeatureItems", latest) { it.showFeatureItems(items) }

    override fun showLimit(limit: Long) = command("showLimit", latest) { it.showLimit(limit) }

    override fun showTaxAmount(amount: Long) = command("showTaxAmount", latest) { it.showTaxAmount(amount) }

    override fun showSliderValues(amount: Long, taxAmount: Long) =
        command("showSliderValues", latest) { it.showSliderValues(amount, taxAmount) }
}
