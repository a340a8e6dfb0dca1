package ru.syredex.android.profile.top.adding

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.registration.RegistrationInteractor

/**
 * The adding screen's driving licence steps: send the number to the profile's document, then keep
 * the licence the backend answers in the local database.
 */
class AddingModel(private val interactor: RegistrationInteractor, private val database: Database) {

    fun requestDl(dl: String): Single<Dl> = rxSingle { interactor.addDl(dl) }

    fun saveDl(dl: Dl): Completable = rxCompletable { database.getDlDao().saveItems(dl.toEntity()) }
}
