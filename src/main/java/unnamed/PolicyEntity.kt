package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.syredex.android.common.entities.Policy

/**
 * A row of the `policies` table; status is Policy.Status's value, images are stored as one JSON
 * text. Fields are read directly by the database code, so they are plain fields.
 */
data class PolicyEntity(
    @JvmField val id: Long,
    @JvmField val transportId: Long,
    @JvmField val status: Int,
    @JvmField val series: String,
    @JvmField val number: String,
    @JvmField val beginDate: String,
    @JvmField val endDate: String,
    @JvmField val companyName: String,
    @JvmField val companyLogoUrl: String,
    @JvmField val images: List<Policy.Image>
) {

    /** The images column: the list as JSON text (Policy.Image needs no adapters of the app's). */
    class PolicyConverter {
        companion object {
            private val adapter: JsonAdapter<List<Policy.Image>> by lazy {
                Moshi.Builder().build()
                    .adapter(Types.newParameterizedType(List::class.java, Policy.Image::class.java))
            }

            /** Null or blank text gives no images. */
            @JvmStatic
            fun parseImages(json: String?): List<Policy.Image> =
                if (json.isNullOrBlank()) emptyList() else adapter.fromJson(json).orEmpty()

            @JvmStatic
            fun serializeImages(images: List<Policy.Image>): String = adapter.toJson(images)
        }
    }

    companion object {
        @JvmStatic
        fun parseImages(json: String?): List<Policy.Image> = PolicyConverter.parseImages(json)
    }
}
