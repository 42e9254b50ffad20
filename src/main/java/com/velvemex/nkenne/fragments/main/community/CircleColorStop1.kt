/*
 * Adds one color stop to an expression builder, pairing input 1 with the secondary color.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getColorCompat

class CircleColorStop1 (

    private val fragment: NearbyCommunityFragment

    ): (Expression.ExpressionBuilder) -> Unit {

        override fun invoke(expBuilder: Expression.ExpressionBuilder) {

            expBuilder.literal(1)

            // The color is looked up on every invocation, and requireContext throws while the
            // fragment is detached.
            expBuilder.color(fragment.requireContext().getColorCompat(R.color.color_secondary))

        }

    }
