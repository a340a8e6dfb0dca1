/*
 * Shows a searchable list of car models and passes user actions to a Moxy presenter, which drives
 * the screen back through the ChooseModelView methods. Typing goes to onSearchTextChanged and row
 * clicks go to clickItem. The presenter answers with showLoading or showContent to switch between
 * the loading view and the list, with showItems to refill the adapter, and with
 * returnSelectedModel to hand the chosen brand and model to the target fragment.
 */
package ru.syredex.android.profile.transport.sts.model

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import unnamed.AppUtils
import ru.syredex.android.common.utils.TextWatcherHelper
import ru.syredex.android.profile.transport.sts.model.adapter.ModelAdapter
import ru.syredex.android.profile.transport.sts.model.entities.CarBrand
import ru.syredex.android.profile.transport.sts.model.entities.CarModel

class ChooseModelFragment : BaseFragment(R.layout.fragment_choose_model), ChooseModelView {

    private val presenter by moxyPresenter { App.appComponent.chooseModelPresenter() }

    private lateinit var adapter: ModelAdapter
    private lateinit var etSearch: EditText
    private lateinit var loadingView: View
    private lateinit var recyclerView: RecyclerView

    /**
     * Must run before any view command, since setSearchText, showContent, showLoading and
     * showItems read these lateinit fields and throw if they are unset.
     */
    override fun onInitView(view: View): Unit = with(view) {
        findViewById<Toolbar>(R.id.app_toolbar).apply {
            setNavigationIcon(AppUtils.getDrawable(context, R.drawable.ic_app_close))
            setNavigationOnClickListener { presenter.onBackClick() }
        }

        // Starts with an empty list so the RecyclerView has something to bind before the
        // presenter's first showItems.
        adapter = ModelAdapter(presenter::clickItem).apply {
            setItems(emptyList())
        }

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@onInitView.context)
            // The qualified this picks the fragment's adapter field, because inside apply a bare
            // adapter means the RecyclerView's own property.
            adapter = this@ChooseModelFragment.adapter
        }

        etSearch = findViewById<EditText>(R.id.etSearch).apply {
            requestFocus()
            activity?.let { AppUtils.showKeyboard(it, this) }
            // The listener reports the text around the change; the full search text is rebuilt from it
            TextWatcherHelper.addTextChangedListener(this) { before, _, new, after ->
                presenter.onSearchTextChanged(before + new + after)
            }
        }

        loadingView = findViewById(R.id.loadingView)
    }

    override fun setSearchText(text: String) {
        etSearch.setText(text)
        // Puts the cursor after the last character so further typing appends to the restored text.
        etSearch.setSelection(etSearch.text.length)
    }

    override fun showContent() {
        loadingView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    override fun showLoading() {
        loadingView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    override fun showItems(items: List<Any>) {
        adapter.apply {
            setItems(items)
            // The whole list is replaced, so every row is rebound rather than individual changes
            // being animated.
            notifyDataSetChanged()
        }
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun hideKeyboard() {
        activity?.let { AppUtils.hideKeyboard(it) }
    }

    override fun startIntentFromBundle(payload: Bundle) {
        context?.let {
            val intent = AppUtils.intentFromBundle(payload, it)
            AppUtils.startActivity(it, intent)
        }
    }

    /**
     * The screen is popped first, then the target fragment set on this fragment receives RESULT_OK
     * with the brand and model under EXTRA_BRAND and EXTRA_MODEL; with no target fragment the
     * result is dropped.
     */
    override fun returnSelectedModel(brand: CarBrand, model: CarModel) {
        activity?.onBackPressed()

        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(EXTRA_BRAND, brand)
                putExtra(EXTRA_MODEL, model)
            }
        )
    }

    companion object {
        const val EXTRA_BRAND = "extra_brand"
        const val EXTRA_MODEL = "extra_model"
    }
}
