/*
 * Adds the first stop pair, where magnitude 1 maps to radius 1, for the near-zoom radius curve.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

object CircleNearMagnitudeStop1 : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(expBuilder: Expression.ExpressionBuilder) {
        expBuilder.literal(1)
        expBuilder.literal(1)
    }
}
