// Stand-in for Google Maps' markers (play-services-maps): a marker's position, icon and draggability
// kept as data by the map.
package com.google.android.gms.maps.model

class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class MarkerOptions {
    internal var position: LatLng? = null
    internal var icon: BitmapDescriptor? = null
    internal var isDraggable = false

    fun position(latLng: LatLng) = apply { position = latLng }

    fun icon(iconDescriptor: BitmapDescriptor?) = apply { icon = iconDescriptor }

    fun draggable(draggable: Boolean) = apply { isDraggable = draggable }
}

class Marker internal constructor(
    internal val position: LatLng?,
    internal val icon: BitmapDescriptor?,
    internal val isDraggable: Boolean,
)

/** An image given by its drawable resource. */
class BitmapDescriptor internal constructor(internal val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}
