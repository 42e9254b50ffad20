package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getColorCompat

class CircleColorStop2 (

    private val fragment: NearbyCommunityFragment

): (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(expBuilder: Expression.ExpressionBuilder) {

        expBuilder.literal(2)

        // Every color stop shown resolves the same secondary color from the same resource.
        expBuilder.color(fragment.requireContext().getColorCompat(R.color.color_secondary))

    }

}
