package ru.syredex.android.taxes.ndflka.landing

import androidx.annotation.DimenRes

/**
 * Empty space between the items of a landing list, as high as the dimension.
 */
data class SpacerItem(@DimenRes val heightRes: Int)
