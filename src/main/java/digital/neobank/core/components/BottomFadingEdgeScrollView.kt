/*
 * RecyclerView whose top fading edge strength is always zero, so only the bottom edge can fade.
 */
package digital.neobank.core.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class BottomFadingEdgeScrollView : RecyclerView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getTopFadingEdgeStrength(): Float {
        return 0.0f
    }
}
