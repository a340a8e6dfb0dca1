/*
 * Shows a Google map for the screen's coordinates. showEmptyState asks the child
 * SupportMapFragment for the map asynchronously, and onMapReady stores it and asks the presenter's
 * viewState for showCenter and then showMarker. showCenter is only requested in CAMERA mode, and
 * it adds a balloon marker, while showMarker moves the camera with the given zoom. Both read the
 * shared map field and do nothing while it is null, and onDestroyView clears it. Screen args are
 * read lazily from the fragment arguments through ArgsDelegate.
 */
package unnamed

import android.os.BadParcelableException
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.fines.details.map.MapPresenter
import kotlin.reflect.KProperty

class MapFragment : BaseMvpFragment<FragmentMapBinding>(), OsagoMapView, OnMapReadyCallback, ArgsHolder<MapArgs> {
    private val argsDelegate = ArgsDelegate(this)
    override var args: MapArgs by argsDelegate

    /**
     * The presenter is built by MapPresenterFactory and stored under a key made from the
     * presenter's class name plus .presenter.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        MapPresenter::class.java.name + ".presenter",
        MapPresenterFactory(this)
    )
    private val presenter: MapPresenter by presenterDelegate

    private var map: GoogleMap? = null

    /**
     * The view commands go through the presenter's viewState rather than calling showCenter and
     * showMarker on this fragment directly.
     */
    override fun onMapReady(pos: GoogleMap) {
        map = pos
        with(presenter) {
            if (args.markerType == MapMode.CAMERA) {
                viewState.showCenter(args.lat, args.lon)
            }
            viewState.showMarker(args.lat, args.lon, args.zoom)
        }
    }

    override fun showEmptyState() {
        (childFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment)
            .getMapAsync(this@MapFragment)
    }

    override fun showCenter(lat: Double, lon: Double) {
        map?.let {
            it.addMarker(
                MarkerOptions().position(LatLng(lat, lon))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_osago_map_baloon))
            )
        }
    }

    override fun setupViews() = setupToolbar()

    fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    override fun showMarker(lat: Double, lon: Double, zoom: Float) {
        map?.let { it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), zoom)) }
    }

    /**
     * The map is cleared before super, so later showCenter or showMarker calls become no-ops
     * instead of touching a map whose view is gone.
     */
    override fun onDestroyView() {
        map = null
        super.onDestroyView()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMapBinding {
        return FragmentMapBinding.inflate(inflater, container, false)
    }

    // Reads the screen args from the fragment arguments once and caches them.
    class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder<MapArgs>, MapArgs>(fragment) {

        private var cachedArgs: MapArgs? = null

        /**
         * The first read fetches MapArgs under args_key. If the bundle is absent, the entry is
         * missing or a BadParcelableException is thrown, requireNotNull throws
         * IllegalArgumentException. Nothing is cached in that case, so a later read tries again.
         */
        override fun getValue(thisRef: ArgsHolder<MapArgs>, property: KProperty<*>): MapArgs {
            val cached = cachedArgs
            if (cached == null) {
                val arguments = (storage as Fragment).arguments
                val parcelable = if (arguments != null) {
                    try {
                        // The bundle's class loader is set to the one that loaded MapArgs so the
                        // Parcelable can be unmarshalled.
                        arguments.classLoader = MapArgs::class.java.classLoader
                        BundleCompat.getParcelable(arguments, "args_key", MapArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                val value = requireNotNull(parcelable)
                cachedArgs = value
                return value
            }
            return cached
        }
    }

}
