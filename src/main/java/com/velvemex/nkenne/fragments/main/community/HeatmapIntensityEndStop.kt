/*
 * Intensity stop at zoom 9: the heatmap intensity reaches 3 there.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapIntensityEndStop: (Expression.ExpressionBuilder.() -> Unit) = {
    literal(9L)
    literal(3L)
}
