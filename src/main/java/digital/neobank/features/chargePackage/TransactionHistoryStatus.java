/*
 * Gives each history status a display label and two Android resource ids. These are fixed at
 * construction and read only through getters, and @Keep preserves the names under shrinking.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.R;

import androidx.annotation.Keep;


@Keep
public enum TransactionHistoryStatus {

    FAILED("ناموفق",
            R.drawable.failed_status_background,
            R.color.colorStatusAccent
    ),
    IN_PROGRESS("در انتظار خرید",
            R.drawable.in_progress_status_background,
            R.color.colorStatusText
    ),
    /**
     * This constant passes a color resource as its background where the other two pass drawables,
     * so background may hold either kind of id.
     */
    SUCCESSFUL("موفق",
            R.color.colorStatusAccent,
            R.color.colorStatusText
    );

    private final String status;
    private final int background;
    private final int color;

    TransactionHistoryStatus(String status, int background, int color) {
        this.status = status;
        this.background = background;
        this.color = color;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getBackground() {
        return this.background;
    }

    public final int getColor() {
        return this.color;
    }
}
