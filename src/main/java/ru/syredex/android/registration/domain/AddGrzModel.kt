package ru.syredex.android.registration.domain

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import unnamed.LicensePlate

/**
 * The car a registration adds by its plate as soon as the plate is known, before its STS: the
 * plate, how adding it goes and, once it is added, its id. Subscribers get the latest state at
 * once.
 */
class AddGrzModel {

    sealed class Data {
        /** The car is being added by its plate. */
        object Add : Data()

        /** The server asked to wait before the car is added again. */
        object Throttle : Data()

        /** Adding the car failed; the request has to be sent again. */
        object Reload : Data()

        /** The car is added; a reminder to add its STS can be set for it. */
        class Remind(val carId: Long) : Data()
    }

    sealed class Result {
        class Success(val vehicleId: Long) : Result()
    }

    private var plate: LicensePlate? = null
    private val data = BehaviorSubject.create<Data>()
    private val result = BehaviorSubject.create<Result>()

    private var grz: String? = null

    /**
     * Returns true when the plate differs from the one before: a new car, which the caller then
     * starts adding.
     */
    fun setGrz(grz: String): Boolean {
        if (grz == this.grz) return false
        this.grz = grz
        plate = LicensePlate(grz)
        return true
    }

    /** The plate's number part, "A123BC" of "A123BC 77". */
    fun grz(): String? = plate?.series

    /** The plate's region part, "77" of "A123BC 77". */
    fun region(): String? = plate?.region

    /** The id of the added car, or null while it is not added. */
    fun carId(): Long? = (data.value as? Data.Remind)?.carId

    fun updateData(value: Data) {
        data.onNext(value)
        if (value is Data.Remind) result.onNext(Result.Success(value.carId))
    }

    fun observeData(): Observable<Data> = data.hide()

    fun observeResult(): Observable<Result> = result.hide()
}
