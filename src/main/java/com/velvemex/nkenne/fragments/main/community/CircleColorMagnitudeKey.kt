/*
 * Appends the string literal "mag" to an expression builder, naming the property that a get
 * expression reads.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

object CircleColorMagnitudeKey : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(expBuilder: Expression.ExpressionBuilder) {
        expBuilder.literal("mag")
    }
}
