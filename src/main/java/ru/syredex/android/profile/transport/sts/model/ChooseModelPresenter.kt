package ru.syredex.android.profile.transport.sts.model

import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.profile.transport.sts.model.entities.CarBrand
import unnamed.CarBrandItem
import unnamed.CarSelectionView
import unnamed.ModelRepository
import unnamed.Analytics as Navigator
import unnamed.ResultSingleObserver

class ChooseModelPresenter(
    private val repository: ModelRepository,
    private val router: Navigator
) : BasePresenter<CarSelectionView>() {

    private val brands = mutableListOf<CarBrand>()
    private val filteredBrands = mutableListOf<CarBrand>()
    private var selectedBrand: CarBrand? = null

    override fun onFirstViewAttach() {
        // Request errors go to viewState.throwable, and the brand list is left as it was.
        subscribeSingle(
            repository.api.getCarBrands().map { it.brands },
            object : ResultSingleObserver<List<CarBrand>>({ viewState.throwable(it) }) {
                override fun onSuccess(result: List<CarBrand>) {
                    // Clear before adding so that a repeated success replaces the brands instead
                    // of duplicating them.
                    brands.clear()
                    brands.addAll(result)
                    viewState.showBrands(result.map(::CarBrandItem))
                }
            }
        )
    }
}
