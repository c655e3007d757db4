package digital.neobank.core.util;

import androidx.annotation.Keep;

@Keep
public final class LoanStatusNotification extends MainNotificationModel {

    private final RenewCardStatus status;
    private final Long organizationId;

    public LoanStatusNotification(RenewCardStatus status, Long organizationId) {
        // Inherited fields are left null. The subclass adds its own status and organization id.
        super(null, null, null, null, null, null, null, null, 255, null);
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
