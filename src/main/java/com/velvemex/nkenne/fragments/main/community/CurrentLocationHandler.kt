/*
 * Takes an optional pair of a map point and a text, and shows that location on the map and in the
 * screen's label. If the pair is null, nothing happens. Otherwise the camera centres on the point,
 * a pin is added there, and the text goes into the label. Each call also sets the click listener
 * on the current-location image, which zooms to 9 on the same point.
 */
package com.velvemex.nkenne.fragments.main.community

import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.bitmapDrawable

internal class CurrentLocationHandler(
    private val mapView: MapView,
    private val rootView: ViewGroup,
) : (Pair<Point, String>?) -> Unit {

    override fun invoke(point: Pair<Point, String>?) {
       point ?: return

        // Sets only the centre, so the current zoom stays as it is. The click handler below sets
        // zoom 9 as well.
        val cameraPosition = CameraOptions.Builder().center(point.first).build()
        mapView.mapboxMap.setCamera(cameraPosition)

        // The pin is added only when the drawable resolves to a bitmap. If it is null, the camera
        // and the label still update.
        rootView.context.bitmapDrawable(R.drawable.my_location_pin)?.let { bitmap ->
            // Create an instance of the Annotation API and get the PointAnnotationManager.
            val annotationApi = mapView.annotations
            val pointAnnotationManager = annotationApi.createPointAnnotationManager()

            // Set options for the resulting symbol layer.
            val pointAnnotationOptions = PointAnnotationOptions()
                // Define a geographic coordinate.
                .withPoint(point.first)
                .withDraggable(false)
                // Specify the bitmap you assigned to the point annotation
                .withIconImage(bitmap)

            // Add the resulting pointAnnotation to the map.
            pointAnnotationManager.create(pointAnnotationOptions)
        }

        rootView.findViewById<MaterialTextView>(R.id.fragment_nearby_community_location_text_view).text = point.second
        // Setting the listener replaces the previous one, so tapping always returns to the point
        // from the latest call.
        rootView.findViewById<ImageView>(R.id.fragment_nearby_community_current_location_image_view).setOnClickListener {
            val cameraPositions = CameraOptions.Builder()
                .zoom(9.0)
                .center(point.first)
                .build()
            mapView.mapboxMap.setCamera(cameraPositions)
        }
    }
}
