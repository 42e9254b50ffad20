// Stand-in for com.mapbox.maps:android v10 (not served): the annotation plugin of a MapView,
// keeping the annotation managers made on it.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin internal constructor() {
    internal val managers = ArrayList<Any>()
}

val MapView.annotations: AnnotationPlugin
    get() = plugin("MAPBOX_ANNOTATION_PLUGIN_ID") { AnnotationPlugin() }
