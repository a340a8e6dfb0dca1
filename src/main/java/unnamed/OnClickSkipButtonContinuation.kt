/*
 * On skip, logs an analytics event, requests a review, then shows the next screen.
 */
package unnamed

import ru.syredex.android.taxes.add.v1.AddTaxDocsV1Presenter

suspend fun AddTaxDocsV1Presenter.onClickSkipButton() {
    analytics.trackTaxesEvent(R.string.analytics_taxes_add_taxdocs_v1_click_next)

    settings.requestReview()
    router.showNextScreen()
}
