package unnamed

import ru.syredex.android.taxes.add.combo.AddTaxDocsPresenter

/**
 * Builds a new promo check result on every call, then sends it.
 */
internal suspend fun AddTaxDocsPresenter.trackScreenJob() =
    messenger.sendEvent(buildPromoCheckResult(), title = R.string.tax_docs_screen_title)
