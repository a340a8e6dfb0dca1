/*
 * Common base for popup items. It holds a mutable id and position, both 0 from the no-argument
 * constructor, and asks each subclass for a Parcelable form.
 */
package ru.syredex.android.main.popup.item

import android.os.Parcelable

import com.squareup.moshi.Json

abstract class BasePopupItem(
        @Json(name = "id") var id: Int,
        @Json(name = "position") var position: Int
) {
    constructor() : this(0, 0)

    abstract fun toParcelable(): Parcelable
}
