/*
 * Holds the stories, colours, background and completion settings for a fullscreen stories screen,
 * parsed from JSON and passed between Android components as a Parcelable.
 */
package ru.syredex.android.common.network.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.syredex.android.common.entities.FullscreenStory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only fullscreenStories has a default; each other property is a nullable string without a
 * default, so every constructor call must pass it.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class FullscreenStoriesResponse(
    @Json(name = "fullscreenStories")
    val fullscreenStories: List<FullscreenStory> = emptyList(),
    @Json(name = "progressColor")
    val progressColor: String?,
    @Json(name = "progressSelectedColor")
    val progressSelectedColor: String?,
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "backgroundColor2")
    val backgroundColor2: String?,
    @Json(name = "backgroundImage")
    val backgroundImage: String?,
    @Json(name = "eventAllStoriesWasShown")
    val eventAllStoriesWereShown: String?,
    @Json(name = "onCompleteAction")
    val onCompleteAction: String?,
) : Parcelable
