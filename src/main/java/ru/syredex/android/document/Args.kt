/*
 * Holds a document's optional URL, optional type and title; the no-argument constructor gives
 * nulls and an empty title.
 */
package ru.syredex.android.document

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Args(
    val url: String?,
    val type: DocumentPresenter.DocumentType?,
    val title: String
) : Parcelable {

    constructor() : this(null, null, "")
}
