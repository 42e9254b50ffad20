package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getColorCompat

object CircleRadiusStop7 : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(expBuilder: Expression.ExpressionBuilder) {
        expBuilder.literal(7)
        // At zoom 7 the radius follows the near magnitude curve, not a constant.
        expBuilder.interpolate(CircleRadiusNearInterpolation)
    }
}

/**
 * Not a radius stop: the colour stop at magnitude 6, after CircleColorStop1..5, under the name
 * CircleRadiusInterpolator calls it by.
 */
internal fun CircleRadiusStop7(
    fragment: NearbyCommunityFragment,
): (Expression.ExpressionBuilder) -> Unit = { builder ->
    builder.literal(value = 6L)

    val context = fragment.requireContext()
    builder.color(context.getColorCompat(R.color.color_secondary))
}
