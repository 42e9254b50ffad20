// Stand-in for com.mapbox.maps:android v10 style extension (not served): a GeoJSON source given by
// URL (kept, not fetched) and its builder.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource private constructor(sourceId: String, internal val url: String?) : Source(sourceId) {

    class Builder internal constructor(private val sourceId: String) {
        private var url: String? = null

        fun url(url: String) = apply { this.url = url }

        fun build() = GeoJsonSource(sourceId, url)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
