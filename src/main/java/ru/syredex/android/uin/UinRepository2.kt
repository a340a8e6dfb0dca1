/*
 * Looks up a UIN on the backend, saves the returned fine, order or tax and any profile data to the
 * local database, and builds a ProfileResult describing what the screen should show. findByUin is
 * the main entry point. It routes the UIN by prefix to the fine or the tax lookup. Each lookup
 * saves its entities, then merges the profile by applying the first transport, driver licence or
 * INN not yet stored. It may then add an INN parsed from barcode codes, and it folds the outcome
 * into a success or an ErrorWithUinInfoData failure. Most steps mutate the ProfileResult they
 * receive and return that same object.
 */
package ru.syredex.android.uin

import kotlinx.coroutines.withContext
import ru.syredex.android.common.app.App
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.entities.Order
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.profile.entities.Profile
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.uin.entity.FineUinInfoResponse
import ru.syredex.android.uin.entity.TaxUinInfoResponse

import unnamed.ApiException
import unnamed.BackendApi
import unnamed.BlockedReason
import unnamed.DispatcherProvider
import unnamed.EntityJson
import unnamed.GrowthBookScreenConfigExtractor
import unnamed.ScreenId
import ru.syredex.android.uin.qr.PayByUinQrScanContract
import unnamed.ErrorReporter
import unnamed.FineSyncModel
import unnamed.PaymentType
import unnamed.Preferences as PreferencesStore
import unnamed.ProfileDocumentEntity
import unnamed.ProfileDocumentRepository
import unnamed.ProfileEntity
import unnamed.ProfileResult
import unnamed.Result
import unnamed.ResultCallback3
import unnamed.TaxSyncModel
import unnamed.UinInfo
import unnamed.UinInfoNumber
import unnamed.WidgetSyncModel
import unnamed.flatMapSuspend
import unnamed.leftMapSuspend
import unnamed.mapRightSuspend
import unnamed.mapSuspend

class UinRepository2(
    app: App,
    private val api: BackendApi,
    val database: Database,
    val taxSync: TaxSyncModel,
    val fineSync: FineSyncModel,
    private val resourceProvider: WidgetSyncModel,
    private val dispatchers: DispatcherProvider,
    private val innResolver: ProfileDocumentRepository,
    private val uinLookupService: UinParsingSource,
    private val crashReporter: ErrorReporter,
    private val scope: PreferencesStore,
    private val sessionTracker: ResultCallback3,
) {

    /**
     * The extractor is built on first access, which happens only in findByUin. Kotlin's default
     * lazy is synchronized, so concurrent first calls share one instance.
     */
    private val lazyConfig = lazy {
        // The QR scan screen's remote config (key app.screen.scan_qr_code).
        GrowthBookScreenConfigExtractor(
            ScreenId.SCREEN_ID_SCAN_QR, dispatchers, database.getTaxesUnitedDao(), EntityJson.moshi,
            PayByUinQrScanContract.QrScanScreenConfig::class.java, crashReporter, null
        )
    }

    /**
     * The profile is merged only when saving the order or fine succeeded. A failure, such as
     * BlockedReason, passes through unchanged.
     */
    suspend fun loadFineResult(profileResult: ProfileResult, response: FineUinInfoResponse): Result<Exception, ProfileResult> {
        return fetchOrderOrFine(profileResult, response).mapSuspend {
            mergeProfile(profileResult, response.profile)
        }
    }

    /**
     * Ensures a profile row exists, stores the profile documents and the licence, and points
     * uinInfoNumber at the licence number with transportId 0. It then rewrites the organizations.
     * It returns the same ProfileResult it was given.
     */
    suspend fun applyDriverNumber(profileResult: ProfileResult, profile: Profile, license: Dl): ProfileResult {

        // Runs first, so a row for this profile id exists before the profile's documents and data
        // are written.
        storeTimestamp(profile.id)

        // Обновляем документы профиля в БД
        database.getStsDao().processBatch(*profile.profileDocuments.map { ProfileDocumentEntity(it.id, it.profileId) }.toTypedArray())

        // Сохраняем данные ВУ в БД.
        database.getDlDao().fetchItemsById(license.toEntity())

        // Формируем данные для обновления UI текущей страницы.
        profileResult.uinInfoNumber = UinInfoNumber(
            transportId = 0,
            hasVehiclePlate = false,
            number = license.number,
            newNumberType = "DRIVER_NUMBER",
            extraInnNumber = null,
        )

        saveOrganizations(profile)

        return profileResult
    }

    /**
     * Works like applyDriverNumber, except that it stores the INN payload and does not rewrite
     * organizations.
     */
    suspend fun applyInnNumber(profileResult: ProfileResult, profile: Profile, inn: Inn): ProfileResult {

        storeTimestamp(profile.id)

        // Обновляем документы профиля в БД
        database.getStsDao().processBatch(*profile.profileDocuments.map { ProfileDocumentEntity(it.id, it.profileId) }.toTypedArray())

        // Сохраняем данные ИНН в БД.
        database.getLogsDao().filterOutExcluded(arrayOf(inn.toPayload()))

        // Формируем данные для обновления UI текущей страницы.
        profileResult.uinInfoNumber = UinInfoNumber(
            transportId = 0,
            hasVehiclePlate = false,
            number = inn.number,
            newNumberType = "INN_NUMBER",
            extraInnNumber = null,
        )

        return profileResult
    }

    /**
     * Unlike the licence and INN paths, this one does not store profile documents. It saves the
     * transport and, when present, its STS.
     */
    suspend fun applyStsNumber(profileResult: ProfileResult, profile: Profile, transport: Transport): ProfileResult {

        storeTimestamp(profile.id)

        // Сохраняем данные ТС и СТС в БД.
        database.getOrganizationDao().loadBatch(transport.toEntity())
        transport.sts?.let { database.getSnilsDao().mergeAndSave(it.toSnapshot()) }
        // Формируем данные для обновления UI текущей страницы.
        profileResult.uinInfoNumber = UinInfoNumber(
            transportId = transport.id,
            hasVehiclePlate = transport.plateText.isNotEmpty(),
            number = transport.sts?.number.orEmpty(),
            newNumberType = "STS_NUMBER",
            extraInnNumber = null,
        )

        saveOrganizations(profile)

        return profileResult
    }

    /**
     * Always returns Success. When the response has no tax, applyTaxInfo saves nothing, and the
     * profile is still merged.
     */
    suspend fun loadTaxResult(profileResult: ProfileResult, response: TaxUinInfoResponse, flag: Boolean): Result<Exception, ProfileResult> {
        applyTaxInfo(response, profileResult, flag)

        return Result.Success(mergeProfile(profileResult, response.profile))
    }

    /**
     * An order takes precedence. When one is present, the top-level fine is ignored and the
     * order's result is returned.
     */
    private suspend fun fetchOrderOrFine(profileResult: ProfileResult, response: FineUinInfoResponse): Result<Exception, ProfileResult> {
        response.order?.let { order ->
            loadOrderInfo(profileResult, order)?.let { return it }
        }

        return when (val fine = response.fine) {
            // A response with neither an order nor a fine becomes a BlockedReason failure.
            null -> Result.Failure(BlockedReason())
            else -> saveFineEntity(profileResult, fine, isOrderFine = false)
        }
    }

    private suspend fun saveFineEntity(profileResult: ProfileResult, fine: Fine, isOrderFine: Boolean): Result<Exception, ProfileResult> {
        // The flag is set before toEntity, so the stored entity records whether the fine belongs
        // to an order.
        fine.isOrderFine = isOrderFine
        this.database.getFineDao().insertArray(fine.toEntity())

        // A fine nested in an order leaves isUnpaid and fineId alone, so the order's unpaid status
        // set in loadOrderInfo is kept.
        if (!isOrderFine) {
            profileResult.isUnpaid = fine.isUnpaid()
            profileResult.fineId = fine.id
        }

        return Result.Success(profileResult)
    }

    private suspend fun loadOrderInfo(profileResult: ProfileResult, order: Order): Result<Exception, ProfileResult>? {
        // cachedFineId is filled in before conversion, so the saved order DTO carries the linked
        // fine's id.
        order.cachedFineId = order.fine?.id
        this.database.getPassportDao().saveOrders(order.toOrderDto())
        profileResult.orderId = order.id
        profileResult.isUnpaid = order.isUnpaid()

        // If the order has a fine, its save result is returned. Otherwise the result is Success
        // with orderId and isUnpaid already set.
        return order.fine?.let { saveFineEntity(profileResult, it, isOrderFine = true) } ?: Result.Success(profileResult)
    }

    suspend fun requestUin(uin: String): Result<Exception, Unit> {
        // The response payload is discarded, and success is mapped to Unit.
        return api.reportUinFailure(uin).mapRightSuspend { }
    }

    /**
     * Returns the ids of locally stored transports, driver licences and INNs, in that order.
     * mergeProfile uses them to find the profile items not yet saved.
     */
    private suspend fun collectIdentifiers(): Triple<List<Long>, List<Long>, List<Long>> {
        val transportIds = database.getOrganizationDao().prepare().map { it.id }
        val dlIds = database.getDlDao().loadAll().map { it.id }
        val innIds = database.getLogsDao().loadAll().map { it.id }

        return Triple(transportIds, dlIds, innIds)
    }

    suspend fun searchUin(uin: String, flag: Boolean, captchaToken: String?): Result<Exception, ProfileResult> {
        return api.getFineUinInfo(uin, captchaToken).flatMapSuspend { response ->
            loadFineResult(ProfileResult(PaymentType.FINE), response)
        }.leftMapSuspend { error ->
            if (flag) {
                // Every error, including BlockedReason from loadFineResult, is wrapped with a
                // fresh blank FINE result, not the object passed to loadFineResult.
                ErrorWithUinInfoData(ProfileResult(PaymentType.FINE), error)
            } else {
                error
            }
        }
    }

    /**
     * The flag only feeds isIpFssp, and errors are returned unwrapped.
     */
    suspend fun searchUinByTax(uin: String, flag: Boolean, captchaToken: String?): Result<Exception, ProfileResult> {
        return api.getTaxUinInfo(uin, captchaToken).flatMapSuspend { response ->
            loadTaxResult(ProfileResult(PaymentType.TAX), response, flag)
        }
    }

    private suspend fun storeTimestamp(id: Long) {
        val dao = database.getPolicyDao()

        // The row is inserted only when missing, so repeated calls neither duplicate nor overwrite
        // an existing profile row.
        if (dao.getById(id) == null) {
            dao.insert(ProfileEntity(id))
        }
    }

    suspend fun findByUin(identifiers: UinInfo, captchaToken: String?): Result<Exception, ProfileResult> {
        // Throws IllegalArgumentException when the UIN is null.
        val candidates = requireNotNull(identifiers.uin)
        // map is eager, so every code is sent to fetchParsingData before firstOrNull picks the
        // first result with a non-null INN.
        val parsedData = identifiers.codes
            .map { uinLookupService.fetchParsingData(it) }
            .firstOrNull { it?.inn != null }

        // A missing config counts as not disabled, so parsing stays on.
        val disabledParsing = lazyConfig.value.getScreenConfig()?.disableParsingInnFromBarcode == true
        var parsedInn = parsedData?.takeUnless { disabledParsing }?.inn

        // A UIN starting with "182" goes to the tax lookup; otherwise the fine lookup runs, and
        // failures are wrapped with a blank FINE result when "322" is present anywhere in the UIN.
        val e = when {
            // For example, "1882203221" does not start with "182" but contains "322", so it takes
            // the fine lookup with error wrapping.
            !candidates.startsWith("182") -> searchUin(candidates, "322" in candidates, captchaToken)
            else -> searchUinByTax(candidates, false, captchaToken)
        }

        // On failure, a blank result of the type that matches the prefix stands in, so the INN
        // check and the wrapping below have something to work with.
        val result = when (e) {
            is Result.Failure -> ProfileResult(if (candidates.startsWith("182")) PaymentType.TAX else PaymentType.FINE)
            is Result.Success -> e.value
        }

        // When the response already produced an INN, or nothing was parsed, the lookup result is
        // returned as is, without an extra INN.
        if (result.uinInfoNumber?.newNumberType == "INN_NUMBER" || parsedInn == null) {
            // Here e is returned untouched: a success keeps its value, and a failure keeps
            // whatever error the lookup produced.
            return e
        }

        when (val addResult = innResolver.addDocument(ProfileDocumentRepository.DocumentRequest(parsedInn, captchaToken))) {
            is Result.Failure -> {
                val error = addResult.error
                // Clearing parsedInn keeps a failed INN from being attached to the result below.
                parsedInn = null
                // Ошибку API с кодом 3642 и уже добавленный документ не отправляем в отчёт
                if ((error !is ApiException || error.error.errorCode != 3642) && error !is ProfileDocumentRepository.AlreadyAddedException) {
                    // The second argument is passed as true, and the error is cast to Throwable
                    // before reporting.
                    crashReporter.reportError(error as Throwable, true)
                }
            }
            is Result.Success -> {
                // При успешном добавлении ИНН
                this.sessionTracker.cancel()
                // These two calls run only after the INN document was added.
                this.taxSync.refreshCache()
            }
        }

        // A failed lookup still succeeds when the INN was added, the blank result carrying it as
        // the extra INN. Otherwise the error is wrapped together with that blank result. On
        // success the extra INN is set only when it was added.
        return when (e) {
            is Result.Failure -> parsedInn?.let { Result.Success(result.withExtraInn(it)) }
                ?: Result.Failure(ErrorWithUinInfoData(result, e.error))
            is Result.Success -> Result.Success(parsedInn?.let { e.value.withExtraInn(it) } ?: e.value)
        }
    }

    /**
     * Mutates the receiver through apply. Without an existing number, it starts from a placeholder
     * of type INN_NUMBER with an empty number and transportId 0. For example, a null uinInfoNumber
     * and INN "7700" give (0, false, "", "INN_NUMBER", "7700"). An existing number keeps all its
     * fields and gains only extraInnNumber.
     */
    private fun ProfileResult.withExtraInn(inn: String) = apply {
        uinInfoNumber = (uinInfoNumber ?: UinInfoNumber(0, false, "", "INN_NUMBER", null)).copy(extraInnNumber = inn)
    }

    private suspend fun saveOrganizations(profile: Profile) {
        // All organizations of the profile are converted and passed in a single call.
        this.database.getTransportDao().removeMissing(*profile.organizations.map { it.toRecord() }.toTypedArray())
    }

    /**
     * Applies at most one new item, in priority order: the first unsaved transport, else the first
     * unsaved licence across all documents, else the first unsaved INN. It returns profileResult
     * unchanged when the profile is null or every item is already stored.
     */
    private suspend fun mergeProfile(profileResult: ProfileResult, profile: Profile?): ProfileResult {
        if (profile == null) {
            return profileResult
        }

        val ids = collectIdentifiers()
        // The stored ids are read on the caller's dispatcher, and only the apply calls run on the
        // io dispatcher.
        val result = withContext(dispatchers.io()) {
            profile.transports.firstOrNull { it.id !in ids.first }
                ?.let { applyStsNumber(profileResult, profile, it) }
                ?: profile.profileDocuments.flatMap { it.dls }.firstOrNull { it.id !in ids.second }
                    ?.let { applyDriverNumber(profileResult, profile, it) }
                ?: profile.profileDocuments.flatMap { it.inns }.firstOrNull { it.id !in ids.third }
                    ?.let { applyInnNumber(profileResult, profile, it) }
        }

        return result ?: profileResult
    }

    private suspend fun applyTaxInfo(response: TaxUinInfoResponse, profileResult: ProfileResult, flag: Boolean): ProfileResult? {
        // Without a tax, nothing is saved or set, and the caller ignores the null.
        val tax = response.tax ?: return null
        val dao = this.database.getRoadDao()
        // The DAO receives a list holding just this one tax.
        dao.replaceAll(listOf(tax.toDomain()))
        // Only NOT_PAID counts as unpaid. Every other status leaves isUnpaid false.
        profileResult.isUnpaid = tax.status == Tax.Status.NOT_PAID
        profileResult.taxId = tax.id
        // The flag overrides the tax type. findByUin always passes false here.
        profileResult.isIpFssp = flag || tax.type == Tax.Type.IP_FSSP

        return profileResult
    }

    /**
     * Carries the partial ProfileResult along with the underlying error, so callers can still tell
     * the payment type on failure. The base Exception has no message.
     */
    class ErrorWithUinInfoData(val uinInfo: ProfileResult, val error: Exception) : Exception() {
        /**
         * Equality compares only uinInfo and error, so stack traces and other Throwable state do
         * not affect it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorWithUinInfoData) return false

            if (uinInfo != other.uinInfo) return false
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the same two fields as equals, using the 31 multiplier, so equal instances
            // hash alike.
            var result = uinInfo.hashCode()
            result = 31 * result + error.hashCode()
            return result
        }

        override fun toString(): String {
            return "ErrorWithUinInfoData(uinInfo=$uinInfo, error=$error)"
        }
    }
}
