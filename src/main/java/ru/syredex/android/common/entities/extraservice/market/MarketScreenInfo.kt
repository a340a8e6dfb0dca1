/*
 * Pairs one extra service with the list of grid widgets shown for it; both values are required
 * when read from JSON.
 */
package ru.syredex.android.common.entities.extraservice.market

import ru.syredex.android.common.entities.extraservice.ExtraService
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketScreenInfo(
    @Json(name = "service")
    val service: ExtraService,
    @Json(name = "widgets")
    val widgets: List<GridWidgetItem>
)
