/*
 * Lists seven request states. Each one carries a Persian display label and maps to a background
 * color resource used to show the status.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.R;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;


@Keep
public enum RequestStatus implements Serializable {

    GUARANTEED("حمایت شده"),
    ACCEPTED(" تکمیل نشده"),
    WAITING_FOR_GUARANTOR_APPROVAL("در انتظار حمایت"),
    CANCELED(" لغو شده"),
    FINAL_ASSESSMENT_FAILED(" رد شده ی سیستمی"),
    REJECTED("رد شده"),
    DEADLINE_REACHED(" اتمام مهلت");

    /**
     * getPersianName returns the label exactly as given. Several labels begin with a space, and
     * nothing trims it.
     */
    private final String persianName;

    RequestStatus(String persianName) {
        this.persianName = persianName;
    }

    /**
     * Two pairs share a color: DEADLINE_REACHED and CANCELED use the closed color, and
     * FINAL_ASSESSMENT_FAILED and REJECTED use the rejected color.
     */
    public final int getBackgroundColor() {
        switch (this) {
            case GUARANTEED:
                return R.color.guaranteedStatusBackground;
            case ACCEPTED:
                return R.color.acceptedStatusBackground;
            case WAITING_FOR_GUARANTOR_APPROVAL:
                return R.color.awaitingGuarantorStatusBackground;
            case DEADLINE_REACHED:
            case CANCELED:
                return R.color.closedStatusBackground;
            case FINAL_ASSESSMENT_FAILED:
            case REJECTED:
                return R.color.rejectedStatusBackground;
            default:
                // Every current constant has a case, so this throws only for a constant added
                // without one.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getPersianName() {
        return persianName;
    }
}
