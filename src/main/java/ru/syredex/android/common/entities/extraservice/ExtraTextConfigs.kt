/*
 * Carries seven optional UI strings for extra-service screens and dialogs, read from snake_case
 * JSON keys; any key left out becomes null, and the object can travel as a Parcelable.
 */
package ru.syredex.android.common.entities.extraservice

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ExtraTextConfigs(
    @Json(name = "group_title") val groupTitle: String?,
    @Json(name = "remove_text") val removeText: String?,
    @Json(name = "info_dialog_add_button_text_for_added") val infoDialogAddButtonTextForAdded: String?,
    @Json(name = "decline_dialog_get_extra_button_text") val declineDialogGetExtraButtonText: String?,
    @Json(name = "decline_dialog_decline_extra_button_text") val declineDialogDeclineExtraButtonText: String?,
    @Json(name = "screen_title_single") val screenTitleSingle: String?,
    @Json(name = "screen_title_multi") val screenTitleMulti: String?
) : Parcelable
