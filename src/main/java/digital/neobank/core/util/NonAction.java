package digital.neobank.core.util;

import androidx.annotation.Keep;

/**
 * This is a notification model with no payload; all inherited fields keep their defaults.
 */
@Keep
public final class NonAction extends MainNotificationModel {
    public NonAction() {
        super();
    }
}
