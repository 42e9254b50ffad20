/*
 * Intensity stop pairing zoom 0 with intensity 1, the ramp's starting value.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapIntensityStartStop: (Expression.ExpressionBuilder.() -> Unit) = {
    literal(0L)
    literal(1L)
}
