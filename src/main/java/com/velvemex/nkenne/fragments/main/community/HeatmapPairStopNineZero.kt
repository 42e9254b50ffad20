/*
 * Stop pair that maps input 9 to output 0 in a linear interpolation.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapPairStopNineZero: (Expression.ExpressionBuilder.() -> Unit) = {
    literal(9L)
    literal(0L)
}
