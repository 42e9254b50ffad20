/*
 * Density 0.8 stop in orange, the last step before dark red at 1.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapStopOrange: (Expression.ExpressionBuilder.() -> Unit) = {
    literal(0.8)
    rgb(239.0, 138.0, 98.0)
}
