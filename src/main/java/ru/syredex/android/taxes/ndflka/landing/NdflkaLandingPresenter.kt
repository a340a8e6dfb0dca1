/*
 * Drives the tax-deduction landing screen. On first attach it sends the category and feature lists
 * to the view, preselects MORTGAGE and shows its limit, tax amount and starting slider values. The
 * limit and taxAmount fields hold the current category's values: choosing a category rewrites them
 * through updateLimits, and slider moves read taxAmount as the cap on the computed amount.
 * Analytics events are logged when the screen is shown, when a category is chosen and, once per
 * presenter, when the slider is touched.
 */
package ru.syredex.android.taxes.ndflka.landing

import android.content.res.Resources
import android.os.Bundle
import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider as CoroutineDispatcherProvider

class NdflkaLandingPresenter(
    private val resources: Resources,
    private val analyticsManager: AnalyticsManager,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseCoroutinePresenter<NdflkaLandingView>(coroutineDispatcherProvider) {

    /**
     * Set only in updateLimits, so they always hold the values of the most recently selected
     * category.
     */
    private var limit: Long = 0
    private var taxAmount: Long = 0

    /**
     * Guards logWarningOnce and is never reset, so the slider event is logged at most once per
     * presenter instance.
     */
    private var warningShown = false

    private fun showCategories() {
        viewState.showCategoryItems(
            listOf(
                TaxCategoryItem(TaxCategory.MORTGAGE),
                SpacerItem(R.dimen.spacing_normal),
                TaxCategoryItem(TaxCategory.INSURANCE),
                SpacerItem(R.dimen.spacing_normal),
                TaxCategoryItem(TaxCategory.REAL_ESTATE),
                SpacerItem(R.dimen.spacing_normal),
                TaxCategoryItem(TaxCategory.FITNESS),
                SpacerItem(R.dimen.spacing_normal),
                TaxCategoryItem(TaxCategory.EDUCATION),
                SpacerItem(R.dimen.spacing_normal),
                TaxCategoryItem(TaxCategory.MEDICAL),
                SpacerItem(R.dimen.spacing_normal),
                TaxCategoryItem(TaxCategory.INVESTMENTS),
                SpacerItem(R.dimen.spacing_normal),
                TaxCategoryItem(TaxCategory.NPF)
            )
        )
        // Preselects the first category in the list and loads its limits, so the slider has values
        // before the user taps anything.
        viewState.selectCategory(TaxCategoryItem(TaxCategory.MORTGAGE))
        updateLimits(TaxCategory.MORTGAGE)
    }

    private fun showFeatures() {
        viewState.showFeatureItems(
            listOf(
                IconTextItem(R.drawable.ic_facebook, R.string.ndflka_landing_feature_facebook),
                SpacerItem(R.dimen.spacing_small),
                IconTextItem(R.drawable.ic_youtube, R.string.ndflka_landing_feature_youtube),
                SpacerItem(R.dimen.spacing_small),
                IconTextItem(R.drawable.ic_instagram, R.string.ndflka_landing_feature_instagram),
                SpacerItem(R.dimen.spacing_small),
                IconTextItem(R.drawable.ic_twitter, R.string.ndflka_landing_feature_twitter),
                SpacerItem(R.dimen.spacing_small),
                IconTextItem(R.drawable.ic_in, R.string.ndflka_landing_feature_in),
                SpacerItem(R.dimen.spacing_small),
                IconTextItem(R.drawable.ic_telegram, R.string.ndflka_landing_feature_tg),
            )
        )
    }

    /**
     * Every category other than MORTGAGE, REAL_ESTATE and INVESTMENTS falls into the else
     * branches, so FITNESS and NPF, for example, both get limit 12_000_000 and taxAmount
     * 1_560_000.
     */
    private fun updateLimits(category: TaxCategory) {
        limit = when (category) {
            TaxCategory.MORTGAGE -> 300_000_000
            TaxCategory.REAL_ESTATE -> 200_000_000
            TaxCategory.INVESTMENTS -> 40_000_000
            else -> 12_000_000
        }
        taxAmount = when (category) {
            TaxCategory.MORTGAGE -> 39_000_000
            TaxCategory.REAL_ESTATE -> 26_000_000
            TaxCategory.INVESTMENTS -> 5_200_000
            else -> 1_560_000
        }
        // The slider starts at limit.percentOf(75) rather than the full limit. Unlike
        // onSliderChanged, this starting amount is not capped by taxAmount.
        val currentLimit = limit.percentOf(75)
        val calculatedTaxAmount = currentLimit.percentOf(13)
        viewState.showLimit(limit)
        viewState.showTaxAmount(taxAmount)
        viewState.showSliderValues(currentLimit, calculatedTaxAmount)
    }

    private fun logWarningOnce() {
        if (warningShown) return
        analyticsManager.logEvent(R.string.analytics_tap_slider_ndflka_landing)
        warningShown = true
    }

    fun onItemSelected(item: Any, args: Bundle) {
        // Spacer items and anything else that is not a TaxCategoryItem are ignored.
        val categoryItem = (item as? TaxCategoryItem) ?: return
        // Tapping the category that is already selected returns early, so the slider is not reset
        // and no duplicate analytics event is sent.
        if (categoryItem.isSelected) return
        viewState.selectCategory(categoryItem)
        updateLimits(categoryItem.category)
        analyticsManager.logEvent(
            R.string.analytics_select_category_ndflka_landing,
            mapOf(Pair(resources.getString(R.string.analytics_param_option_ndflka_landing), resources.getString(categoryItem.category.textRes)))
        )
    }

    fun onSliderChanged(progress: Int) {
        val currentLimit = progress.toLong()
        // The computed amount is capped at the current category's taxAmount. For MORTGAGE, any
        // result above 39_000_000 is shown as 39_000_000.
        val calculatedTaxAmount = currentLimit.percentOf(13).coerceAtMost(taxAmount)
        viewState.showSliderValues(currentLimit, calculatedTaxAmount)
        logWarningOnce()
    }

    /**
     * Moxy calls this once per presenter, so the lists and the show event are not sent again when
     * the view is recreated.
     */
    override fun onFirstViewAttach() {
        showCategories()
        showFeatures()
        analyticsManager.logEvent(R.string.analytics_show_ndflka_landing)
    }
}
