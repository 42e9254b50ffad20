/*
 * Shows a full-screen map centred on the user's location. If a location permission is already
 * held, it asks the view model for the current location; otherwise it requests the permissions
 * first. Both paths offer a dialog that opens the system location settings when the provider is
 * off. The map arrives asynchronously, so updates from currentLocation go through the nullable
 * googleMap field, while myCurrentLocation lets the map-ready callback and the recentre button
 * reuse the last known position.
 */
package com.velvemex.nkenne.fragments.expandMap

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.extension.hasAnyPermission
import com.velvemex.nkenne.extension.isLocationProviderNotEnabled
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.expandMapFragmentModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module

class ExpandMapFragment :
    MainMVVMNavigationFragment<ExpandMapFragmentViewModel>(ExpandMapFragmentViewModel::class) {
    override fun getLayoutResId(): Int
        = R.layout.fragment_expand_map
    override fun registerModule(): Module = expandMapFragmentModule

    /**
     * Set only in the getMapAsync callback. Every later camera move or marker uses a safe call, so
     * updates arriving before the map is ready only change the title text.
     */
    private var googleMap: GoogleMap? = null
    private val dialogHelper by inject<MaterialDialogHelper>()

    private val locationPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissions.entries.forEach {
                // The first granted entry, fine or coarse, drives the rest. The return below stops
                // the loop, so the location is requested once even when both are granted; if both
                // are denied nothing happens.
                if (it.value) {
                    // The result can arrive after the view is gone, and then the whole callback is
                    // skipped.
                    val context = view?.context ?: return@registerForActivityResult
                    if (context.isLocationProviderNotEnabled()) {
                        dialogHelper.showSimpleTitleContentDialog(
                            context,
                            MaterialDialogContent.locationDefault(),
                            {
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivity(intent)
                            },
                        )
                    }
                    // Requested whether or not the user opens the settings, since the dialog's
                    // action only launches the settings screen.
                    viewModel.requestCurrentLocation()
                    return@registerForActivityResult
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_expand_map_back_image_view).setOnClickListener {
            navigateUp()
        }
        // Tied to the view lifecycle so the callback goes away with the view; remove() after
        // navigateUp keeps it from handling a later back press.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            remove()
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

        // The spread passes both permissions as varargs.
        if (mRootView.context.hasAnyPermission(*locationPermissions)) {
            viewModel.requestCurrentLocation()

            if (mRootView.context.isLocationProviderNotEnabled()) {
                dialogHelper.showSimpleTitleContentDialog(
                    mRootView.context,
                    MaterialDialogContent.locationDefault(),
                    {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    },
                )
            }
        } else {
            // Asks for both permissions at once; the result handler above continues the flow.
            locationPermissionRequest.launch(
                locationPermissions,
            )
        }


        // The map lives in this layout as a child fragment, so it is looked up in
        // childFragmentManager.
        val supportMapFragment: SupportMapFragment =
            (childFragmentManager.findFragmentById(com.velvemex.nkenne.R.id.map) as SupportMapFragment)
        supportMapFragment.getMapAsync {
            it.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    mRootView.context,
                    R.raw.google_map_style,
                )
            )
            // The zoom buttons and the built-in my-location layer are off; the custom pin and the
            // current-location image view take their place.
            it.uiSettings.isZoomControlsEnabled = false
            it.isMyLocationEnabled = false
            // Stays null until the map is ready; until then the camera moves and markers below are
            // skipped, and the latest known location is applied here once the map is ready.
            this.googleMap = it
            // Catches up with a location that arrived before the map was ready, using the same
            // zoom level 12 as the observer and the button.
            viewModel.myCurrentLocation?.let { latLng ->
                it.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        12f,
                    )
                )
                it.addMarker(
                    MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location_pin))
                        .draggable(false)
                )
            }
        }
        val notificationTitleTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_expand_map_title_text_view)

        // Each non-null Pair gives the position to centre on and the text for the title view; a
        // null value is ignored.
        observe(viewModel.currentLocation) { currentLocation ->  //Pair<LatLng, String>
            if (currentLocation == null) return@observe
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    currentLocation.first,
                    12f,
                )
            )
            val bitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.drawable.my_location_pin)
            googleMap?.addMarker(
                MarkerOptions().position(currentLocation.first).icon(bitmapDescriptor)
                    .draggable(false)
            )

            notificationTitleTextView.text = currentLocation.second
        }


        // Recentres on the last known location without adding a marker, and does nothing while the
        // location or the map is still missing.
        mRootView.findViewById<ImageView>(R.id.fragment_expand_map_current_location_image_view)
            .setOnClickListener {
                val myLatLng =
                    viewModel.myCurrentLocation

                myLatLng ?: return@setOnClickListener
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        myLatLng,
                        12f,
                    )
                )
            }
    }
    private companion object{
        /**
         * Fine and coarse are requested together, so a grant of approximate location alone still
         * counts.
         */
        private val locationPermissions=arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
