/*
 * Declares how a ComingNotificationDto is stored and later read back by a string id. The
 * implementation decides how it persists and what an unknown id returns.
 */
package digital.neobank.features.register;

import digital.neobank.core.util.ComingNotificationDto;

public interface ComingNotificationRepository {
    void saveComingNotification(ComingNotificationDto comingNotificationDto);

    ComingNotificationDto getComingNotification(String id);
}
