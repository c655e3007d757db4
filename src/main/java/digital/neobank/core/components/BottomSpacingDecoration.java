/*
 * An item decoration that adds a fixed bottom spacing under the last adapter item of a
 * RecyclerView and leaves every other item's offsets as they are.
 */
package digital.neobank.core.components;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    private int bottomSpacing;

    public BottomSpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The last item is found by comparing its adapter position with the item count minus one.
        if (recyclerView.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            rect.bottom = this.bottomSpacing;
            // The top offset is zeroed so the last item gets only bottom spacing.
            rect.top = 0;
        }
    }
}
