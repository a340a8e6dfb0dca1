/*
 * Fetches a banner title and subtitle from BannerApi and stores them in preferences under two
 * fixed keys, completing without a value. loadBannerInfo chains the API result into saveBannerInfo
 * and passes the whole chain through AppUtils.applySchedulers.
 */
package ru.syredex.android.splash.usecases

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.reactivex.Completable

import unnamed.Preferences as PreferencesManager

import ru.syredex.android.common.mvp.UseCase
import ru.syredex.android.common.network.BannerApi
import unnamed.AppUtils

class GetBannerInfoUseCase(
    private val api: BannerApi,
    private val preferencesManager: PreferencesManager
) : UseCase() {

    @JsonClass(generateAdapter = true)
    data class BannerInfoResponse(
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String
    )

    override fun loadBannerInfo(): Completable {
        return AppUtils.applySchedulers(
            api.getBannerInfo()
                .flatMapCompletable { response ->
                    saveBannerInfo(response.title, response.subtitle)
                }
        )
    }

    private fun saveBannerInfo(title: String, subtitle: String): Completable {
        // The writes run only on subscription, and if the first put throws, the subtitle is not
        // written.
        return Completable.fromAction {
            preferencesManager.putString("preference_banner_title", title)
            preferencesManager.putString("preference_banner_subtitle", subtitle)
        }
    }
}
