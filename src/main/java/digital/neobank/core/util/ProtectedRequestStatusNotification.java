package digital.neobank.core.util;

import androidx.annotation.Keep;

/**
 * This notification carries no fields of its own; every inherited value is null.
 */
@Keep
public final class ProtectedRequestStatusNotification extends MainNotificationModel {
    public ProtectedRequestStatusNotification() {
        super(null, null, null, null, null, null, null, null, 255, null);
    }
}
