/*
 * Builds a Moshi polymorphic adapter factory for Popup that picks the concrete class from the JSON
 * "type" field: "byScreen" maps to ScreenPopup and "byDoc" to DocPopup.
 */
package ru.syredex.android.common.network.adapter

import android.os.Parcelable
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.parcelize.Parcelize
import unnamed.Popup
import ru.syredex.android.main.popup.v2.item.core.DocPopup
import ru.syredex.android.main.popup.v2.item.core.ScreenPopup

abstract class PopupAdapterFactory {

    companion object {

        /**
         * No default subtype is registered, so an unlisted label makes decoding throw.
         */
        fun createPopupRegistry(): PolymorphicJsonAdapterFactory<Popup> = PolymorphicJsonAdapterFactory.of(
            Popup::class.java,
            "type"
        )
            .withSubtype(
                ScreenPopup::class.java,
                Type.BY_SCREEN.value
            )
            .withSubtype(
                DocPopup::class.java,
                Type.BY_DOC.value
            )
    }

    /**
     * These labels exist only for the registration above, so a new popup kind needs both an entry
     * here and a withSubtype call.
     */
    @Parcelize
    private enum class Type(val value: String) : Parcelable {
        BY_SCREEN("byScreen"),
        BY_DOC("byDoc")
    }
}
