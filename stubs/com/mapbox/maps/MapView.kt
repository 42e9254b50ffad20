// Stand-in for com.mapbox.maps:android v10 (not served): the map view draws no tiles; it holds the
// map's state (camera, style with its sources and layers as data, plugin settings).
package com.mapbox.maps

import android.content.Context
import android.widget.FrameLayout
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class MapView(context: Context, mapInitOptions: MapInitOptions) : FrameLayout(context) {

    private val map = MapboxMap(mapInitOptions.cameraOptions)

    internal val plugins = HashMap<String, Any>()

    fun getMapboxMap(): MapboxMap = map

    @get:JvmName("mapboxMap")
    val mapboxMap: MapboxMap
        get() = map

    /** The plugin registered under [id], made on first use. */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> plugin(id: String, create: () -> T): T = plugins.getOrPut(id, create) as T
}

class MapboxMap internal constructor(initialCamera: CameraOptions?) {

    internal var center: Point? = initialCamera?.center
    internal var zoom: Double? = initialCamera?.zoom
    internal var bearing: Double? = initialCamera?.bearing
    internal var style: Style? = null

    /** Values left null in [cameraOptions] keep the current ones. */
    fun setCamera(cameraOptions: CameraOptions) {
        cameraOptions.center?.let { center = it }
        cameraOptions.zoom?.let { zoom = it }
        cameraOptions.bearing?.let { bearing = it }
    }

    /** The style is a container of runtime sources and layers; nothing is fetched from [styleUri]. */
    fun loadStyleUri(styleUri: String, onStyleLoaded: (Style) -> Unit) {
        val loaded = Style(styleUri)
        style = loaded
        onStyleLoaded(loaded)
    }
}

class Style internal constructor(internal val styleUri: String) {
    internal val sources = LinkedHashMap<String, Source>()
    internal val layers = ArrayList<Layer>()
}
