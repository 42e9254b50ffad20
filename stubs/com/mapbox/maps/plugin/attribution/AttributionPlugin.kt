// Stand-in for com.mapbox.maps:android v10 (not served): the attribution plugin's settings (`MapView.attribution`).
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView

class AttributionPlugin internal constructor() {
    var enabled: Boolean = true
}

val MapView.attribution: AttributionPlugin
    get() = plugin("MAPBOX_ATTRIBUTION_PLUGIN_ID") { AttributionPlugin() }
