// Stand-in for com.mapbox.maps:android v10 (not served): the plugin list of MapInitOptions.
package com.mapbox.maps.plugin

sealed class Plugin(internal val id: String) {
    class Mapbox(id: String) : Plugin(id)
}
