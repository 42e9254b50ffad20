/*
 * Densest color stop: density 1 is drawn in dark red (178, 24, 43).
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapStopDarkRed: (Expression.ExpressionBuilder.() -> Unit) = {
    literal(1L)
    rgb(178.0, 24.0, 43.0)
}
