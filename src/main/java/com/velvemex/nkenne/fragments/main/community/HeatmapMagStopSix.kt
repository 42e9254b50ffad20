/*
 * Magnitude stop: a feature with mag 6 gets the full weight of 1.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapMagStopSix: (Expression.ExpressionBuilder.() -> Unit) = {
    literal(6L)
    literal(1L)
}
