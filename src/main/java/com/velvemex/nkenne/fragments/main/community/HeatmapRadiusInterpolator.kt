/*
 * Radius rises linearly with zoom, from 2 at zoom 0 to 20 at zoom 9, so zoom 4.5 gives 11.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapRadiusInterpolator: (Expression.InterpolatorBuilder.() -> Unit) = {
    linear()
    zoom()
    stop(HeatmapRadiusStartStop)
    stop(HeatmapRadiusEndStop)
}
