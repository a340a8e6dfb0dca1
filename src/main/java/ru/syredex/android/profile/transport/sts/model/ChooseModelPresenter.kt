package ru.syredex.android.profile.transport.sts.model

import androidx.core.os.bundleOf
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.mvp.PresenterSingleObserver
import ru.syredex.android.profile.transport.sts.model.entities.CarBrand
import ru.syredex.android.profile.transport.sts.model.entities.CarModel
import unnamed.AppUtils
import unnamed.CarSelectionView
import unnamed.ModelRepository
import unnamed.Analytics
import unnamed.SelectableItemVO

class ChooseModelPresenter(
    val repository: ModelRepository,
    val router: Analytics
) : BasePresenter<CarSelectionView>() {

    private val brands = mutableListOf<CarBrand>()
    /** The models of the selected brand. */
    val filteredBrands = mutableListOf<CarModel>()
    var selectedBrand: CarBrand? = null

    override fun onFirstViewAttach() {
        // Request errors go to the view's error, and the brand list is left as it was.
        val config = BasePresenter.CallbackConfig<List<CarBrand>> { viewState }.apply {
            onSuccess = { result ->
                // Clear before adding so that a repeated success replaces the brands instead
                // of duplicating them.
                brands.clear()
                brands.addAll(result)
                viewState.showBrands(result.map(::brandItem))
            }
        }
        subscribe(repository.api.getCarBrands().map { it.brands }, PresenterSingleObserver(config))
    }

    fun onError(error: Throwable) {
        viewState.hideLoading()
        viewState.showError(AppUtils.errorToBundle(error))
    }

    /** The brand's name goes into the search field and its models are listed. */
    fun showModels(brand: CarBrand, models: List<CarModel>) {
        selectedBrand = brand
        filteredBrands.clear()
        filteredBrands.addAll(models)
        viewState.showPlateNumber("${brand.name} ")
        viewState.showBrands(models.map(::modelItem))
    }

    /**
     * With a brand chosen and its name still leading the query, the brand's models are filtered by
     * the rest of the query; otherwise the brand choice is dropped and the brands are filtered.
     */
    fun onSearchQueryChanged(query: String) {
        val brand = selectedBrand
        if (brand != null && query.startsWith(brand.name)) {
            val modelQuery = query.removePrefix("${brand.name} ").trim()
            viewState.showBrands(filteredBrands.filter { it.name.contains(modelQuery, true) }.map(::modelItem))
        } else {
            selectedBrand = null
            viewState.showBrands(brands.filter { it.name.contains(query.trim(), true) }.map(::brandItem))
        }
    }

    private fun brandItem(brand: CarBrand) = SelectableItemVO(brand.name, bundleOf("id_brand" to brand))

    private fun modelItem(model: CarModel) = SelectableItemVO(model.name, bundleOf("id_model" to model))
}
