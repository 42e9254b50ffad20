/*
 * Blends linearly between the near magnitude curve at zoom 7 and the far curve at zoom 16.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

object CircleRadiusZoomInterpolation : (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(interpolatorBuilder: Expression.InterpolatorBuilder) {
        interpolatorBuilder.linear()
        // Zoom is the input of this outer interpolation, and each stop's output is itself a
        // magnitude curve, so magnitude 6 at zoom 11.5 gives (4 + 50) / 2 = 27.
        interpolatorBuilder.zoom()
        interpolatorBuilder.stop(CircleRadiusStop7)
        interpolatorBuilder.stop(CircleRadiusStop16)
    }
}
