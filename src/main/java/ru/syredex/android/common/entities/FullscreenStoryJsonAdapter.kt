/*
 * Maps FullscreenStory to and from a JSON object with ten optional keys. fromJson accepts the keys
 * in any order and sends each value to a delegate adapter chosen by type. Unknown keys are
 * skipped, and any key that is missing leaves its field null, so no key is required and no
 * missing-property error is raised. toJson writes all ten keys in the fixed order of the options
 * table. Delegates are shared by type: one WidgetText adapter serves storyName, title and text,
 * and one String adapter serves the four string keys.
 */
package ru.syredex.android.common.entities

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FullscreenStoryJsonAdapter(
	moshi: Moshi
) : JsonAdapter<FullscreenStory>(){

	/**
	 * Each position here is an index matched in the when of fromJson, so reordering the keys means
	 * renumbering those branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("storyName",
			"title",
			"text",
			"imageCenter",
			"button",
			"closeColor",
			"hideClose",
			"eventScreenShown",
			"timeoutInSeconds",
			"layoutOption")

	private val storyNameAdapter: JsonAdapter<WidgetText?> =
			moshi.adapter(WidgetText::class.java, emptySet(), "storyName")

	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "imageCenter")

	private val buttonAdapter: JsonAdapter<WidgetButton?> =
			moshi.adapter(WidgetButton::class.java, emptySet(), "button")

	/**
	 * Boolean and Int use their boxed types here, so these properties can hold null.
	 */
	private val hideCloseIconAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHideCloseIcon")

	private val timeoutAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "timeout")

	override fun fromJson(reader: JsonReader): FullscreenStory {
		var storyName: WidgetText? = null
		var title: WidgetText? = null
		var text: WidgetText? = null
		var imageCenter: String? = null
		var button: WidgetButton? = null
		var closeColor: String? = null
		var hideCloseIcon: Boolean? = null
		var eventScreenShown: String? = null
		var timeout: Int? = null
		var layoutOption: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// If a key appears twice, the later value overwrites the earlier one.
			when (reader.selectName(this.options)) {
				0 -> storyName = this.storyNameAdapter.fromJson(reader)
				1 -> title = this.storyNameAdapter.fromJson(reader)
				2 -> text = this.storyNameAdapter.fromJson(reader)
				3 -> imageCenter = this.stringAdapter.fromJson(reader)
				4 -> button = this.buttonAdapter.fromJson(reader)
				5 -> closeColor = this.stringAdapter.fromJson(reader)
				6 -> hideCloseIcon = this.hideCloseIconAdapter.fromJson(reader)
				7 -> eventScreenShown = this.stringAdapter.fromJson(reader)
				8 -> timeout = this.timeoutAdapter.fromJson(reader)
				9 -> layoutOption = this.stringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Any key that never appeared keeps its initial null.
		return FullscreenStory(
				storyName = storyName,
				title = title,
				text = text,
				imageCenter = imageCenter,
				button = button,
				closeColor = closeColor,
				isHideCloseIcon = hideCloseIcon,
				eventScreenShown = eventScreenShown,
				timeout = timeout,
				layoutOption = layoutOption
		)
	}

	/**
	 * A null story throws instead of being written as JSON null; wrap the adapter with nullSafe to
	 * allow nulls.
	 */
	override fun toJson(writer: JsonWriter, value: FullscreenStory?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("storyName")
		this.storyNameAdapter.toJson(writer, value.storyName)
		writer.name("title")
		this.storyNameAdapter.toJson(writer, value.title)
		writer.name("text")
		this.storyNameAdapter.toJson(writer, value.text)
		writer.name("imageCenter")
		this.stringAdapter.toJson(writer, value.imageCenter)
		writer.name("button")
		this.buttonAdapter.toJson(writer, value.button)
		writer.name("closeColor")
		this.stringAdapter.toJson(writer, value.closeColor)
		// isHideCloseIcon is written under hideClose, and timeout later under timeoutInSeconds,
		// the same keys fromJson reads.
		writer.name("hideClose")
		this.hideCloseIconAdapter.toJson(writer, value.isHideCloseIcon)
		writer.name("eventScreenShown")
		this.stringAdapter.toJson(writer, value.eventScreenShown)
		writer.name("timeoutInSeconds")
		this.timeoutAdapter.toJson(writer, value.timeout)
		writer.name("layoutOption")
		this.stringAdapter.toJson(writer, value.layoutOption)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(FullscreenStory)"
}
