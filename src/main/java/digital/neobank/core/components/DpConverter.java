/*
 * Converts density-independent pixels to pixels from the display metrics of Resources.getSystem().
 */
package digital.neobank.core.components;

import android.content.res.Resources;
import android.util.TypedValue;

public abstract class DpConverter {
    /**
     * At a density of 2.0, dpToPx(8) returns 16.0.
     */
    public static final float dpToPx(int dp) {
        Resources system = Resources.getSystem();
        // Uses system metrics, so ignores per-context overrides.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, system.getDisplayMetrics());
    }
}
