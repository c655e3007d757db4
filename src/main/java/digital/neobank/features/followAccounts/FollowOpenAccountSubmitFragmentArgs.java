/*
 * Carries the required string argument renewCardId into the submit screen and converts it between
 * an internal map, a Bundle and a SavedStateHandle. Both factories throw IllegalArgumentException
 * when the key is missing or maps to null, so their instances always hold a non-null id. The
 * writers copy the id only when the map has it and add no default.
 */
package digital.neobank.features.followAccounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class FollowOpenAccountSubmitFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FollowOpenAccountSubmitFragmentArgs() {
  }

  private FollowOpenAccountSubmitFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FollowOpenAccountSubmitFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FollowOpenAccountSubmitFragmentArgs __result = new FollowOpenAccountSubmitFragmentArgs();
    // Unlike optional arguments, a missing key has no fallback and raises an error.
    if (savedStateHandle.contains("renewCardId")) {
      String renewCardId = (String) savedStateHandle.get("renewCardId");
      if (renewCardId == null) {
        throw new IllegalArgumentException("Argument \"renewCardId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("renewCardId", renewCardId);
    } else {
      throw new IllegalArgumentException("Required argument \"renewCardId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FollowOpenAccountSubmitFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FollowOpenAccountSubmitFragmentArgs __result = new FollowOpenAccountSubmitFragmentArgs();
    // Presence goes through CoreUiHelpers.hasBundleKey, which is given this class.
    if (CoreUiHelpers.hasBundleKey(FollowOpenAccountSubmitFragmentArgs.class, bundle, "renewCardId")) {
      String renewCardId;
      // getString gives null for a null value or a non-String value, and both are rejected by the
      // check below.
      renewCardId = bundle.getString("renewCardId");
      if (renewCardId == null) {
        throw new IllegalArgumentException("Argument \"renewCardId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("renewCardId", renewCardId);
    } else {
      throw new IllegalArgumentException("Required argument \"renewCardId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRenewCardId() {
    // Never null for an instance built by either factory.
    return (String) arguments.get("renewCardId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With no id in the map the Bundle is returned empty.
    if (arguments.containsKey("renewCardId")) {
      String renewCardId = (String) arguments.get("renewCardId");
      __result.putString("renewCardId", renewCardId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("renewCardId")) {
      String renewCardId = (String) arguments.get("renewCardId");
      __result.set("renewCardId", renewCardId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FollowOpenAccountSubmitFragmentArgs that = (FollowOpenAccountSubmitFragmentArgs) object;
    // Equal when key presence matches and the ids are equal strings, with two nulls counting as
    // equal.
    if (arguments.containsKey("renewCardId") != that.arguments.containsKey("renewCardId")) {
      return false;
    }
    if (getRenewCardId() != null ? !getRenewCardId().equals(that.getRenewCardId()) : that.getRenewCardId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: renewCardId "a" has hash 97, giving 31 + 97 = 128.
    result = 31 * result + (getRenewCardId() != null ? getRenewCardId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "FollowOpenAccountSubmitFragmentArgs{"
        + "renewCardId=" + getRenewCardId()
        + "}";
  }
}
