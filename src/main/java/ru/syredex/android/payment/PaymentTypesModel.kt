package ru.syredex.android.payment

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import unnamed.ApiClient
import unnamed.CoroutineScopeProvider
import unnamed.DispatcherProvider
import unnamed.ErrorMapper
import unnamed.PaymentMethod
import unnamed.Preferences as PreferencesStore
import unnamed.ResourceProvider
import unnamed.Result
import unnamed.mapLeft
import unnamed.mapRightSuspend

class PaymentTypesModel(
    private val api: ApiClient,
    private val prefs: PreferencesStore,
    private val moshi: Moshi,
    private val cache: ResourceProvider,
    private val dispatchers: DispatcherProvider,
    scope: CoroutineScopeProvider
) {

    /**
     * Both lists start as CARD only, so collectors get a usable value before the cache or the
     * network answers.
     */
    private val paymentTypesState =
        MutableStateFlow(PaymentTypes(listOf(PaymentMethod.CARD), listOf(PaymentMethod.CARD)))
    val paymentTypes = paymentTypesState.asStateFlow()

    init {
        // Runs once per instance on the app scope; the returned Result is not inspected here.
        scope.appScope.launch { checkCacheAndLoadPaymentTypesFromNetwork() }
    }

    /**
     * A cached value is used and no request is made; only a cache miss calls the network. A failed
     * request is mapped through ErrorMapper(2) and leaves the current state unchanged.
     */
    suspend fun checkCacheAndLoadPaymentTypesFromNetwork(): Result<Unit> =
        cache.store.get<PaymentTypes>("payment_types").let { cached ->
            if (cached != null) {
                paymentTypesState.value = cached
                Result.Success(Unit)
            } else {
                api.getPaymentTypes()
                    .mapLeft(ErrorMapper(2))
                    .mapRightSuspend {
                        // Persist off the main thread, then publish the new value.
                        coroutineScope {
                            // The preference write and the cache put both finish before the state
                            // is published.
                            withContext(dispatchers.io()) {
                                prefs.writeString(
                                    "payment_types",
                                    moshi.adapter(PaymentTypes::class.java).toJson(it)
                                )
                                cache.store.put("payment_types", it)
                            }
                            paymentTypesState.value = it
                        }
                    }
            }
        }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PaymentTypes(
        @Json(name = "availablePaymentTypes")
        val availablePaymentTypes: List<PaymentMethod> = emptyList(),

        @Json(name = "activePaymentTypes")
        val activePaymentTypes: List<PaymentMethod> = emptyList()
    ) : Parcelable
}
