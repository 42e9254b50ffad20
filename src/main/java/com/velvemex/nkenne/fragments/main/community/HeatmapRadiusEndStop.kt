/*
 * Radius stop: at zoom 9, each point spreads over 20 pixels.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HeatmapRadiusEndStop: (Expression.ExpressionBuilder.() -> Unit) = {
    literal(9L)
    literal(20L)
}
