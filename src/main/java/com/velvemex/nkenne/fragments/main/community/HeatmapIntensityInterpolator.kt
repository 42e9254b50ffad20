/*
 * Intensity rises linearly with zoom, from 1 at zoom 0 to 3 at zoom 9, so zoom 4.5 gives 2.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapIntensityInterpolator: (Expression.InterpolatorBuilder.() -> Unit) = {
    linear()
    zoom()
    stop(HeatmapIntensityStartStop)
    stop(HeatmapIntensityEndStop)
}
