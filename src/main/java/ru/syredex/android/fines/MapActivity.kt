/*
 * Shows where a single Fine happened on a Google map held by the layout's SupportMapFragment. The
 * fine comes from the intent built by createIntent, and its title fills the toolbar. onCreate asks
 * for the map asynchronously, so onMapReady runs later with fine already read. onMapReady picks
 * the exact or the approximate coordinate, then sets the zoom and the pin to match. It does
 * nothing when the picked coordinate is missing. Opening the screen also reports an analytics
 * event.
 */
package ru.syredex.android.fines

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Fine

class MapActivity : AppCompatActivity(R.layout.activity_map), OnMapReadyCallback {

    private var fine: Fine? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is missing; every later use goes through safe calls, so the screen
        // still opens with an empty title and no map position.
        fine = intent.getParcelableExtra(EXTRA_FINE)

        val toolbar = findViewById<Toolbar>(R.id.app_toolbar)
        toolbar.title = fine?.title
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val mapFragment = (supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment)
        mapFragment.getMapAsync(this)
        trackScreen()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Without exact coordinates the approximate location is shown, zoomed out and without a marker
        val isWksMap = fine?.location == null
        // Example: with location null and approximateLocation set, isWksMap is true, the zoom is
        // 11 and no pin is added. With location set, the zoom is 16 and the pin goes on that exact
        // point.
        val latLng = if (isWksMap) fine?.approximateLocation else fine?.location
        // If the chosen coordinate is null, the map is left as the fragment first shows it.
        if (latLng == null) return
        val zoom = if (isWksMap) 11f else 16f
        if (!isWksMap) {
            googleMap.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin))
            )
        }
        googleMap.d(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    private fun trackScreen() {
        App.appComponent.analyticsManager().reportEvent(
            R.string.event_fine_details_map_screen
        )
    }

    companion object {
        private const val EXTRA_FINE = "extra_fine"

        fun createIntent(
            context: Context,
            fine: Fine
        ): Intent = Intent(context, MapActivity::class.java).apply {
            putExtra(EXTRA_FINE, fine)
        }
    }
}
