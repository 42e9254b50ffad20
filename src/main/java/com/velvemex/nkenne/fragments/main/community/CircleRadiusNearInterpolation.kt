/*
 * Builds a linear interpolation of radius over the feature's "mag" value between stops (1, 1) and
 * (6, 4).
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

object CircleRadiusNearInterpolation : (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(interpolatorBuilder: Expression.InterpolatorBuilder) {
        // For example, magnitude 3.5 gives 1 + (2.5 / 5) × 3 = 2.5, and values outside 1 to 6
        // clamp to 1 or 4.
        interpolatorBuilder.linear()
        interpolatorBuilder.get(CircleNearMagnitudeKey)
        interpolatorBuilder.stop(CircleNearMagnitudeStop1)
        interpolatorBuilder.stop(CircleNearMagnitudeStop6)
    }
}
