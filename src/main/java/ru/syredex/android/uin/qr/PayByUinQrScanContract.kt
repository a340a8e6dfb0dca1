/*
 * Holds the scan screen's config, parsed from JSON, whose only field is the nullable
 * disable_parsing_inn_from_barcode flag.
 */
package ru.syredex.android.uin.qr

import unnamed.DynamicWidgetProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class PayByUinQrScanContract {

    @JsonClass(generateAdapter = true)
    data class QrScanScreenConfig(
        @Json(name = "disable_parsing_inn_from_barcode")
        val disableParsingInnFromBarcode: Boolean?
    ) : DynamicWidgetProvider
}
