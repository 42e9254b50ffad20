/*
 * Adds the zoom-7 stop, whose output is the whole magnitude-based near radius curve.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

object CircleRadiusStop7 : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(expBuilder: Expression.ExpressionBuilder) {
        expBuilder.literal(7)
        expBuilder.interpolate(CircleRadiusNearInterpolation)
    }
}
