package digital.neobank.core.components.cameraComponent

import android.app.Activity
import androidx.window.layout.WindowMetricsCalculator

/** The activity window's current size in pixels, as (width, height). */
object WindowSizeProvider {
    fun getWindowSize(activity: Activity): Pair<Int, Int> {
        val bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
        return Pair(bounds.width(), bounds.height())
    }
}
