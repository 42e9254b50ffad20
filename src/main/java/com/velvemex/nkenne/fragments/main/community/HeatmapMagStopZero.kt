/*
 * Magnitude stop: mag 0 maps to weight 0, so that feature adds nothing.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapMagStopZero: (Expression.ExpressionBuilder.() -> Unit) = {
    literal(0L)
    literal(0L)
}
