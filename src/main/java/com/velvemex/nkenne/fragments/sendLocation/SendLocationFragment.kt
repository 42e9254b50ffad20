/*
 * Shows a Mapbox map either to pick and send the device's current location or to display a
 * location passed in through navigation arguments. When both latitude and longitude arguments are
 * null, it checks or requests location permission and has the view model fetch the current
 * location. It then observes that location to center the map and drop a marker, and the send
 * button hands latitude, longitude and name back to the previous screen. Otherwise the send and
 * recenter controls are hidden and the given point is shown. The map view is built in code inside
 * inOnCreateView and kept in mapView, which the click handlers and showLocation reach through safe
 * calls.
 */
package com.velvemex.nkenne.fragments.sendLocation

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ConstrainMode
import com.mapbox.maps.GlyphsRasterizationMode
import com.mapbox.maps.GlyphsRasterizationOptions
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.TileStoreUsageMode
import com.mapbox.maps.applyDefaultParams
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.extension.bitmapDrawable
import com.velvemex.nkenne.extension.hasAnyPermission
import com.velvemex.nkenne.extension.isLocationProviderNotEnabled
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.sendLocationFragmentModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module

class SendLocationFragment :
    MainMVVMNavigationFragment<SendLocationFragmentViewModel>(SendLocationFragmentViewModel::class) {

    companion object {
        /**
         * The same array is used both to test for an existing grant and to launch the permission
         * request, so both paths cover fine and coarse location.
         */
        private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Stays null until inOnCreateView builds the map, and every later use goes through a safe
     * call.
     */
    private var mapView: MapView? = null

    private val dialogHelper: MaterialDialogHelper by inject()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_send_location
    }

    override fun registerModule(): Module {
        return sendLocationFragmentModule
    }

    private val args: SendLocationFragmentArgs by navArgs()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; launching happens later, from inOnCreateView.
     */
    private val locationPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            when {
                permissions.isNotEmpty() -> {
                    // Continues if at least one permission was granted, so a coarse-only grant
                    // still leads to a location request.
                    if (!permissions.values.any { it }) return@registerForActivityResult
                    // If the fragment's view is already gone, the result is dropped and no request
                    // is made.
                    view?.context?.also { context ->
                        if (context.isLocationProviderNotEnabled()) {
                            // The dialog's action opens the system location settings, but it does
                            // not block the request below.
                            dialogHelper.showSimpleTitleContentDialog(
                                context,
                                MaterialDialogContent.locationDefault(),
                                {
                                    val intent = Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                    )
                                    startActivity(intent)
                                }
                            )
                        }
                        // Issued even when the provider is off; the result arrives through the
                        // currentLocation observer set up in inOnCreateView.
                        viewModel.requestCurrentLocation()
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.fragment_send_location_back_arrow_image_view)
            .setOnClickListener {
                navigateUp()
            }

        // Removes itself before navigating up, so a later back press is not caught by this
        // callback again.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            remove()
            navigateUp()
        }

        view.findViewById<MaterialButton>(R.id.fragment_send_location_send_button)
            .setOnClickListener {
                // Both the location and its name must be available; otherwise the tap does
                // nothing.
                val location = viewModel.getLocation() ?: return@setOnClickListener
                val locationName = viewModel.getLocationName() ?: return@setOnClickListener
                findNavController().apply {
                    // The Triple is ordered latitude, longitude, name under the
                    // "location_coordinates" key; if there is no previous entry, nothing is stored
                    // but the fragment still navigates up.
                    previousBackStackEntry?.savedStateHandle?.set(
                        "location_coordinates",
                        Triple(
                            location.latitude(), location.longitude(), locationName
                        )
                    )
                    navigateUp()
                }
            }

        view.findViewById<ImageView>(R.id.fragment_send_location_navigate_image_view)
            .setOnClickListener {
                val location = viewModel.getLocation() ?: return@setOnClickListener
                // Recenters on the last known location, leaving zoom and bearing as they are.
                mapView?.getMapboxMap()?.apply {
                    val cameraOptions = CameraOptions.Builder()
                        .center(location)
                        .build()
                    setCamera(cameraOptions)
                }
            }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // Current-location mode applies only when both coordinate arguments are null.
        if (args.latitude == null && args.longitude == null) {
            mRootView.context.also { context ->
                if (context.hasAnyPermission(*locationPermissions)) {
                    viewModel.requestCurrentLocation()
                    // The location request is made before the provider check, so a disabled
                    // provider only adds the settings dialog.
                    if (context.isLocationProviderNotEnabled()) {
                        dialogHelper.showSimpleTitleContentDialog(
                            context,
                            MaterialDialogContent.locationDefault(),
                            {
                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            }
                        )
                    }
                } else {
                    // The outcome is handled by the callback in locationPermissionRequest.
                    locationPermissionRequest.launch(locationPermissions)
                }
            }
        }
        val latitude = args.latitude
        val longitude = args.longitude
        // Sending and recentering only make sense for the device's own location, so both controls
        // are shown only in that mode.
        mRootView.findViewById<View>(R.id.fragment_send_location_navigate_image_view)
            .visible(latitude == null && longitude == null)
        mRootView.findViewById<View>(R.id.fragment_send_location_send_button)
            .visible(latitude == null && longitude == null)

        // Constrains the camera on height only, and rasterizes ideograph glyphs locally with the
        // sans-serif font family.
        val mapOptions = MapOptions.Builder()
            .applyDefaultParams(mRootView.context.applicationContext)
            .constrainMode(ConstrainMode.HEIGHT_ONLY)
            .glyphsRasterizationOptions(
                GlyphsRasterizationOptions.Builder()
                    .rasterizationMode(GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY)
                    .fontFamily("sans-serif")
                    .build()
            ).build()

        // The access token comes from a string resource, and the tile store is disabled for this
        // map.
        val resourceOptions = ResourceOptions.Builder()
            .applyDefaultParams(mRootView.context.applicationContext)
            .accessToken(getString(R.string.mapbox_access_token))
            .tileStoreUsageMode(TileStoreUsageMode.DISABLED)
            .build()

// Configure options for the camera before creating MapView
        val cameraOptions = CameraOptions.Builder()
            .center(Point.fromLngLat(-122.4194, 37.7749)) // San Francisco
            .zoom(9.0)
            .bearing(0.0)
            .build()

// Initialize MapInitOptions and specify plugins
        val mapInitOptions = MapInitOptions(
            context = mRootView.context.applicationContext,
            resourceOptions = resourceOptions,
            mapOptions = mapOptions,
            plugins = listOf(
                Plugin.Mapbox("MAPBOX_CAMERA_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_GESTURES_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_COMPASS_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_LOGO_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_ATTRIBUTION_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_SCALEBAR_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_ANNOTATION_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_MAP_OVERLAY_PLUGIN_ID")
            ),
            cameraOptions = cameraOptions,
            textureView = true
        )
        // Built with a TextureView surface (textureView = true) and the camera start given above.
        mapView = MapView(
            context = mRootView.context,
            mapInitOptions = mapInitOptions,
        )

        // The map is inserted into the layout's FrameLayout placeholder rather than being declared
        // in XML.
        mRootView.findViewById<FrameLayout>(R.id.fragment_send_location_map_view).addView(mapView)

        // Hides the logo, scale bar, attribution and compass ornaments even though their plugins
        // are loaded.
        mapView?.apply {
            logo.enabled = false
            scalebar.enabled = false
            attribution.enabled = false
            compass.enabled = false
            getMapboxMap().apply {
                // The style-loaded callback is empty, so nothing waits for the style before the
                // camera and markers are set.
                this.loadStyleUri(
                    "mapbox://styles/mapbox/light-v10"
                ) {}
            }
        }

        val appBarTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_send_location_app_bar_text_view)
        if (latitude == null && longitude == null) {
            appBarTextView.text = getString(R.string.send_location)
            // Null emissions are skipped, so the map only moves once a location exists.
            observe(viewModel.currentLocation) {
                it ?: return@observe
                showLocation(it, mRootView)
            }
        } else {
            appBarTextView.text = getString(R.string.location)
            // Point.fromLngLat takes longitude first, so the arguments are swapped from their
            // latitude/longitude order here.
            val location = Point.fromLngLat(longitude!!.toDouble(), latitude!!.toDouble())
            showLocation(location, mRootView)
        }
    }

    /**
     * Centers the camera on the point and adds a non-draggable marker using the map_location
     * drawable.
     */
    private fun showLocation(
        location: Point,
        mRootView: ViewGroup
    ) {
        mapView?.getMapboxMap()?.apply {
            val cameraOptions = CameraOptions.Builder()
                .center(location)
                .build()
            setCamera(cameraOptions)
        }
        // If the drawable cannot be loaded, the camera still moves but no marker is placed.
        val markerImage = mRootView.context
            .bitmapDrawable(R.drawable.map_location)
        markerImage?.also {
            // A new point annotation manager is created on each call and earlier markers are not
            // removed, so each observed location adds another marker.
            mapView?.annotations
                ?.createPointAnnotationManager()
                ?.create(
                    PointAnnotationOptions()
                        .withPoint(location)
                        .withDraggable(false)
                        .withIconImage(it)
                )
        }
    }
}
