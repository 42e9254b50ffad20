// Stand-in for com.mapbox.maps:android v10 style extension (not served): the circle and heatmap
// layers with the properties the app sets, and their builder functions.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer

/**
 * Setters only store the value under its style-spec name; in Mapbox, a property set on a layer
 * already in a style also changes the drawn map, but here nothing is drawn.
 */
class CircleLayer internal constructor(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun circleRadius(circleRadius: Expression) = apply { properties["circle-radius"] = circleRadius }
    fun circleColor(circleColor: Expression) = apply { properties["circle-color"] = circleColor }
    fun circleOpacity(circleOpacity: Expression) = apply { properties["circle-opacity"] = circleOpacity }
    fun circleStrokeColor(circleStrokeColor: String) = apply { properties["circle-stroke-color"] = circleStrokeColor }
    fun circleStrokeWidth(circleStrokeWidth: Double) = apply { properties["circle-stroke-width"] = circleStrokeWidth }
}

class HeatmapLayer internal constructor(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun maxZoom(maxZoom: Double) = apply { properties["maxzoom"] = maxZoom }
    fun sourceLayer(sourceLayer: String) = apply { properties["source-layer"] = sourceLayer }
    fun heatmapColor(heatmapColor: Expression) = apply { properties["heatmap-color"] = heatmapColor }
    fun heatmapWeight(heatmapWeight: Expression) = apply { properties["heatmap-weight"] = heatmapWeight }
    fun heatmapIntensity(heatmapIntensity: Expression) = apply { properties["heatmap-intensity"] = heatmapIntensity }
    fun heatmapRadius(heatmapRadius: Expression) = apply { properties["heatmap-radius"] = heatmapRadius }
    fun heatmapOpacity(heatmapOpacity: Expression) = apply { properties["heatmap-opacity"] = heatmapOpacity }
}

fun circleLayer(layerId: String, sourceId: String, block: CircleLayer.() -> Unit): CircleLayer =
    CircleLayer(layerId, sourceId).apply(block)

fun heatmapLayer(layerId: String, sourceId: String, block: HeatmapLayer.() -> Unit): HeatmapLayer =
    HeatmapLayer(layerId, sourceId).apply(block)
