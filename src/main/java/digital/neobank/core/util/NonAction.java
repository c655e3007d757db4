package digital.neobank.core.util;

import androidx.annotation.Keep;

/**
 * This is a notification model with no payload; all inherited fields are null.
 */
@Keep
public final class NonAction extends MainNotificationModel {
    public NonAction() {
        super(null, null, null, null, null, null, null, null, 255, null);
    }
}
