/*
 * Reads and writes the single required notificationId argument for the notification action screen.
 * Either factory, from a SavedStateHandle or from a Bundle, rejects a missing or null value with
 * IllegalArgumentException. Every instance they return therefore holds a non-null id. toBundle and
 * toSavedStateHandle write it back under the same key, so values round-trip. Equality and hashing
 * depend only on that id.
 */
package digital.neobank.features.profile.notification;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ProfileNotificationActionFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. The factories fill it, and nothing in this class changes it
   * afterwards.
   */
  private final HashMap arguments = new HashMap();

  private ProfileNotificationActionFragmentArgs() {
  }

  private ProfileNotificationActionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static ProfileNotificationActionFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ProfileNotificationActionFragmentArgs __result = new ProfileNotificationActionFragmentArgs();
    // Presence and non-null are checked separately. A handle whose key maps to null still throws,
    // with a different message than a handle that lacks the key.
    if (savedStateHandle.contains("notificationId")) {
      String notificationId;
      notificationId = savedStateHandle.get("notificationId");
      if (notificationId == null) {
        throw new IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("notificationId", notificationId);
    } else {
      throw new IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public static ProfileNotificationActionFragmentArgs fromBundle(Bundle __bundle) {
    ProfileNotificationActionFragmentArgs __result = new ProfileNotificationActionFragmentArgs();
    // Key presence is decided by CoreUiHelpers.hasBundleKey rather than by the Bundle directly.
    // When it reports the key, a null string still throws below.
    if (CoreUiHelpers.hasBundleKey(ProfileNotificationActionFragmentArgs.class, __bundle, "notificationId")) {
      String notificationId;
      notificationId = __bundle.getString("notificationId");
      if (notificationId== null) {
        throw new IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("notificationId", notificationId);
    } else {
      throw new IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getNotificationId() {
    return (String) arguments.get("notificationId");
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // This guard always passes for instances built by the factories, which never return without
    // the key.
    if (arguments.containsKey("notificationId")) {
      String notificationId = (String) arguments.get("notificationId");
      bundle.putString("notificationId", notificationId);
    }
    return bundle;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("notificationId")) {
      String notificationId = (String) arguments.get("notificationId");
      __result.set("notificationId", notificationId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ProfileNotificationActionFragmentArgs that = (ProfileNotificationActionFragmentArgs) object;
    if (arguments.containsKey("notificationId") != that.arguments.containsKey("notificationId")) {
      return false;
    }
    // Ids compare by String.equals, so two args objects built from different bundles with the same
    // id are equal.
    if (getNotificationId() != null ? !getNotificationId().equals(that.getNotificationId()) : that.getNotificationId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For id "a" (hash 97), this gives 31·1 + 97 = 128.
    result = 31 * result + (getNotificationId() != null ? getNotificationId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileNotificationActionFragmentArgs{"
        + "notificationId=" + getNotificationId()
        + "}";
  }
}
