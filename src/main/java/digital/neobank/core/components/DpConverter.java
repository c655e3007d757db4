package digital.neobank.core.components;

import android.content.res.Resources;
import android.util.TypedValue;

public abstract class DpConverter {
    public static final float dpToPx(int dp) {
        Resources system = Resources.getSystem();
        // Unit 1 is dip; uses system metrics, so ignores per-context overrides.
        return TypedValue.applyDimension(1, dp, system.getDisplayMetrics());
    }
}
