/*
 * Builds a linear Mapbox interpolation of a circle colour over the value read through
 * CircleColorMagnitudeKey, with six colour stops that each get the fragment.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal class CircleColorInterpolator(
    private val fragment: NearbyCommunityFragment,
) : (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(builder: Expression.InterpolatorBuilder) {
        builder.linear()
        builder.get(CircleColorMagnitudeKey)

        // The stops are added in the order 1 to 6. CircleColorStop6 resolves its colour through
        // requireContext, so the fragment must be attached when this builder runs.
        builder.stop(CircleColorStop1(fragment = fragment))
        builder.stop(CircleColorStop2(fragment = fragment))
        builder.stop(CircleColorStop3(fragment = fragment))
        builder.stop(CircleColorStop4(fragment = fragment))
        builder.stop(CircleColorStop5(fragment = fragment))
        builder.stop(CircleColorStop6(fragment = fragment))
    }
}
