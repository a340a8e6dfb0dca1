package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import moxy.MvpPresenter
import moxy.presenterScope
import ru.syredex.android.common.entities.Organization

/** Work on the io scheduler, the result on the main thread. */
fun <T : Any> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The presenter's coroutine scope (Moxy's presenterScope), cancelled when it is destroyed. */
val MvpPresenter<*>.presenterCoroutineScope: CoroutineScope
    get() = presenterScope

fun OrganizationEntity.toOrganization(): Organization = Organization(this)
