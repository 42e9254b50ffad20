/*
 * Density 0.4 stop in light blue, between the secondary color and pink.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapStopLightBlue: (Expression.ExpressionBuilder.() -> Unit) = {
    literal(0.4)
    rgb(209.0, 229.0, 240.0)
}
