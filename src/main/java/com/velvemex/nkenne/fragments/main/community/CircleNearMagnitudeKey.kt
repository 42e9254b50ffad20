/*
 * Appends the literal "mag", which CircleRadiusNearInterpolation passes to get to read each
 * feature's magnitude.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

object CircleNearMagnitudeKey : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(expBuilder: Expression.ExpressionBuilder) {
        expBuilder.literal("mag")
    }
}
