/*
 * Display data: a title, optional balance status text, and that status's color and icon resource
 * ids.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class TaxesUnitedTopPartVO(
    val balanceStatus: String?,
    val title: String,
    @ColorRes val balanceStatusColorRes: Int,
    @DrawableRes val balanceStatusIconRes: Int,
)
