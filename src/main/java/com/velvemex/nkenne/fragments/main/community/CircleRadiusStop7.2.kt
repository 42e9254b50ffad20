package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.mutedColor

internal class CircleRadiusStop7(
    private val fragment: NearbyCommunityFragment,
) : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(value = 6L)

        val context = fragment.requireContext()
        builder.color(context.mutedColor(R.color.color_secondary))
    }
}
