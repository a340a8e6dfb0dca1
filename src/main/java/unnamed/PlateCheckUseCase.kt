package unnamed

import ru.syredex.android.common.database.Database
import kotlin.coroutines.EmptyCoroutineContext

class PlateCheckUseCase(
    private val repository: BackendApi,
    private val database: Database
) : TextSpanBuilder<PlateCheckUseCase.Params, Any>() {

    override fun toSpannable(params: PlateCheckUseCase.Params): RxSingle<Any> {
        // The profile is read from the database inside a coroutine so its id can go with the plate
        // check.
        val profile = singleFromCoroutine(EmptyCoroutineContext) { database.getProfile() }
        val profileId = MappedSingle(profile) { it.id }
        // The request starts only after the profile id resolves; it runs on io and results arrive
        // on the main thread.
        return FlatMappedSingle(profileId) { id ->
            repository.postCheckPlate(
                params.stsNumber,
                params.plateNumber,
                params.plateRegion,
                params.captchaToken,
                id
            )
        }.subscribeOn(BackgroundSchedulers.io)
            .observeOn(MainThreadScheduler.get())
    }

    data class Params(
        val stsNumber: String,
        val plateNumber: String,
        val plateRegion: String,
        val captchaToken: String?
    )
}
