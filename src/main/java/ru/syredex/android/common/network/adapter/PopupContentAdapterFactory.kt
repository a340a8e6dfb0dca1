/*
 * Builds a Moshi polymorphic adapter factory for PopupContent keyed on its JSON "type" field. With
 * it, "simple" parses as SimplePopupContent and "fullscreenAddDl" as FullscreenAddDlPopupContent.
 */
package ru.syredex.android.common.network.adapter

import android.os.Parcelable
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.parcelize.Parcelize
import unnamed.PopupContent
import ru.syredex.android.main.popup.v2.item.content.FullscreenAddDlPopupContent
import ru.syredex.android.main.popup.v2.item.content.SimplePopupContent

abstract class PopupContentAdapterFactory {

    companion object {

        /**
         * No default subtype is set, so any other label or a missing type field makes decoding
         * throw.
         */
        fun createPopupContentRegistry(): PolymorphicJsonAdapterFactory<PopupContent> = PolymorphicJsonAdapterFactory.of(
            PopupContent::class.java,
            "type"
        )
            .withSubtype(
                SimplePopupContent::class.java,
                Type.SIMPLE.value
            )
            .withSubtype(
                FullscreenAddDlPopupContent::class.java,
                Type.FULLSCREEN_ADD_DL.value
            )
    }

    /**
     * Private labels used only by the registration above, so the JSON values and the registry stay
     * in one place.
     */
    @Parcelize
    private enum class Type(val value: String) : Parcelable {
        SIMPLE("simple"),
        FULLSCREEN_ADD_DL("fullscreenAddDl")
    }
}
