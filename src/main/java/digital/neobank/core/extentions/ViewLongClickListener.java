/*
 * Long-click listener whose consumed result comes entirely from ViewExtensionsKt.consumeLongClick.
 */
package digital.neobank.core.extentions;

import android.view.View;

public final class ViewLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return ViewExtensionsKt.consumeLongClick(view);
    }
}
