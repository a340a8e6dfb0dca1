/*
 * Sends the presenter's promo check result with the tax docs screen title.
 */
package unnamed

import ru.syredex.android.R
import ru.syredex.android.taxes.add.combo.AddTaxDocsPresenter

internal suspend fun AddTaxDocsPresenter.trackScreenJob() =
    eventTracker.sendEvent(buildPromoCheckResult(), R.string.tax_docs_screen_title)
