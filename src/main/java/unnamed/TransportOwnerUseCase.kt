package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.profile.entities.TransportOwner
import ru.syredex.android.profile.transport.sts.ProfileStsPresenter

/**
 * Adds STS data to a transport and, if any owner field is filled, also updates its owner. It
 * completes only when both succeed.
 */
internal class TransportOwnerUseCase(
  private val transportApi: BackendApi,
  private val profileRepository: FineSyncModel,
  private val analytics: ContextOffersRepository,
  private val dispatcher: RoadSyncModel,
  private val database: Database,
) : TextSpanBuilder<TransportOwnerUseCase.Params, Unit>() {

    data class Params(
        val transportId: Long,
        val stsData: ProfileStsPresenter.StsData,
        val ownerData: ProfileStsPresenter.TransportOwnerData,
        val captchaToken: String?,
    )

    override fun execute(params: Params): AsyncValue<Unit> {
        return with(params) {
            val request = mutableMapOf<String, Any?>(
                "stsNumber" to TextNormalizer.normalize(stsData.stsNumber),
                "issueDate" to stsData.issueDate,
                "markId" to stsData.markId,
                "modelId" to stsData.modelId,
                "vin" to stsData.vin,
                "bodyNumber" to stsData.bodyNumber,
            )
            // Omitted when null; otherwise sent as a Double.
            stsData.enginePower?.let { request["enginePower"] = it.toDouble() }
            captchaToken?.let { request["captchaToken"] = it }

            // Each step starts only after the previous one succeeds, so a failed save skips the
            // refresh and the sync.
            val stsUpdate = transportApi.addSts(transportId, request)
                .map { response -> response.transport }
                .flatMap { transport -> profileRepository.saveTransport(transport) }
                .flatMap { analytics.refresh() }
                .flatMap { dispatcher.syncTransport(transportId) }

            // Owner data is only sent when at least one of its fields is filled in
            val ownerUpdate = AsyncValue.just(
                ownerData.name.isNotEmpty() ||
                    ownerData.surname.isNotEmpty() ||
                    ownerData.patronymic.isNotEmpty() ||
                    ownerData.address.isNotEmpty()
            ).flatMap { hasOwnerData ->
                if (hasOwnerData) {
                    transportApi.updateOwner(transportId, ownerData)
                } else {
                    // Placeholder so the zip below still gets a value when no owner request is
                    // made.
                    AsyncValue.just(EMPTY_OWNER)
                }
            }

            // Fails if either update fails; both results are discarded.
            AsyncValue.zip(stsUpdate, ownerUpdate) { _, _ -> }
                .subscribeOn(WorkSchedulers.io)
                .observeOn(MainThreadScheduler.get())
        }
    }

    companion object {
        @JvmField
        val EMPTY_OWNER = TransportOwner(-1L, -1L)
    }
}
