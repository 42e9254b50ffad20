package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Density 0 stop is fully transparent (alpha 0), so areas with no points show no heat.
 */
internal val HeatmapStopTransparentBlue: (Expression.ExpressionBuilder.() -> Unit) = {
    literal(0L)
    rgba(33.0, 102.0, 172.0, 0.0)
}
