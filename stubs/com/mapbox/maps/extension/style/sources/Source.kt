// Stand-in for com.mapbox.maps:android v10 style extension (not served): style sources as data and
// Style.addSource.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source internal constructor(internal val sourceId: String)

/** Replaces a source of the same id. */
fun Style.addSource(source: Source) {
    sources[source.sourceId] = source
}
