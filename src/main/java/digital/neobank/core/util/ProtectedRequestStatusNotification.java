package digital.neobank.core.util;

import androidx.annotation.Keep;

/**
 * This notification carries no fields of its own; every inherited value keeps its default.
 */
@Keep
public final class ProtectedRequestStatusNotification extends MainNotificationModel {
    public ProtectedRequestStatusNotification() {
        super();
    }
}
