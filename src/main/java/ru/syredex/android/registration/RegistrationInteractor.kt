package ru.syredex.android.registration

import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.profile.entities.Profile
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.registration.domain.AddGrzModel
import unnamed.BackendApi
import unnamed.LicensePlate
import unnamed.Result

/**
 * The backend side of a registration: the first car or driver's licence goes into the user's
 * profile. A car is added by its plate as soon as the plate is known (kept in AddGrzModel), and its
 * STS joins it when the user enters one.
 */
class RegistrationInteractor(
    private val api: BackendApi,
    private val addGrzModel: AddGrzModel
) {

    /**
     * Adding the car by plate and registering it with its STS take turns, so an STS entered while
     * the plate is still being added joins that car instead of adding a second one.
     */
    private val carMutex = Mutex()

    /**
     * Keeps the plate; a plate not seen before starts adding its car, whose result AddGrzModel
     * carries to the STS screens and the reminder sheet.
     */
    suspend fun onGrzEntered(grz: String) {
        if (addGrzModel.setGrz(grz)) addCarByGrz()
    }

    /**
     * Adds the model's car by its plate alone: Add while the request runs, then Remind with the
     * car's id, or Reload when it failed.
     */
    suspend fun addCarByGrz(): Transport? = carMutex.withLock {
        addGrzModel.updateData(AddGrzModel.Data.Add)
        runCatching { addCar(addGrzModel.grz().orEmpty(), addGrzModel.region().orEmpty(), null) }
            .onSuccess { addGrzModel.updateData(AddGrzModel.Data.Remind(it.id)) }
            .onFailure {
                addGrzModel.updateData(AddGrzModel.Data.Reload)
                if (it is CancellationException) throw it
            }
            .getOrNull()
    }

    /**
     * The car of the plate with its STS: the STS joins the car already added for this plate, or
     * the car is added with it. Without an STS an added car is kept as it is. A solved captcha's
     * token goes with the request.
     */
    suspend fun registerCar(grz: String, sts: String?, captchaToken: String? = null): Unit = carMutex.withLock {
        // A plate other than the model's has no car added yet.
        val isNewPlate = addGrzModel.setGrz(grz)
        val carId = if (isNewPlate) null else addGrzModel.carId()
        when {
            carId == null -> {
                val plate = LicensePlate(grz)
                val car = addCar(plate.series, plate.region, sts, captchaToken)
                addGrzModel.updateData(AddGrzModel.Data.Remind(car.id))
            }
            sts != null -> {
                api.addSts(carId, mapOf("stsNumber" to sts) + listOfNotNull(captchaToken?.let { "captchaToken" to it })).subscribeOn(Schedulers.io()).await()
            }
        }
    }

    suspend fun addCar(number: String, region: String, sts: String?, captchaToken: String? = null): Transport =
        api.addCar(profile().id, number, region, sts, captchaToken).subscribeOn(Schedulers.io()).await().transport

    /**
     * The licence goes into the profile's document, which is created when the profile has none.
     */
    suspend fun addDl(dl: String): Dl {
        val profile = profile()
        val documentId = profile.profileDocuments.firstOrNull()?.id
            ?: api.getProfileDocument(profile.id).orThrow().profileDocument.id
        return api.submitDriverLicense(documentId, dl, "").orThrow().dl
    }

    private suspend fun profile(): Profile = api.getProfile().orThrow().profile
}

/**
 * The value of a backend answer, or its error thrown.
 */
internal fun <T> Result<Throwable, T>.orThrow(): T = when (this) {
    is Result.Success -> value
    is Result.Failure -> throw error
}
