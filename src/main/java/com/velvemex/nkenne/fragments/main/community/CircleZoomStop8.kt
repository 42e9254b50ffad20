/*
 * Appends the literals 8 and then 1 to a Mapbox expression builder, as one ordered pair of values.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object CircleZoomStop8 : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(value = 8L)

        builder.literal(value = 1L)
    }
}
