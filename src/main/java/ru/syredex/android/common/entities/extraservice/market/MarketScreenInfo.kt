package ru.syredex.android.common.entities.extraservice.market

import ru.syredex.android.common.entities.extraservice.ExtraService
import unnamed.GridWidgetItem
import unnamed.Json
import unnamed.JsonClass

/**
 * Both fields are required; its adapter throws if either is null or absent.
 */
@JsonClass(generateAdapter = true)
data class MarketScreenInfo(
    @Json(name = "service")
    val service: ExtraService,
    @Json(name = "widgets")
    val widgets: List<GridWidgetItem>
)
