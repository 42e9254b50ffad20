// Stand-in for com.mapbox.maps:android v10 (not served): the options a MapView is made with.
package com.mapbox.maps

import android.content.Context
import com.mapbox.geojson.Point

/**
 * Every argument must be given here; Mapbox's MapInitOptions gives defaults for all but the
 * context.
 */
class MapInitOptions(
    internal val context: Context,
    internal val mapOptions: MapOptions,
    internal val resourceOptions: ResourceOptions,
    internal val plugins: List<com.mapbox.maps.plugin.Plugin>,
    internal val cameraOptions: CameraOptions?,
    internal val textureView: Boolean,
)

enum class ConstrainMode { HEIGHT_ONLY }

enum class GlyphsRasterizationMode { IDEOGRAPHS_RASTERIZED_LOCALLY }

enum class TileStoreUsageMode { DISABLED }

class MapOptions private constructor(
    internal val pixelRatio: Float,
    internal val constrainMode: ConstrainMode?,
    internal val glyphsRasterizationOptions: GlyphsRasterizationOptions?,
) {
    class Builder {
        internal var pixelRatio = 1f
        private var constrainMode: ConstrainMode? = null
        private var glyphsRasterizationOptions: GlyphsRasterizationOptions? = null

        fun constrainMode(constrainMode: ConstrainMode) = apply { this.constrainMode = constrainMode }

        fun glyphsRasterizationOptions(options: GlyphsRasterizationOptions) =
            apply { glyphsRasterizationOptions = options }

        fun build() = MapOptions(pixelRatio, constrainMode, glyphsRasterizationOptions)
    }
}

class GlyphsRasterizationOptions private constructor(
    internal val rasterizationMode: GlyphsRasterizationMode?,
    internal val fontFamily: String?,
) {
    class Builder {
        private var rasterizationMode: GlyphsRasterizationMode? = null
        private var fontFamily: String? = null

        fun rasterizationMode(mode: GlyphsRasterizationMode) = apply { rasterizationMode = mode }

        fun fontFamily(fontFamily: String) = apply { this.fontFamily = fontFamily }

        fun build() = GlyphsRasterizationOptions(rasterizationMode, fontFamily)
    }
}

class ResourceOptions private constructor(
    internal val accessToken: String?,
    internal val tileStoreUsageMode: TileStoreUsageMode?,
) {
    class Builder {
        internal var accessToken: String? = null
        private var tileStoreUsageMode: TileStoreUsageMode? = null

        fun accessToken(accessToken: String) = apply { this.accessToken = accessToken }

        fun tileStoreUsageMode(mode: TileStoreUsageMode) = apply { tileStoreUsageMode = mode }

        fun build() = ResourceOptions(accessToken, tileStoreUsageMode)
    }
}

/** Pixel ratio of the screen of [context]. */
fun MapOptions.Builder.applyDefaultParams(context: Context): MapOptions.Builder =
    apply { pixelRatio = context.resources.displayMetrics.density }

/** Access token from the app's `mapbox_access_token` string, when there is one. */
fun ResourceOptions.Builder.applyDefaultParams(context: Context): ResourceOptions.Builder = apply {
    val id = context.resources.getIdentifier("mapbox_access_token", "string", context.packageName)
    if (id != 0) accessToken = context.getString(id)
}

class CameraOptions private constructor(
    internal val center: Point?,
    internal val zoom: Double?,
    internal val bearing: Double?,
) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null

        fun center(center: Point?) = apply { this.center = center }

        fun zoom(zoom: Double?) = apply { this.zoom = zoom }

        fun bearing(bearing: Double?) = apply { this.bearing = bearing }

        fun build() = CameraOptions(center, zoom, bearing)
    }
}
