/*
 * Appends the literals 7 and then 0 to a Mapbox expression builder, as one ordered pair of values.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object CircleZoomStop7 : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(value = 7L)

        builder.literal(value = 0L)
    }
}
