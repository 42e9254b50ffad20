/*
 * Names the feature property "mag" that each point's weight is read from.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapMagnitudeGet: (Expression.ExpressionBuilder.() -> Unit) = {
    literal("mag")
}
