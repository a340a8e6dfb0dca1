package ru.syredex.android.taxes.ndflka.landing

/**
 * A deduction in the landing's list; the view marks the selected one.
 */
data class TaxCategoryItem(
    val category: TaxCategory,
    val isSelected: Boolean = false,
)
