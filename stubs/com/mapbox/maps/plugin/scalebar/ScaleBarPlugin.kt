// Stand-in for com.mapbox.maps:android v10 (not served): the scalebar plugin's settings (`MapView.scalebar`).
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin internal constructor() {
    var enabled: Boolean = true
}

val MapView.scalebar: ScaleBarPlugin
    get() = plugin("MAPBOX_SCALEBAR_PLUGIN_ID") { ScaleBarPlugin() }
