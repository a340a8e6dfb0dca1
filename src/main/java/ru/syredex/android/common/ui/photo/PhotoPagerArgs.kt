/*
 * Parcelable arguments for the photo pager: the photo list, its document type, the starting index
 * into that list and the isFromPrepay flag.
 */
package ru.syredex.android.common.ui.photo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.ReceiptLink as TaxObjectPhoto

@Parcelize
data class PhotoPagerArgs(
    val photos: List<TaxObjectPhoto>,
    val type: PhotoPagerFragment.PhotoDocumentType,
    val position: Int,
    val isFromPrepay: Boolean
) : Parcelable
