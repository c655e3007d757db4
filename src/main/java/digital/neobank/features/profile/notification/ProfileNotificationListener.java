/*
 * Callback contract for a notification being chosen and for notifications being switched on or
 * off.
 */
package digital.neobank.features.profile.notification;

import digital.neobank.core.util.MainNotificationModel;

public interface ProfileNotificationListener {
  void onNotificationSelected(MainNotificationModel notification);
  void onNotificationToggled(boolean enabled);
}
