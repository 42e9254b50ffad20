/*
 * Density 0.6 stop in light pink, between light blue and orange.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapStopPink: (Expression.ExpressionBuilder.() -> Unit) = {
    literal(0.6)
    rgb(253.0, 219.0, 240.0)
}
