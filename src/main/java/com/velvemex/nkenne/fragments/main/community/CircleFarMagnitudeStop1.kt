/*
 * Adds the first stop pair, where magnitude 1 maps to radius 5, for the far-zoom radius curve.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

object CircleFarMagnitudeStop1 : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(expBuilder: Expression.ExpressionBuilder) {
        expBuilder.literal(1)
        expBuilder.literal(5)
    }
}
