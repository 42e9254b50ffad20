/*
 * Interpolates opacity linearly over zoom between two heatmap stops, which must be given in
 * ascending input order.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

object HeatmapOpacityInterpolation : (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(interpolatorBuilder: Expression.InterpolatorBuilder) {
        interpolatorBuilder.linear()
        interpolatorBuilder.zoom()
        // Outside the span of these two stops, the output holds the value of the nearer end stop.
        interpolatorBuilder.stop(HeatmapPairStopSevenOne)
        interpolatorBuilder.stop(HeatmapPairStopNineZero)
    }
}
