package digital.neobank.core.extentions

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

/** Shows [hints] as lines of text in this group (side by side when [isHorizontal]), in [itemStyle] and [textColor]. */
fun ViewGroup.setHints(
    vararg hints: String,
    isHorizontal: Boolean,
    isSelectable: Boolean,
    @StyleRes itemStyle: Int,
    @ColorRes textColor: Int
) {
    removeAllViews()
    (this as? LinearLayout)?.orientation = if (isHorizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
    hints.forEach { hint ->
        addView(TextView(context).apply {
            setTextAppearance(itemStyle)
            setTextColor(ContextCompat.getColor(context, textColor))
            setTextIsSelectable(isSelectable)
            setPadding(0, 4, 16, 4)
            text = "\u2022 $hint"
        })
    }
}
