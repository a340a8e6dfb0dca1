/*
 * Describes an offer decoded from JSON by Moshi and turns it into a ContextOfferVO through
 * supply(). The nested Text and Button types hold a string with an optional color and size, and
 * supply() flattens them into plain fields, parsing each color string into an integer.
 */
package ru.syredex.android.common.entities

import android.graphics.Color
import unnamed.ContextOfferVO
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2

/**
 * Only id and documents have no defaults, so the adapter throws when either is missing; every
 * other property falls back to null.
 */
@JsonClass(generateAdapter = true)
data class ContextOffer(
  @Json(name = "id")
  val id: Long,
  @Json(name = "experiment_type")
  val experimentType: String? = null,
  @Json(name = "documents")
  val documents: List<Document>,
  @Json(name = "title")
  val title: Text? = null,
  @Json(name = "subtitle")
  val subtitle: Text? = null,
  @Json(name = "image")
  val image: String? = null,
  @Json(name = "backgroundImage")
  val backgroundImage: String? = null,
  @Json(name = "button")
  val button: Button? = null,
  @Json(name = "button2")
  val button2: Button? = null
) : ValueSupplier2<ContextOfferVO>, GridWidgetItem {

  /**
   * The color stays a raw string here and is parsed only in supply().
   */
  @JsonClass(generateAdapter = true)
  data class Text(
    @Json(name = "text")
    val text: String,
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "size")
    val size: Int? = null
  )

  /**
   * Unlike the other optional fields, event has no default, so code that builds a Button directly
   * must pass it even when it is null.
   */
  @JsonClass(generateAdapter = true)
  data class Button(
    @Json(name = "caption")
    val caption: Text,
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "link")
    val link: String? = null,
    @Json(name = "event")
    val event: String?
  )

  /**
   * Each color string is parsed separately inside its own try, so one malformed or unknown color
   * becomes null for that field and does not fail the whole mapping. emptyList is always
   * false here, and button2 is passed on as is.
   */
  override fun supply(): ContextOfferVO = ContextOfferVO(emptyList = false,
    id = id,
    title = title?.text,
    titleColor = try { title?.color?.let { Color.parseColor(it) } } catch (e: Exception) { null },
    subtitle = subtitle?.text,
    subtitleTextSize = subtitle?.size,
    messageColor = try { subtitle?.color?.let { Color.parseColor(it) } } catch (e: Exception) { null },
    image = image,
    backgroundImage = backgroundImage,
    buttonCaption = button?.caption?.text,
    buttonColor = try { button?.color?.let { Color.parseColor(it) } } catch (e: Exception) { null },
    buttonCaptionColor = try { button?.caption?.color?.let { Color.parseColor(it) } } catch (e: Exception) { null },
    link = button?.link,
    button2 = button2)
}
