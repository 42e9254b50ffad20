// Stand-in for com.mapbox.maps:android v10 (not served): the logo plugin's settings (`MapView.logo`).
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView

class LogoPlugin internal constructor() {
    var enabled: Boolean = true
}

val MapView.logo: LogoPlugin
    get() = plugin("MAPBOX_LOGO_PLUGIN_ID") { LogoPlugin() }
