/*
 * Holds one string constant, a notification group key, which @Keep protects from removal by code
 * shrinking.
 */
package digital.neobank.features.firebaseNotification;

import androidx.annotation.Keep;

public final class NotificationEntitiesKt {

    @Keep
    public static final String APP_NOTIFICATION_GROUP_KEY = "APP_NOTIFICATION_GROUP_KEY";
}
