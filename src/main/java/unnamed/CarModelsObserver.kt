package unnamed

import io.reactivex.observers.DisposableSingleObserver
import ru.syredex.android.profile.transport.sts.model.ChooseModelPresenter
import ru.syredex.android.profile.transport.sts.model.entities.CarBrand
import ru.syredex.android.profile.transport.sts.model.entities.CarModel

/**
 * Receives the models of the brand the user picked: the brand becomes the selected one and its
 * models are listed; a failed request goes to onError.
 */
class CarModelsObserver(
    private val presenter: ChooseModelPresenter,
    private val brand: CarBrand,
    private val onError: (Throwable) -> Unit,
) : DisposableSingleObserver<List<CarModel>>() {

    override fun onSuccess(models: List<CarModel>) = presenter.showModels(brand, models)

    override fun onError(e: Throwable) = onError.invoke(e)
}
