/*
 * Builds a linear interpolation of radius over the feature's "mag" value between stops (1, 5) and
 * (6, 50); stop inputs must ascend.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

object CircleRadiusFarInterpolation : (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(interpolatorBuilder: Expression.InterpolatorBuilder) {
        // For example, magnitude 3.5 gives 5 + (2.5 / 5) × 45 = 27.5, and values outside 1 to 6
        // clamp to 5 or 50.
        interpolatorBuilder.linear()
        interpolatorBuilder.get(CircleFarMagnitudeKey)
        interpolatorBuilder.stop(CircleFarMagnitudeStop1)
        interpolatorBuilder.stop(CircleFarMagnitudeStop6)
    }
}
