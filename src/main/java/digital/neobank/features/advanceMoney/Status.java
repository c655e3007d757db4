package digital.neobank.features.advanceMoney;

import digital.neobank.R;

import androidx.annotation.Keep;


@Keep
public enum Status {
    PRIMARY_ASSESSMENT_FAILED,
    WAITING_FOR_REQUESTER_APPROVAL,
    WAITING_FOR_GUARANTOR_APPROVAL,
    INITIAL_GUARANTOR_APPROVAL,
    ACCEPTED,
    REJECTED,
    GUARANTEED,
    CANCELED,
    FINAL_ASSESSMENT_FAILED,
    DEADLINE_REACHED,
    // States of a guarantor's request info (GetGuarantorRequestInfoResponse)
    GUARANTOR,
    REJECT,
    EXPIRED;


    /**
     * The ten request constants map to one of three icons: failed, pending or success; the
     * guarantor-info states fall through to the pending icon.
     */
    public final int getIcon() {
        switch (this) {
            case PRIMARY_ASSESSMENT_FAILED:
            case FINAL_ASSESSMENT_FAILED:
            case DEADLINE_REACHED:
            case REJECTED:
            case CANCELED:
                return R.drawable.failed_status_icon;
            case WAITING_FOR_GUARANTOR_APPROVAL:
            case WAITING_FOR_REQUESTER_APPROVAL:
            case INITIAL_GUARANTOR_APPROVAL:
                return R.drawable.pending_status_icon;
            case GUARANTEED:
            case ACCEPTED:
                return R.drawable.success_status_icon;
        }
        // Reached only by a constant added without a case, which then shows the pending icon.
        return R.drawable.pending_status_icon;
    }

    /**
     * Only DEADLINE_REACHED returns true.
     */
    public final boolean hasRenewalButton() {
        switch (this) {
            case DEADLINE_REACHED:
                return true;
        }
        return false;
    }
}
