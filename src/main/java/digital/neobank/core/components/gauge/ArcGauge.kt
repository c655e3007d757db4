package digital.neobank.core.components.gauge

import android.content.Context
import android.util.AttributeSet

/** A gauge like [SemiCircleArcProgressBar] over a wider arc (270 degrees, open at the bottom). */
class ArcGauge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SemiCircleArcProgressBar(context, attrs) {
    override val startAngle = 135f
    override val sweepAngle = 270f
}
