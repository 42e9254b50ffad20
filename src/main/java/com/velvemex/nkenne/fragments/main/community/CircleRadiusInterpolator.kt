package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal class CircleRadiusInterpolator(
    private val fragment: NearbyCommunityFragment,
) : (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(builder: Expression.InterpolatorBuilder) {
        builder.linear()
        builder.get(CircleRadiusGet)

        builder.stop(CircleRadiusStop2(fragment = fragment))
        builder.stop(CircleRadiusStop3(fragment = fragment))
        builder.stop(CircleRadiusStop4(fragment = fragment))
        builder.stop(CircleRadiusStop5(fragment = fragment))
        builder.stop(CircleRadiusStop6(fragment = fragment))
        builder.stop(CircleRadiusStop7(fragment = fragment))
    }
}
