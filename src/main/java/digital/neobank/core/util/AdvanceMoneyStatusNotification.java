package digital.neobank.core.util;

import androidx.annotation.Keep;

/**
 * Kept intact through shrinking so the field names still match the serialized payload.
 */
@Keep
public final class AdvanceMoneyStatusNotification extends MainNotificationModel {
    private final Long organizationId;
    private final Long requestId;
    private final RenewCardStatus status;

    public AdvanceMoneyStatusNotification(Long requestId, RenewCardStatus status, Long organizationId) {
        // The parent keeps its defaults; the fields set on the lines below are the only data this
        // class adds.
        super();
        this.requestId = requestId;
        this.status = status;
        this.organizationId = organizationId;
    }

    public final Long getOrganizationId() {
        return this.organizationId;
    }

    public final Long getRequestId() {
        return this.requestId;
    }

    public final RenewCardStatus getStatus() {
        return this.status;
    }
}
