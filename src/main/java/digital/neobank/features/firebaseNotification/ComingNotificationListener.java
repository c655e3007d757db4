/*
 * Receives an incoming notification object to store and a messaging token to save.
 */
package digital.neobank.features.firebaseNotification;

import digital.neobank.core.util.ComingNotificationDto;

public interface ComingNotificationListener {
    void saveNotification(ComingNotificationDto comingNotificationDto);

    void saveToken(String token);
}
