/*
 * Stores incoming notifications: insert adds one, and getById is a Kotlin suspend lookup by id,
 * seen from Java as a call taking a Continuation and returning Object.
 */
package digital.neobank.features.firebaseNotification;

import digital.neobank.core.util.ComingNotificationDto;

import kotlin.coroutines.Continuation;

public interface ComingNotificationRepository {
    Object getById(String id, Continuation<? super ComingNotificationDto> continuation);

    void insert(ComingNotificationDto comingNotificationDto);
}
