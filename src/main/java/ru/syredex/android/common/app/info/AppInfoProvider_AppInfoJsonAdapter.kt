/*
 * Converts AppInfoProvider.AppInfo to and from a JSON object with five keys, using Moshi. fromJson
 * reads the keys in any order and matches each one by its index in a prebuilt option table, then
 * builds the object only after the whole JSON object is consumed. toJson always writes the five
 * keys in one fixed order. Both directions share one String adapter and one List<String> adapter,
 * both fetched from the Moshi instance passed to the constructor.
 */
package ru.syredex.android.common.app.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AppInfoProvider_AppInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppInfoProvider.AppInfo>() {
    /**
     * The position of each name here is the index selectName returns (appName 0 through
     * availableCommands 4), so reordering this list means renumbering the when branches in
     * fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appName", "version", "channel",
        "platform", "availableCommands")

    /**
     * This single adapter is reused for all four String properties, both when reading and when
     * writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "appName")

    /**
     * The element type is built at runtime as List<String>, because a plain List class would lose
     * the String element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "availableCommands")

    override fun toString(): String = "GeneratedJsonAdapter(AppInfoProvider.AppInfo)"

    /**
     * Each property starts as null so that a missing key can be told apart from a present one; a
     * key that appears twice keeps its last value. For example, {"appName":"a","version":"1"}
     * reads fine but then fails with missingProperty for channel.
     */
    override fun fromJson(reader: JsonReader): AppInfoProvider.AppInfo {
        reader.beginObject()
        var appName: String? = null
        var version: String? = null
        var channel: String? = null
        var platform: String? = null
        var availableCommands: List<String>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, so extra keys in the input are
            // tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with an explicit JSON null fails here with unexpectedNull,
                // before any later keys are read.
                0 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName",
                        "appName", reader)
                1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                2 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                        "channel", reader)
                3 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                4 -> availableCommands = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("availableCommands", "availableCommands", reader)
            }
        }
        // The object is closed before the checks below, so a missing property is reported only
        // after every key has been seen.
        reader.endObject()
        return AppInfoProvider.AppInfo(
            appName = appName ?: throw Util.missingProperty("appName", "appName", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            availableCommands = availableCommands ?: throw Util.missingProperty("availableCommands",
                    "availableCommands", reader)
        )
    }

    /**
     * Writes the keys as appName, version, channel, platform, availableCommands, whatever order
     * they were read in.
     */
    override fun toJson(writer: JsonWriter, value: AppInfoProvider.AppInfo?) {
        // A null value is rejected outright; a nullable field must use an adapter wrapped with
        // nullSafe, which writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        stringAdapter.toJson(writer, value.appName)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("availableCommands")
        listOfStringAdapter.toJson(writer, value.availableCommands)
        writer.endObject()
    }
}
