/*
 * Density 0.2 stop that uses the app's secondary color, read from the fragment's context each time
 * the stop is built.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getColorCompat

internal class HeatmapStopSecondaryColor(
    private val fragment: NearbyCommunityFragment
) : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        with(builder) {
            literal(0.2)
            // requireContext throws if the fragment is detached, so build this stop only while the
            // fragment is attached.
            color(fragment.requireContext().getColorCompat(R.color.color_secondary))
        }
    }
}
