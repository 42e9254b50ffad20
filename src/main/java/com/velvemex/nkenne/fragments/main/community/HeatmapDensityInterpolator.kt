package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Color ramp over the heatmap density; the second stop uses the secondary color,
 * so it needs the fragment's context.
 */
internal class HeatmapDensityInterpolator(
    private val fragment: NearbyCommunityFragment
) : (Expression.InterpolatorBuilder) -> Unit {
    /**
     * The ramp is rebuilt on each call, so the secondary stop always uses the fragment's current
     * context.
     */
    override fun invoke(builder: Expression.InterpolatorBuilder) {
        with(builder) {
            linear()
            heatmapDensity()
            // Stops must stay in ascending density order (0, 0.2, 0.4, 0.6, 0.8, 1).
            stop(HeatmapStopTransparentBlue)
            stop(HeatmapStopSecondaryColor(fragment))
            stop(HeatmapStopLightBlue)
            stop(HeatmapStopPink)
            stop(HeatmapStopOrange)
            stop(HeatmapStopDarkRed)
        }
    }
}
