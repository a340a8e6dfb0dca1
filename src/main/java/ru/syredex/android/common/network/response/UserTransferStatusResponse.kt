/*
 * Models a transfer status reply in which "code" becomes a TransferStatus and "desc" an optional
 * description. The nested adapter maps raw code strings to enum entries and turns a JSON null or
 * any unmatched string into ERROR. isActive counts every status except ERROR as active.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader

@JsonClass(generateAdapter = true)
data class UserTransferStatusResponse(
    @Json(name = "code")
    val status: TransferStatus,

    @Json(name = "desc")
    val description: String? = null
) {

    enum class TransferStatus(
        val value: String
    ) {
        ADDED(value = "added"),
        PROCESSING(value = "processing"),
        FINISHED(value = "finished"),
        ERROR(value = "error");

        companion object {

            fun isActive(status: TransferStatus): Boolean =
                status == ADDED || status == PROCESSING || status == FINISHED
        }
    }

    class UserTransferStatusAdapter {

        @FromJson
        fun fromJson(reader: JsonReader): TransferStatus {
            // The null token must be consumed so the reader moves past it, and this branch always
            // ends in ERROR.
            val value = if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                TransferStatus.ERROR
            } else {
                reader.nextString()
            }

            // Matching is exact and case-sensitive, so for example "Added" or "done" yields ERROR
            // rather than failing.
            return TransferStatus.entries.find { it.value == value } ?: TransferStatus.ERROR
        }
    }
}
