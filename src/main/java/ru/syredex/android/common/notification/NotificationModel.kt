/*
 * Reports push-notification lifecycle events to the backend and defines the parcelable types that
 * carry a push token and its provider. trackEvent starts the API call on the coroutine scope
 * exposed by App.appComponent.settings(), so it returns at once and the caller gets no result or
 * error. TokenData writes its token and then the provider's constant name, and its creator reads
 * them back in that same order.
 */
package ru.syredex.android.common.notification

import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.launch
import ru.syredex.android.common.app.App
import unnamed.BackendApi
import unnamed.EventTracker

class NotificationModel(
    private val api: BackendApi,
    private val analytics: EventTracker
) {


    /**
     * The API call receives the event's string value, not the enum constant.
     */
    fun trackEvent(eventId: Int, notificationId: String, event: TrackEventType) {
        App.appComponent.settings().scope.launch {
            api.trackPushNotification(eventId, notificationId, event.value)
        }
    }

    enum class PushProvider(val value: Int) : Parcelable {

        FIREBASE(2),
        HUAWEI(3);


        override fun describeContents() = 0


        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The constant name is written, not value, so renaming a constant breaks reading
            // parcels that hold the old name.
            dest.writeString(name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PushProvider> = object : Parcelable.Creator<PushProvider> {
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // the !! throws if the parcel held a null string.
                override fun createFromParcel(parcel: Parcel): PushProvider =
                        PushProvider.valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<PushProvider?> = arrayOfNulls(size)
            }
        }
    }


    data class TokenData(
            val token: String,
            val provider: PushProvider
    ) : Parcelable {


        override fun describeContents() = 0


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(token)
            // The provider's name follows the token in the same parcel, and createFromParcel below
            // relies on that order.
            provider.writeToParcel(parcel, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<TokenData> = object : Parcelable.Creator<TokenData> {
                override fun createFromParcel(parcel: Parcel): TokenData =
                        TokenData(
                                parcel.readString()!!,
                                PushProvider.CREATOR.createFromParcel(parcel)
                        )

                override fun newArray(size: Int): Array<TokenData?> = arrayOfNulls(size)
            }
        }
    }

    enum class TrackEventType(val value: String) {

        RECEIVE("receive"),
        SHOW("show"),
        OPEN("open"),
        DISMISS("dismiss"),
        FAIL("fail")
    }
}
