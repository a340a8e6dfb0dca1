/*
 * Lets the user pick a car brand and then one of its models from a searchable list driven by a
 * Moxy presenter. Tapping a brand row loads that brand's models, and tapping a model row after a
 * brand is selected closes the screen and hands the pair back. Search edits go to the presenter,
 * which fills the list through showBrands and the loading toggles.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.profile.transport.sts.model.ChooseModelPresenter
import ru.syredex.android.profile.transport.sts.model.entities.CarBrand
import ru.syredex.android.profile.transport.sts.model.entities.CarModel

class ChooseModelFragment :
    BaseFragment(2131558520),
    CarSelectionView
{
    // Created lazily through Moxy, with a model repository over the app's API provider and the app
    // navigator.
    val presenter: ChooseModelPresenter by moxyPresenter {
        ChooseModelPresenter(ModelRepository(App.appComponent.apiProvider.get()), App.appComponent.navigator())
    }

    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: ItemBinderAdapter
    private lateinit var etSearch: EditText
    private lateinit var loadingView: View

    override fun showError(bundle: Bundle) {
        context?.let { AppUtils.startActivitySafely(it, AppUtils.createIntent(it, bundle)) }
    }

    // Hides the keyboard through the view state's showProgress before leaving with router.exit,
    // then reports true.
    override fun isWelcomeScreen(): Boolean {
        presenter.viewState.showProgress()
        presenter.router.exit()
        return true
    }

    override fun setupViews(view: View) {
        view.findViewById<Toolbar>(2131361925)
            .apply {
                navigationIcon = AppCompatResources.getDrawable(context, 2131230982)
                setNavigationOnClickListener { activity!!.onBackPressed() }
            }

        adapter = ItemBinderAdapter(
            { _, args ->
                val brand = try {
                    // A row's arguments may hold a brand or a model. The class loader is set
                    // before each read so the Parcelable can be rebuilt, and a
                    // BadParcelableException counts as absent.
                    args.classLoader = CarBrand::class.java.classLoader
                    BundleCompat.getParcelable(args, "id_brand", CarBrand::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
                val model = try {
                    args.classLoader = CarModel::class.java.classLoader
                    BundleCompat.getParcelable(args, "id_model", CarModel::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
                // A brand wins over a model: if both are present, the model is ignored and the
                // brand's models are fetched, with errors passed to the presenter's onError.
                if (brand != null) {
                    val carModels = presenter.repository.api.getCarModels(brand.id)
                        .map { it.models }
                    val onError: (Throwable) -> Unit = { presenter.onError(it) }
                    presenter.subscribe(carModels, CarModelsObserver(presenter, brand, onError))
                } else {
                    presenter.viewState.showProgress()
                    val selectedBrand = presenter.selectedBrand
                    // A model tap completes only when a brand was chosen earlier; otherwise only
                    // the keyboard is hidden.
                    if (selectedBrand != null && model != null) {
                        presenter.router.exit()
                        presenter.viewState.showSelectedCar(selectedBrand, model)
                    }
                }
            },
        ).apply {
            delegates.add(SelectableItemVO::class to SelectableItemDelegate)
            delegates.add(SectionTitleVO::class to SectionTitleDelegate)
        }
        // The list starts empty until the presenter supplies rows.
        adapter.submitList(emptyList())

        recyclerView = view.findViewById(2131362855)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter

        etSearch = view.findViewById(2131362230)
        // Focuses the search field and opens the keyboard so typing can start at once; the
        // keyboard step is skipped when the fragment has no activity.
        etSearch.requestFocus()
        val act = activity
        if (act != null) {
            AppUtils.showKeyboard(act, etSearch)
        }

        etSearch.addTextChangedListener(TextWatcherAdapter(etSearch) { query ->
            presenter.onSearchQueryChanged(query.toString())
        })

        loadingView = view.findViewById(2131362660)
    }

    // The loading view and the list are shown exclusively: one is visible and the other gone.
    override fun hideLoading() {
        loadingView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    override fun showLoading() {
        loadingView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    override fun showProgress() {
        activity?.let { AppUtils.hideKeyboard(it) }
    }

    override fun showBrands(brands: List<Any>) {
        adapter.submitList(brands)
    }

    override fun showPlateNumber(plateNumber: String) {
        etSearch.setText(plateNumber)
        // Moves the cursor to the end of the inserted plate number.
        etSearch.setSelection(etSearch.text.length)
    }

    override fun showSelectedCar(brand: CarBrand, model: CarModel) {
        // Delivers the pair under extra_brand and extra_model with RESULT_OK and the target
        // request code; nothing is sent when no target fragment is set.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            Intent()
                .putExtra("extra_brand", brand)
                .putExtra("extra_model", model)
        )
    }
}
