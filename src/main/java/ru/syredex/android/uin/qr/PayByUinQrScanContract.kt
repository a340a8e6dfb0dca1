package ru.syredex.android.uin.qr

import unnamed.DynamicWidgetProvider
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

class PayByUinQrScanContract {

    /**
     * The value is nullable, so a config without this key still parses and leaves it null.
     */
    @s36(generateAdapter = true)
    data class QrScanScreenConfig(
        @p36(name = "disable_parsing_inn_from_barcode")
        val disableParsingInnFromBarcode: Boolean?
    ) : DynamicWidgetProvider
}
