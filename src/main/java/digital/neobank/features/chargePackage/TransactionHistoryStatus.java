package digital.neobank.features.chargePackage;

import digital.neobank.R;

import androidx.annotation.Keep;

import app.resources2.ResourceIds;

/**
 * Each status carries its display label, a background resource and a text colour id.
 */
@Keep
public enum TransactionHistoryStatus {

    FAILED("ناموفق",
            ResourceIds.failedStatusBackground,
            R.color.colorStatusAccent
    ),
    IN_PROGRESS("در انتظار خرید",
            ResourceIds.inProgressStatusBackground,
            R.color.colorStatusText
    ),
    /**
     * SUCCESSFUL takes its background from a colour id and not a background resource, so
     * getBackground returns ids of different kinds depending on the constant.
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
