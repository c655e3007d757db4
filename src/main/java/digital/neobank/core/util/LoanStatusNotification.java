package digital.neobank.core.util;

import androidx.annotation.Keep;

@Keep
public final class LoanStatusNotification extends MainNotificationModel {

    private final RenewCardStatus status;
    private final Long organizationId;

    public LoanStatusNotification(RenewCardStatus status, Long organizationId) {
        // Inherited fields keep their defaults. The subclass adds its own status and organization id.
        super();
        this.status = status;
        this.organizationId = organizationId;
    }

    public final Long getOrganizationId() {
        return organizationId;
    }

    public final RenewCardStatus getStatus() {
        return status;
    }
}
