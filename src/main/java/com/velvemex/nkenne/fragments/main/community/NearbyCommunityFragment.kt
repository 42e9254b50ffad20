/*
 * Shows users near the device's location as a paged list, above a dark map with a heatmap and a
 * circle layer drawn from a remote GeoJSON source. Permission and GPS checks lead into hitApi,
 * which asks the parent-scoped view model for the current location; the view model's
 * currentLocation and nearestUsers streams then drive the map (through CurrentLocationHandler) and
 * the list adapter. Three overlays (no-permission, no-data and the shimmer placeholder) are
 * toggled by those checks and by each list emission. onResume and onPause bracket a GPS provider
 * listener and a collecting coroutine, and onStop records whether permission must be requested
 * again on return.
 */
package com.velvemex.nkenne.fragments.main.community

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ConstrainMode
import com.mapbox.maps.GlyphsRasterizationMode
import com.mapbox.maps.GlyphsRasterizationOptions
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.TileStoreUsageMode
import com.mapbox.maps.applyDefaultParams
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.heatmapLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.adapter.MessageItemUserAdapter
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.hasAnyPermission
import com.velvemex.nkenne.extension.isLocationProviderNotEnabled
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.listener.MessageItemUserClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class NearbyCommunityFragment : BaseFragment() {

    companion object {
        /**
         * The getter runs on every access: it reads the "nkenne.baseUrl" system property at each
         * call and appends the path directly, so the property value must already end with a path
         * separator; without the property the fixed fallback is used.
         */
        private val EARTHQUAKE_SOURCE_URL get() =
            System.getProperty("nkenne.baseUrl")?.plus("Account/GetUserLocations") ?: "https://backend.example:81/api/Account/GetUserLocations"
        private const val EARTHQUAKE_SOURCE_ID = "earthquakes"
        private const val HEATMAP_LAYER_ID = "earthquakes-heat"
        /**
         * Same string as EARTHQUAKE_SOURCE_ID, so the heatmap reads the same GeoJSON source as the
         * circle layer.
         */
        private const val HEATMAP_LAYER_SOURCE = "earthquakes"
        private const val CIRCLE_LAYER_ID = "earthquakes-circle"

        /**
         * Checked with hasAnyPermission, so holding only the coarse permission already counts as
         * granted.
         */
        internal val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Resolved from the parent fragment, so this fragment shares one view model instance with the
     * parent; lazy because the parent is only reachable once the fragment is attached.
     */
    private val viewModel by lazy {
        this.requireParentFragment().getViewModel<CommunityFragmentViewModel>()
    }

    /**
     * Set in onStop when no location permission is held, and consumed once in onResume to relaunch
     * the permission request.
     */
    private var askForPermission: Boolean = false

    // Reacts to the GPS provider being switched on or off
    internal val gpsStatusListener = object : LocationListener {
        // Location fixes are ignored; the listener is registered only for its provider callbacks.
        override fun onLocationChanged(location: Location) {}

        override fun onProviderEnabled(provider: String) {
            hitApi()
        }

        override fun onProviderDisabled(provider: String) {
            // Mirrors the no-permission state used elsewhere: only the no-permission layout stays
            // visible.
            noPermissionLL.visibility = View.VISIBLE
            noDataLL.visibility = View.GONE
            shimmerLayout.visibility = View.GONE
        }
    }

    private val picasso: Picasso by inject()

    private val bottomSheetHelper: BottomSheetHelper by inject()

    internal val dialogHelper: MaterialDialogHelper by inject()

    //View
    internal lateinit var noPermissionLL: LinearLayout
    internal lateinit var noDataLL: LinearLayout
    internal lateinit var shimmerLayout: ShimmerFrameLayout
    private lateinit var settingsTxt: TextView
    internal lateinit var nearbyRecyclerView: RecyclerView
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Set by a swipe refresh; the nearestUsers observer reads it to clear the list first, and the
     * onResume collector resets it to false.
     */
    internal var isRefreshCalled = false

    /**
     * Keeps the GPS dialog from stacking; cleared on each resume and by either dialog button.
     */
    internal var isGpsDialogShown = false

    internal lateinit var locationManager: LocationManager

    /**
     * Set by requestPermission or by the GPS dialog's positive button, then consumed and cleared
     * by the next onResume, which reruns permissionsHandler.
     */
    private var isCallApi = false

    /**
     * Holds at most one collector of nearestUsers: replaced on every resume and cancelled on
     * pause.
     */
    private var nearestUsersJob: Job? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_nearby_community
    }

    /**
     * Click callbacks run inside lifecycleScope coroutines, so they are tied to the fragment's
     * lifecycle; reaching the last item asks the view model for the next page.
     */
    private val nearbyAdapter = MessageItemUserAdapter(
        picasso, object : MessageItemUserClickListener {
            override fun onItemClick(item: User) {
                lifecycleScope.launch {
                    this@NearbyCommunityFragment.openOtherUserProfile(item)
                }
            }

            override fun onUserMessageClick(user: User) {
                lifecycleScope.launch {
                    this@NearbyCommunityFragment.openChatDetail(user)
                }
            }

            override fun onShowMoreProgress() {
                Log.d("Pagination", "Triggering nearby users pagination")
                viewModel.requestPaginationNearbyUsers()
            }

        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reuses the last known location when present so only the user list reloads; otherwise the
        // location is requested again with the refresh flag passed along.
        swipeRefreshLayout.setOnRefreshListener {
            isRefreshCalled = true
            val location = viewModel.currentLocation.value
            if (location != null) {
                val point = location.first
                viewModel.requestNearestUsers(point.latitude(), point.longitude(), isRefreshCalled)
            } else {
                viewModel.requestCurrentLocation(isRefreshCalled)
            }
        }

        view.findViewById<ImageView>(R.id.fragment_nearby_community_expand_map_image_view)
            .setOnClickListener {
                navigate(MainFragmentDirections.toExpandMap())
            }
    }

    /**
     * Builds the list and map views by hand and subscribes to the view model, so everything below
     * runs once per created view.
     */
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        nearbyRecyclerView =
            mRootView.findViewById(R.id.custom_user_near_you_layout_user_recycler_view)
        nearbyRecyclerView.adapter = nearbyAdapter

        // The map uses the application context, constrains height only, rasterizes ideographs
        // locally in sans-serif and disables the tile store; the camera starts at zoom 9.0 with
        // bearing 120 until the location handler moves it.
        val options = MapInitOptions(
            context = mRootView.context.applicationContext,
            mapOptions = MapOptions.Builder().applyDefaultParams(mRootView.context.applicationContext)
                .constrainMode(ConstrainMode.HEIGHT_ONLY)
                .glyphsRasterizationOptions(
                    GlyphsRasterizationOptions.Builder()
                        .rasterizationMode(GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY)
                        .fontFamily("sans-serif").build()
                ).build(),
            resourceOptions = ResourceOptions.Builder()
                .applyDefaultParams(mRootView.context.applicationContext)
                .accessToken(getString(R.string.mapbox_access_token))
                .tileStoreUsageMode(TileStoreUsageMode.DISABLED)
                .build(),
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
            cameraOptions = CameraOptions.Builder()
                .center(
                    Point.fromLngLat(
                        -122.4194,
                        37.7749
                    )) // San Francisco coordinates
                .zoom(9.0)
                .bearing(120.0)
                .build(),
            textureView = true

        )

        val mapView = MapView(
            mRootView.context,
            options
        )

        // The map view is created in code and inserted into the placeholder frame from the layout.
        mRootView.findViewById<FrameLayout>(R.id.fragment_nearby_community_map_view).addView(mapView)

        noDataLL = mRootView.findViewById(R.id.no_data_ll)
        noPermissionLL = mRootView.findViewById(R.id.permission_denied_ll)
        shimmerLayout = mRootView.findViewById(R.id.shimmerLayout)
        settingsTxt = mRootView.findViewById(R.id.settingTv)

        // Opens the system details page of the package named in the URI, where the user can grant
        // the location permission manually after denying it.
        settingsTxt.setOnClickListener {
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:com.velvemex.nkenne")
                )
            )
        }

        // The ornament plugins are loaded through the plugin list but hidden here.
        mapView.logo.enabled = false
        mapView.scalebar.enabled = false
        mapView.attribution.enabled = false
        mapView.compass.enabled = false

        // Runtime layers are added only in the style-loaded callback, because sources and layers
        // can only be attached to a loaded style.
        mapView.getMapboxMap().loadStyleUri(
            "mapbox://styles/mapbox/dark-v10"
        ) { addRuntimeLayers(it) }
        mRootView.findViewById<LinearLayout>(R.id.fragment_nearby_community_location_text_layout)

        observe(viewModel.currentLocation, CurrentLocationHandler(mapView, mRootView))

        // A null emission is ignored; any non-null value just stops the refresh spinner.
        observe(viewModel.hideNearbyUserRefreshLayout) {
            if (it == null) return@observe
            swipeRefreshLayout.isRefreshing = false
        }

        val nearByFrameLayout =
            mRootView.findViewById<FrameLayout>(R.id.fragment_nearby_community_nearby_layout)

        // Each emission re-checks permission and the location provider first, so a list arriving
        // after access was revoked still shows the no-permission layout.
        observe(viewModel.nearestUsers) {
            if(!requireContext().hasAnyPermission(*locationPermissions) || requireContext().isLocationProviderNotEnabled()){
                noPermissionLL.visibility = View.VISIBLE
                noDataLL.visibility = View.GONE
                shimmerLayout.visibility = View.GONE
                return@observe
            }

            shimmerLayout.visibility = View.GONE
            // Swipe refresh starts disabled in initializeView and is turned on only when the first
            // list arrives.
            if(!swipeRefreshLayout.isEnabled) {
                lifecycleScope.launch {
                    enableSwipeRefresh()
                }
            }
            // On a refresh the adapter is emptied and refilled through setNearbyUsers; otherwise
            // the new list replaces the items directly.
            if (!it.isNullOrEmpty()) {
                noDataLL.visibility = View.GONE
                noPermissionLL.visibility = View.GONE
                shimmerLayout.visibility = View.GONE
                if(isRefreshCalled){
                    (nearbyRecyclerView.adapter as MessageItemUserAdapter).items = arrayListOf()
                    lifecycleScope.launch(Dispatchers.Main) {
                        setNearbyUsers(it)
                    }
                }else{
                    (nearbyRecyclerView.adapter as MessageItemUserAdapter).items = it
                }

            } else if (nearbyAdapter.items.isEmpty()) {
                noDataLL.visibility = View.VISIBLE
                noPermissionLL.visibility = View.GONE
            }
        }
    }

    /**
     * Only marks that permission handling should run at the next onResume.
     */
    fun requestPermission() {
        isCallApi = true
    }

    /**
     * With permission held and the provider off, shows the GPS dialog once; its positive button
     * opens location settings and sets isCallApi, so returning to the fragment reruns this check.
     * With the provider on, or a dialog already up, loading starts through hitApi. Without
     * permission, the request is launched and its result callback re-enters here.
     */
    private fun permissionsHandler() {
        context?.let { context ->
            if (context.hasAnyPermission(*locationPermissions)) {
                if (!isGpsDialogShown && context.isLocationProviderNotEnabled()) {
                    isGpsDialogShown = true
                    dialogHelper.showSimpleTitleContentDialog(
                        context,
                        MaterialDialogContent.locationDefault(),
                        positiveClickClosure = {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            isCallApi = true
                            isGpsDialogShown = false
                        },
                        negativeClickClosure = {
                            noPermissionLL.visibility = View.VISIBLE
                            noDataLL.visibility = View.GONE
                            shimmerLayout.visibility = View.GONE
                            isGpsDialogShown = false
                        },
                        hideOnPositive = true,
                    )
                } else {
                    noPermissionLL.visibility = View.GONE
                    hitApi()
                }
            } else {
                locationPermissionRequest.launch(locationPermissions)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Relaunches the permission request once after returning from a stop during which no
        // permission was held.
        if (askForPermission) {
            locationPermissionRequest.launch(locationPermissions)
            askForPermission = false
        }

        isGpsDialogShown = false
        nearestUsersJob?.cancel()
        // Runs beside the observer in inOnCreateView: when a refresh is pending or in progress, it
        // clears the flag and requests the location again.
        nearestUsersJob = lifecycleScope.launch {
            viewModel.nearestUsers.collect {
                if(!requireContext().hasAnyPermission(*locationPermissions) || requireContext().isLocationProviderNotEnabled()){
                    noPermissionLL.visibility = View.VISIBLE
                    noDataLL.visibility = View.GONE
                    shimmerLayout.visibility = View.GONE
                    return@collect
                }
                if(isRefreshCalled || swipeRefreshLayout.isRefreshing){
                    isRefreshCalled = false
                    viewModel.requestCurrentLocation()
                }
            }
        }

        // Assigned on every resume; onPause relies on this having run before it removes updates.
        locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // Zero time and distance ask for every update; without permission the call throws, so
            // the listener is not registered and provider on/off changes go unnoticed until the
            // next resume.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0L, // minTimeMs
                0f, // minDistanceM
                gpsStatusListener
            )
        } catch (securityException: SecurityException) {
            Log.e("NearbyCommunityFragment", "Location permission missing: ${securityException.message}")
        }

        // The flag is cleared whether or not handling ran, so a request made before this resume is
        // acted on at most once.
        if (isCallApi) {
            permissionsHandler()
        }
        isCallApi = false
    }

    override fun onPause() {
        super.onPause()
        nearestUsersJob?.cancel()
        nearestUsersJob = null
        // Unregisters the listener registered in onResume so GPS callbacks stop while paused.
        locationManager.removeUpdates(gpsStatusListener)
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires. A single granted entry is enough: fine
     * denied with coarse granted still calls permissionsHandler. An empty result or all-denied
     * entries show the no-permission layout.
     */
    private val locationPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.isNotEmpty()) {
                for (permission in permissions.entries) {
                    if (permission.value) {
                        permissionsHandler()
                        return@registerForActivityResult
                    }
                }
            }
            shimmerLayout.visibility = View.GONE
            noPermissionLL.visibility = View.VISIBLE
            noDataLL.visibility = View.GONE
        }

    override fun initializeView(view: View) {
        swipeRefreshLayout =
            view.findViewById(R.id.fragment_nearby_swipe_refresh_layout)
        // Disabled until the nearestUsers observer enables it on the first list.
        swipeRefreshLayout.isEnabled = false
    }

    /**
     * Shows the shimmer and asks for the current location; the shimmer stays until the next
     * nearestUsers emission, where the observer hides it.
     */
    internal fun hitApi() {
        noPermissionLL.visibility = View.GONE
        noDataLL.visibility = View.GONE
        shimmerLayout.visibility = View.VISIBLE
        viewModel.requestCurrentLocation()
    }


    /**
     * Order matters: the source must exist before the layers that name it, and the circle layer is
     * placed below the heatmap, so the heatmap must be added first. The heatmap goes above the
     * style's "waterway-label" layer.
     */
    private fun addRuntimeLayers(style: Style) {
        style.addSource(createEarthquakeSource())
        style.addLayerAbove(addHeatmapLayer(), "waterway-label")
        style.addLayerBelow(createCircleLayer(), HEATMAP_LAYER_ID)
    }

    /**
     * Radius, color and opacity each come from an interpolate expression filled by a helper; the
     * color helper is given this fragment. Every circle gets a thin white stroke of width 0.1.
     */
    private fun createCircleLayer() = circleLayer(CIRCLE_LAYER_ID, EARTHQUAKE_SOURCE_ID) {
        circleRadius(interpolate {
            CircleRadiusZoomInterpolation.invoke(this)
        })
        circleColor(interpolate {
            CircleColorInterpolator(this@NearbyCommunityFragment).invoke(this)
        })
        circleOpacity(interpolate {
            CircleOpacityInterpolator.invoke(this)
        })
        circleStrokeColor("white")
        circleStrokeWidth(0.1)
    }

    private fun createEarthquakeSource() = geoJsonSource(EARTHQUAKE_SOURCE_ID) {
        url(EARTHQUAKE_SOURCE_URL)
    }

    /**
     * A layer is hidden at zoom levels at or above its maxZoom, so at the initial camera zoom of
     * 9.0 the heatmap is not drawn and only the circles below it show; zooming out below 9 brings
     * the heatmap back.
     */
    private fun addHeatmapLayer() =
        heatmapLayer(HEATMAP_LAYER_ID, HEATMAP_LAYER_SOURCE) {
            maxZoom(9.0)
            sourceLayer(HEATMAP_LAYER_SOURCE)
            heatmapColor(interpolate {
                HeatmapDensityInterpolator(this@NearbyCommunityFragment).invoke(this)
            })
            heatmapWeight(interpolate {
                HeatmapMagnitudeInterpolator.invoke(this)
            })
            heatmapIntensity(interpolate {
                HeatmapIntensityInterpolator.invoke(this)
            })
            heatmapRadius(interpolate {
                HeatmapRadiusInterpolator.invoke(this)
            })
            heatmapOpacity(interpolate {
                HeatmapOpacityInterpolation.invoke(this)
            })
        }

    override fun onStop() {
        super.onStop()
        val context = requireContext()
        // Checked on every stop, so leaving the app to revoke the permission in settings triggers
        // a new request in onResume.
        if (!context.hasAnyPermission(*locationPermissions)) {
            askForPermission = true
        }
    }
}
