/*
 * Debt kinds keyed by a string value, parcelable so they can travel in bundles.
 */
package ru.syredex.android.common.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DebtType(val value: String) : Parcelable {
    FINE("fine"),
    TAX("tax");

    companion object {
        /**
         * Unknown values fall back to FINE rather than null, so "penalty" yields FINE.
         */
        fun findByValue(value: String) = entries.find { it.value == value } ?: FINE
    }
}
