// Stand-in for Google Maps' GoogleMap (play-services-maps, which needs the Google Play services app):
// the map draws nothing; it holds its style, camera and markers as data.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor() {

    internal var style: MapStyleOptions? = null
    internal var cameraTarget: LatLng? = null
    internal var cameraZoom: Float? = null
    internal val markers = ArrayList<Marker>()

    val uiSettings = UiSettings()

    var isMyLocationEnabled = false

    fun setMapStyle(style: MapStyleOptions?): Boolean {
        this.style = style
        return true
    }

    fun moveCamera(update: CameraUpdate) {
        cameraTarget = update.target
        cameraZoom = update.zoom
    }

    fun addMarker(options: MarkerOptions): Marker =
        Marker(options.position, options.icon, options.isDraggable).also { markers.add(it) }
}

class UiSettings internal constructor() {
    var isZoomControlsEnabled = true
}

class CameraUpdate internal constructor(internal val target: LatLng, internal val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
