/*
 * Adds spacing pixels below every item except the last, so rows are separated without trailing
 * space; with 5 items, positions 0 to 3 get the gap and 4 gets none.
 */
package digital.neobank.features.profile

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Despite its name, this is the adapter position of view itself.
        val lastItemIndex = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        if (lastItemIndex != itemCount - 1) {
            outRect.bottom = spacing
        } else {
            outRect.bottom = 0
        }
    }
}
