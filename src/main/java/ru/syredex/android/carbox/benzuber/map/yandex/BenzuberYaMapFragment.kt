/*
 * Adapts the shared map screen in BaseMapFragment to a Yandex map layout. The overridden getters
 * hand the base class views from FragmentYaMapBinding, and createPresenter builds a
 * YandexMapPresenter around the layout's map view. The bind methods route sheet and control clicks
 * to presenter calls. The map presenter is also started and stopped alongside the fragment's own
 * onStart and onStop.
 */
package ru.syredex.android.carbox.benzuber.map.yandex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.BottomSheetView
import databinding.FragmentYaMapBinding
import mapcore.MapPresenter
import ru.syredex.android.R
import ru.syredex.android.carbox.benzuber.map.BaseMapFragment
import unnamed.AppUtils
import yandexmap.YandexMapPresenter

@Suppress("TooManyFunctions")
class BenzuberYaMapFragment : BaseMapFragment<FragmentYaMapBinding>() {

    /**
     * These getters read binding on every access, so they only work while the fragment's view and
     * binding exist.
     */
    override val tvInternetError: View
        get() = binding.tvInternetError

    override val hsvFilters: RecyclerView
        get() = binding.hsvFilters

    override val vOverlay: View
        get() = binding.vOverlay

    override val bottomSheet: BottomSheetView
        get() = binding.bottomSheet

    override val ivStick: ImageView
        get() = binding.ivStick

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentYaMapBinding {
        return FragmentYaMapBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(binding: FragmentYaMapBinding): MapPresenter {
        return YandexMapPresenter(
            context = requireContext(),
            binding = { binding.controls.mapView },
            topFocusPointYOffset = resources.getDimensionPixelSize(R.dimen.height_for_top_focus_map)
        )
    }

    override fun bindSheetClicks() {
        binding.controls.apply {
            btnStick.setOnClickListener(::onStickClick)
            // The discount view goes through bindDiscountView first; also returns the same view,
            // so the click listener is then set on that view.
            tvDiscount.also(::bindDiscountView).setOnClickListener(::onDiscountClick)
        }
    }

    private fun onStickClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onStick()
    }

    override fun bindControlClicks() {
        binding.controls.apply {
            btnZoomIn.setOnClickListener(::onZoomInClick)
            btnZoomOut.setOnClickListener(::onZoomOutClick)
            btnLocate.setOnClickListener(::onLocateClick)
        }
    }

    override fun setDiscountVisible(visible: Boolean) {
        binding.controls.tvDiscount.isVisible = visible
    }

    private fun onDiscountClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onDiscount()
    }

    private fun onZoomInClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onZoomIn()
    }

    private fun onZoomOutClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onZoomOut()
    }

    private fun onLocateClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onLocate()
    }

    override fun handleIntent(payloadBundle: Bundle) {
        AppUtils.handlePayload(requireContext(), payloadBundle)
    }

    override fun onStart() {
        super.onStart()
        mapPresenter.onStart()
    }

    override fun onStop() {
        // The map presenter is stopped before super.onStop, the reverse of onStart, where it
        // starts after super.onStart.
        mapPresenter.onStop()
        super.onStop()
    }
}
