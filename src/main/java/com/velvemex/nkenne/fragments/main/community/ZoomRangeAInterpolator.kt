package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Beyond zoom 9 the output stays at 3, the last stop's value.
 */
internal val ZoomRangeAInterpolator: (Expression.InterpolatorBuilder.() -> Unit) = {
    linear()
    zoom()
    stop(ZoomRangeAStartStop)
    stop(ZoomRangeAEndStop)
}
