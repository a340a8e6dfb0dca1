package unnamed

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/** A popup's blank space of the given height (SpacePopupItem). */
@Parcelize
data class ItemTypeThree(
    val height: Int
) : Parcelable
