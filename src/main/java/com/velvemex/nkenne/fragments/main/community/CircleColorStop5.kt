/*
 * Adds one color stop pairing input 5 with the secondary color, which is read through the
 * fragment's context.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getColorCompat

class CircleColorStop5(

    private val fragment: NearbyCommunityFragment

): (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(expBuilder: Expression.ExpressionBuilder) {

        expBuilder.literal(5)

        // This invocation must run while the fragment is attached, or requireContext throws.
        expBuilder.color(fragment.requireContext().getColorCompat(R.color.color_secondary))

    }

}
