/*
 * Adds the last stop pair, where magnitude 6 maps to radius 50, for the far-zoom radius curve.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

object CircleFarMagnitudeStop6 : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(expBuilder: Expression.ExpressionBuilder) {
        expBuilder.literal(6)
        expBuilder.literal(50)
    }
}
