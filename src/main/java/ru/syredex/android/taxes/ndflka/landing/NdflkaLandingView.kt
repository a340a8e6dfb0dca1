package ru.syredex.android.taxes.ndflka.landing

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The deduction landing: the categories, the service's features, the category's limit and the
 * deduction estimate for the amount on the slider.
 */
interface NdflkaLandingView : MvpView {
    @AddToEndSingle
    fun showCategoryItems(items: List<Any>)

    @AddToEndSingle
    fun selectCategory(item: TaxCategoryItem)

    @AddToEndSingle
    fun showFeatureItems(items: List<Any>)

    /** The slider's maximum: the category's limit, in kopecks. */
    @AddToEndSingle
    fun showLimit(limit: Long)

    /** The slider's position, in kopecks. */
    @AddToEndSingle
    fun showTaxAmount(amount: Long)

    /** The amount spent and the deduction it gives back, in kopecks. */
    @AddToEndSingle
    fun showSliderValues(amount: Long, taxAmount: Long)
}
