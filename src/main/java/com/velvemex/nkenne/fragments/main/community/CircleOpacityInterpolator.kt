/*
 * Builds a linear interpolation over the map zoom from two stops, CircleZoomStop7 and then
 * CircleZoomStop8.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object CircleOpacityInterpolator : (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(builder: Expression.InterpolatorBuilder) {
        builder.linear()
        builder.zoom()

        builder.stop(CircleZoomStop7)
        builder.stop(CircleZoomStop8)
    }
}
