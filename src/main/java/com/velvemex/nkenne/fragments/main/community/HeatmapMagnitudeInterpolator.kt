/*
 * Weight rises linearly with each feature's mag, from 0 at mag 0 to 1 at mag 6, so mag 3 gives
 * 0.5; higher mags stay at 1.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapMagnitudeInterpolator: (Expression.InterpolatorBuilder.() -> Unit) = {
    linear()
    get(HeatmapMagnitudeGet)
    stop(HeatmapMagStopZero)
    stop(HeatmapMagStopSix)
}
