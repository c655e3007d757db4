package digital.neobank.features.profile;

import digital.neobank.core.util.ComingNotificationDto;

import kotlin.coroutines.Continuation;

/**
 * Storage for upcoming notifications. Suspending methods take a Continuation and return either
 * their result or a suspension marker.
 */
public interface ComingNotificationDataSource {
    Object removeNotification(String id, Continuation<? super R3.z_2> continuation);

    Object findNotification(String id, Continuation<? super ComingNotificationDto> continuation);

    Object clearNotifications(Continuation<? super R3.z_2> continuation);

    Object saveNotification(ComingNotificationDto comingNotificationDto, Continuation<? super R3.z_2> continuation);

    /**
     * Notifications are read through this stream, not fetched once.
     */
    androidx.lifecycle.O_2 getNotificationsFlow();
}
