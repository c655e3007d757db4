/*
 * Holds the one required argument of the renew-step screen, a GetLastOpenAccountResponse under the
 * key "account", and converts it to and from a Bundle and a SavedStateHandle. Outside code can
 * only get an instance through fromBundle or fromSavedStateHandle. Both throw
 * IllegalArgumentException when the key is absent or maps to null, so their instances always carry
 * a non-null account. toBundle and toSavedStateHandle write the account as Parcelable if the type
 * implements it, else as Serializable, else they throw UnsupportedOperationException.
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

public class FollowOpenAccountRenewStepFragmentArgs implements NavArgs {
  /**
   * Backing store keyed by argument name; only "account" is ever put into it.
   */
  private final HashMap arguments = new HashMap();

  private FollowOpenAccountRenewStepFragmentArgs() {
  }

  private FollowOpenAccountRenewStepFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FollowOpenAccountRenewStepFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FollowOpenAccountRenewStepFragmentArgs __result = new FollowOpenAccountRenewStepFragmentArgs();
    // contains() separates a missing key from a key stored with null. Both cases end in
    // IllegalArgumentException, but with different messages.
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
  public static FollowOpenAccountRenewStepFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FollowOpenAccountRenewStepFragmentArgs __result = new FollowOpenAccountRenewStepFragmentArgs();
    // Key presence is checked through CoreUiHelpers.hasBundleKey, which receives this class,
    // instead of through Bundle.containsKey.
    if (CoreUiHelpers.hasBundleKey(FollowOpenAccountRenewStepFragmentArgs.class, bundle, "account")) {
      // The type check runs before any read, so a type that can be neither parcelled nor
      // serialized fails with a message that names it.
      if (!Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) && !Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
        throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns the raw stored object. A value of another type throws
      // ClassCastException at this cast.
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
    // With no account in the map, the returned Bundle is empty and no default is written.
    if (arguments.containsKey("account")) {
      GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) arguments.get("account");
      // Parcelable is tried first. A null account also takes this branch, because casting null
      // succeeds for any type.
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
    // Makes the same Parcelable-then-Serializable choice as toBundle, but stores into a new
    // SavedStateHandle.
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
    FollowOpenAccountRenewStepFragmentArgs that = (FollowOpenAccountRenewStepFragmentArgs) object;
    // Two instances are equal when neither has the account, or both hold accounts equal under
    // GetLastOpenAccountResponse.equals.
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
    // Gives 31 + the account's hash, or exactly 31 when the account is null.
    result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "FollowOpenAccountRenewStepFragmentArgs{"
        + "account=" + getAccount()
        + "}";
  }
}
