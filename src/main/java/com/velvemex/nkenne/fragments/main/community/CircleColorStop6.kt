package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getColorCompat

/**
 * The colour stop at magnitude 6, after CircleColorStop1..5.
 */
internal fun CircleColorStop6(
    fragment: NearbyCommunityFragment,
): (Expression.ExpressionBuilder) -> Unit = { builder ->
    builder.literal(value = 6L)

    val context = fragment.requireContext()
    builder.color(context.getColorCompat(R.color.color_secondary))
}
