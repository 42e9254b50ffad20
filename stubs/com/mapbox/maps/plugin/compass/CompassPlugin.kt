// Stand-in for com.mapbox.maps:android v10 (not served): the compass plugin's settings (`MapView.compass`).
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassPlugin internal constructor() {
    var enabled: Boolean = true
}

val MapView.compass: CompassPlugin
    get() = plugin("MAPBOX_COMPASS_PLUGIN_ID") { CompassPlugin() }
