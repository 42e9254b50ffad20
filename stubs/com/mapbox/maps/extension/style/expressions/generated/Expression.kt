// Stand-in for com.mapbox.maps:android v10 style extension (not served): style expressions as data,
// an operator with its arguments (literals as plain values, sub-expressions as Expressions), built
// with the ExpressionBuilder / InterpolatorBuilder DSL.
package com.mapbox.maps.extension.style.expressions.generated

class Expression internal constructor(internal val operator: String, internal val arguments: List<Any>) {

    open class ExpressionBuilder internal constructor(private val operator: String) {
        internal val arguments = ArrayList<Any>()

        fun literal(value: String) {
            arguments.add(value)
        }

        fun literal(value: Long) {
            arguments.add(value)
        }

        fun literal(value: Double) {
            arguments.add(value)
        }

        /** An ARGB colour int as an rgba expression. */
        fun color(color: Int) {
            rgba(
                ((color shr 16) and 0xFF).toDouble(), ((color shr 8) and 0xFF).toDouble(),
                (color and 0xFF).toDouble(), ((color ushr 24) and 0xFF) / 255.0
            )
        }

        fun rgb(red: Double, green: Double, blue: Double) {
            arguments.add(Expression("rgb", listOf(red, green, blue)))
        }

        fun rgba(red: Double, green: Double, blue: Double, alpha: Double) {
            arguments.add(Expression("rgba", listOf(red, green, blue, alpha)))
        }

        fun interpolate(block: InterpolatorBuilder.() -> Unit) {
            arguments.add(InterpolatorBuilder().apply(block).build())
        }

        internal fun build() = Expression(operator, arguments.toList())
    }

    class InterpolatorBuilder internal constructor() : ExpressionBuilder("interpolate") {

        fun linear() {
            arguments.add(Expression("linear", emptyList()))
        }

        fun zoom() {
            arguments.add(Expression("zoom", emptyList()))
        }

        fun heatmapDensity() {
            arguments.add(Expression("heatmap-density", emptyList()))
        }

        fun get(block: ExpressionBuilder.() -> Unit) {
            arguments.add(ExpressionBuilder("get").apply(block).build())
        }

        /** Adds the stop's input and output, as given by [block]. */
        fun stop(block: ExpressionBuilder.() -> Unit) {
            arguments.addAll(ExpressionBuilder("stop").apply(block).arguments)
        }
    }
}
