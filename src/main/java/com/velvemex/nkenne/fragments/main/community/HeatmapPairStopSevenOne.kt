/*
 * Stop pair that maps input 7 to output 1 in a linear interpolation.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapPairStopSevenOne: (Expression.ExpressionBuilder.() -> Unit) = {
    literal(7L)
    literal(1L)
}
