/*
 * Each constant pairs a deduction kind with the string resource the landing shows for it.
 */
package ru.syredex.android.taxes.ndflka.landing

import androidx.annotation.StringRes
import ru.syredex.android.R

/**
 * The personal income tax deductions the landing offers to estimate.
 */
enum class TaxCategory(@StringRes val textRes: Int) {
    /**
     * Declaration order fixes each constant's ordinal and the order of values(); reordering
     * changes both.
     */
    MORTGAGE(R.string.ndflka_landing_category_mortgage),
    INSURANCE(R.string.ndflka_landing_category_insurance),
    REAL_ESTATE(R.string.ndflka_landing_category_real_estate),
    FITNESS(R.string.ndflka_landing_category_fitness),
    EDUCATION(R.string.ndflka_landing_category_education),
    MEDICAL(R.string.ndflka_landing_category_medical),
    INVESTMENTS(R.string.ndflka_landing_category_investments),
    NPF(R.string.ndflka_landing_category_npf),
}
