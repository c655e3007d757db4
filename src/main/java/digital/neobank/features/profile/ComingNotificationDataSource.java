/*
 * Declares the storage contract for incoming notifications. Coroutine-style methods, each taking a
 * Continuation, mark one notification seen, fetch or save one, or delete them all, while
 * getNotificationsFlow exposes the whole list as observable LiveData.
 */
package digital.neobank.features.profile;

import digital.neobank.core.util.ComingNotificationDto;

import kotlin.coroutines.Continuation;

public interface ComingNotificationDataSource {
    Object markNotificationSeen(String id, Continuation<? super kotlin.Unit> continuation);

    Object getComingNotification(String id, Continuation<? super ComingNotificationDto> continuation);

    Object deleteAllNotifications(Continuation<? super kotlin.Unit> continuation);

    Object saveComingNotification(ComingNotificationDto comingNotificationDto, Continuation<? super kotlin.Unit> continuation);

    androidx.lifecycle.LiveData<java.util.List<ComingNotificationDto>> getNotificationsFlow();
}
