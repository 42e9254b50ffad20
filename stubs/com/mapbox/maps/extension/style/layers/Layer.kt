// Stand-in for com.mapbox.maps:android v10 style extension (not served): style layers as data and
// adding them to a Style relative to another layer.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

abstract class Layer internal constructor(internal val layerId: String, internal val sourceId: String) {
    /** Layout and paint properties by their style-spec names. */
    internal val properties = LinkedHashMap<String, Any>()
}

/** Above the layer [above]; on top when the style has no such layer (its own layers are not loaded here). */
fun Style.addLayerAbove(layer: Layer, above: String?) {
    val index = layers.indexOfFirst { it.layerId == above }
    layers.add(if (index < 0) layers.size else index + 1, layer)
}

/** Below the layer [below]; on top when the style has no such layer. */
fun Style.addLayerBelow(layer: Layer, below: String?) {
    val index = layers.indexOfFirst { it.layerId == below }
    layers.add(if (index < 0) layers.size else index, layer)
}
