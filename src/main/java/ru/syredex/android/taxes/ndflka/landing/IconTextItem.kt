package ru.syredex.android.taxes.ndflka.landing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A line of the landing's feature list: an icon and its text.
 */
data class IconTextItem(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
)
