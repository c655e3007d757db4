package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

import resources.ResourceIds;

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
    DEADLINE_REACHED;


    /**
     * All ten constants map to one of three icons: failed, pending or success.
     */
    public final int getIcon() {
        switch (this) {
            case PRIMARY_ASSESSMENT_FAILED:
            case FINAL_ASSESSMENT_FAILED:
            case DEADLINE_REACHED:
            case REJECTED:
            case CANCELED:
                return ResourceIds.failedStatusIcon;
            case WAITING_FOR_GUARANTOR_APPROVAL:
            case WAITING_FOR_REQUESTER_APPROVAL:
            case INITIAL_GUARANTOR_APPROVAL:
                return ResourceIds.pendingStatusIcon;
            case GUARANTEED:
            case ACCEPTED:
                return ResourceIds.successStatusIcon;
        }
        // Reached only by a constant added without a case, which then shows the pending icon.
        return ResourceIds.pendingStatusIcon;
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
