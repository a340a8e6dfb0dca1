package ru.syredex.android.main.popup.item

import android.os.Parcelable

import com.squareup.moshi.Json as p36

abstract class BasePopupItem(
        @p36(name = "id") var id: Int,
        @p36(name = "position") var position: Int
) {
    /**
     * The no-argument form starts both id and position at zero.
     */
    constructor() : this(0, 0)

    abstract fun toParcelable(): Parcelable
}
