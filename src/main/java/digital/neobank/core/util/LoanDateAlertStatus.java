package digital.neobank.core.util;

import androidx.annotation.Keep;

@Keep
public final class LoanDateAlertStatus extends MainNotificationModel {
    private final RenewCardStatus status;
    private final Long organizationId;

    public LoanDateAlertStatus(RenewCardStatus status, Long organizationId) {
        // Every inherited field keeps its default. Only status and organizationId carry data for
        // this notification.
        super();
        this.status = status;
        this.organizationId = organizationId;
    }

    public final Long getOrganizationId() {
        return organizationId;
    }

    public final RenewCardStatus getStatus() {
        return this.status;
    }

}
