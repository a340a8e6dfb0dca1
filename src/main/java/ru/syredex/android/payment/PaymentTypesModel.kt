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
import unnamed.BackendApi
import unnamed.CoroutineScopeProvider
import unnamed.DispatcherProvider
import unnamed.PaymentMethod
import unnamed.Preferences as PreferencesStore
import unnamed.ResourceProvider
import unnamed.Result
import unnamed.mapRight
import unnamed.mapRightSuspend

class PaymentTypesModel(
    private val api: BackendApi,
    val prefs: PreferencesStore,
    val jsonMapper: Moshi,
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

    // Types fetched in this process; the network is asked again only in a new process.
    private val memoryCache = HashMap<String, PaymentTypes>()

    init {
        // Runs once per instance on the app scope; the returned Result is not inspected here.
        scope.scope.launch {
            loadInitialData()
            checkCacheAndLoadPaymentTypesFromNetwork()
        }
    }

    /**
     * Publishes the types saved by the last load; nothing saved, an unreadable entry or a null
     * parse all give the card-only default, so the state never gets null.
     */
    private fun loadInitialData() {
        val saved = prefs.getString("payment_types", "").orEmpty()
        val types = if (saved.isEmpty()) null else try {
            jsonMapper.adapter(PaymentTypes::class.java).fromJson(saved)
        } catch (e: Exception) {
            null
        }
        paymentTypesState.value = types ?: PaymentTypes(listOf(PaymentMethod.CARD), listOf(PaymentMethod.CARD))
    }

    /**
     * A cached value is used and no request is made; only a cache miss calls the network. A failed
     * request leaves the current state unchanged.
     */
    suspend fun checkCacheAndLoadPaymentTypesFromNetwork(): Result<Exception, Unit> =
        memoryCache["payment_types"].let { cached ->
            if (cached != null) {
                paymentTypesState.value = cached
                Result.Success(Unit)
            } else {
                api.getPaymentTypes()
                    .mapRight { PaymentTypes(it.availablePaymentTypes, it.activePaymentTypes) }
                    .mapRightSuspend {
                        // Persist off the main thread, then publish the new value.
                        coroutineScope {
                            // The preference write and the cache put both finish before the state
                            // is published.
                            withContext(dispatchers.io()) {
                                prefs.writeString(
                                    "payment_types",
                                    jsonMapper.adapter(PaymentTypes::class.java).toJson(it)
                                )
                                memoryCache["payment_types"] = it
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
