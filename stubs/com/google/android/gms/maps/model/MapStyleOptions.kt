// Stand-in for Google Maps' MapStyleOptions (play-services-maps): a map style, its JSON text read from
// a raw resource.
package com.google.android.gms.maps.model

import android.content.Context

class MapStyleOptions private constructor(internal val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int) =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}
