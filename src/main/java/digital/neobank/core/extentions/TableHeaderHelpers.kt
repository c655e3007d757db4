package digital.neobank.core.extentions

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes

/**
 * Shows [titles] as a table's header row in this group, in [textStyle]: one under another when [vertical], else side by
 * side, in columns of equal width when [equalWidths].
 */
fun ViewGroup.setupList(titles: Array<String>, vertical: Boolean, equalWidths: Boolean, @StyleRes textStyle: Int) {
    removeAllViews()
    (this as? LinearLayout)?.orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    titles.forEach { title ->
        addView(TextView(context).apply {
            setTextAppearance(textStyle)
            text = title
            if (equalWidths && !vertical) layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        })
    }
}
