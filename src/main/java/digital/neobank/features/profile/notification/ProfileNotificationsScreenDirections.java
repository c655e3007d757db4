/*
 * Builds the navigation action from the notifications list to a single notification's action
 * screen. The factory requires a notification id, and both the constructor and the setter reject
 * null. getArguments copies the id into a Bundle under "notificationId", the same key that
 * ProfileNotificationActionFragmentArgs.fromBundle requires.
 */
package digital.neobank.features.profile.notification;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileNotificationsScreenDirections {
  private ProfileNotificationsScreenDirections() {
  }

  /**
   * Passing null throws IllegalArgumentException at once, before any navigation.
   */
  public static ActionProfileNotificationsScreenToProfileNotificationActionScreen actionToProfileNotificationActionScreen(
      String notificationId) {
    return new ActionProfileNotificationsScreenToProfileNotificationActionScreen(notificationId);
  }

  public static class ActionProfileNotificationsScreenToProfileNotificationActionScreen implements NavDirections {
    /**
     * Holds the id from the moment of construction, so it is never empty for this action.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileNotificationsScreenToProfileNotificationActionScreen(
        String notificationId) {
      if (notificationId == null) {
        throw new IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("notificationId", notificationId);
    }

    public String getNotificationId() {
      return (String) arguments.get("notificationId");
    }

    /**
     * Replaces the id and returns this action for chaining. Null is rejected, as in the
     * constructor.
     */
    public ActionProfileNotificationsScreenToProfileNotificationActionScreen setNotificationId(
        String notificationId) {
      if (notificationId == null) {
        throw new IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("notificationId", notificationId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true here, since the constructor stores the id. There is no default-value path as
      // in actions with optional arguments.
      if (arguments.containsKey("notificationId")) {
        String notificationId = (String) arguments.get("notificationId");
        __result.putString("notificationId", notificationId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionNotificationsToNotificationAction;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionProfileNotificationsScreenToProfileNotificationActionScreen that = (ActionProfileNotificationsScreenToProfileNotificationActionScreen) object;
      if (arguments.containsKey("notificationId") != that.arguments.containsKey("notificationId")) {
        return false;
      }
      if (getNotificationId() != null ? !getNotificationId().equals(that.getNotificationId()) : that.getNotificationId() != null) {
        return false;
      }
      // Action ids are compared too, though every instance of this class returns the same one.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For id "a" (hash 97): 31·1 + 97 = 128, then 128·31 + actionId = 3968 + actionId.
      result = 31 * result + (getNotificationId() != null ? getNotificationId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileNotificationsScreenToProfileNotificationActionScreen(actionId=" + getActionId() + "){"
          + "notificationId=" + getNotificationId()
          + "}";
    }
  }
}
