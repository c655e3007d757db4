/*
 * Carries the required "account" argument, a GetLastOpenAccountResponse, into the
 * returned-application screen and moves it between an internal map, a Bundle and a
 * SavedStateHandle. Instances come only from the two static factories, because both constructors
 * are private. The factories accept the key only when it is present with a non-null value, and
 * otherwise throw IllegalArgumentException. When writing back out, Parcelable is chosen over
 * Serializable, and a type that is neither makes the writer throw UnsupportedOperationException.
 */
package digital.neobank.features.followAccounts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.openAccount.GetLastOpenAccountResponse;

import java.io.Serializable;
import java.util.HashMap;

public class FollowOpenAccountReturnedFragmentArgs implements NavArgs {
  /**
   * Name-to-value store; the single key used is "account".
   */
  private final HashMap arguments = new HashMap();

  private FollowOpenAccountReturnedFragmentArgs() {
  }

  private FollowOpenAccountReturnedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FollowOpenAccountReturnedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FollowOpenAccountReturnedFragmentArgs __result = new FollowOpenAccountReturnedFragmentArgs();
    // An absent key and a key mapped to null are rejected separately, each with its own message.
    if (savedStateHandle.contains("account")) {
      GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) savedStateHandle.get("account");
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("account", account);
    } else {
      throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FollowOpenAccountReturnedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FollowOpenAccountReturnedFragmentArgs __result = new FollowOpenAccountReturnedFragmentArgs();
    // Key presence goes through CoreUiHelpers.hasBundleKey, which is given this class, not through
    // Bundle.containsKey.
    if (CoreUiHelpers.hasBundleKey(FollowOpenAccountReturnedFragmentArgs.class, bundle, "account")) {
      // Checked before the value is read, so a type that cannot live in a Bundle fails with a
      // message naming it, not with a later cast error.
      if (!Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) && !Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
        throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The untyped Bundle.get result is cast here, and a mismatched stored type throws
      // ClassCastException.
      GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) bundle.get("account");
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("account", account);
    } else {
      throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GetLastOpenAccountResponse getAccount() {
    return (GetLastOpenAccountResponse) arguments.get("account");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance lacking the key yields an empty Bundle with no default value.
    if (arguments.containsKey("account")) {
      GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) arguments.get("account");
      // A null account takes the Parcelable branch, since casting null never fails.
      if (Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) || account == null) {
        __result.putParcelable("account", (Parcelable) Parcelable.class.cast(account));
      } else if (Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
        __result.putSerializable("account", (Serializable) Serializable.class.cast(account));
      } else {
        throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Follows the same branch order as toBundle, writing into a freshly made SavedStateHandle.
    if (arguments.containsKey("account")) {
      GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) arguments.get("account");
      if (Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) || account == null) {
        __result.set("account", (Parcelable) Parcelable.class.cast(account));
      } else if (Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
        __result.set("account", (Serializable) Serializable.class.cast(account));
      } else {
        throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    FollowOpenAccountReturnedFragmentArgs that = (FollowOpenAccountReturnedFragmentArgs) object;
    // Presence is compared first, then the values through GetLastOpenAccountResponse.equals, with
    // two nulls counting as equal.
    if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
      return false;
    }
    if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For an account with hash h the result is 31 + h, and 31 if the account is null.
    result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "FollowOpenAccountReturnedFragmentArgs{"
        + "account=" + getAccount()
        + "}";
  }
}
