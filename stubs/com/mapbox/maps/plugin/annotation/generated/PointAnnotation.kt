// Stand-in for com.mapbox.maps:android v10 (not served): point annotations kept in a list by their
// manager.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotationOptions {
    internal var point: Point? = null
    internal var draggable = false
    internal var iconImage: Bitmap? = null

    fun withPoint(point: Point) = apply { this.point = point }

    fun withDraggable(draggable: Boolean) = apply { this.draggable = draggable }

    fun withIconImage(iconImage: Bitmap) = apply { this.iconImage = iconImage }
}

class PointAnnotation internal constructor(
    internal val id: Long,
    internal val point: Point?,
    internal val isDraggable: Boolean,
    internal val iconImage: Bitmap?,
)

class PointAnnotationManager internal constructor() {
    internal val annotations = ArrayList<PointAnnotation>()

    /**
     * Only records the annotation, with its list position as its id; the Mapbox manager also shows
     * it on the map.
     */
    fun create(option: PointAnnotationOptions): PointAnnotation =
        PointAnnotation(annotations.size.toLong(), option.point, option.draggable, option.iconImage)
            .also { annotations.add(it) }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager().also { managers.add(it) }
