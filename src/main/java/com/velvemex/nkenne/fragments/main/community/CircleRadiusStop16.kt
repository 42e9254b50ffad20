/*
 * Adds the zoom-16 stop, whose output is the whole magnitude-based far radius curve.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

object CircleRadiusStop16 : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(expBuilder: Expression.ExpressionBuilder) {
        expBuilder.literal(16)
        expBuilder.interpolate(CircleRadiusFarInterpolation)
    }
}
