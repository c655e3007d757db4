/*
 * Carries the required account argument of the rejected renew-card reasons screen between
 * navigation and the fragment. It reads the argument from a Bundle or SavedStateHandle and writes
 * it back to either. The two static factories are the only way to build it from outside, and each
 * throws IllegalArgumentException when the "account" key is absent or maps to null, so getAccount
 * on their result yields a value.
 */
package digital.neobank.features.followAccounts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import digital.neobank.features.openAccount.GetLastOpenAccountResponse;

import java.io.Serializable;
import java.util.HashMap;

public class FollowOpenAccountRejectedRenewCardReasonsFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to value; "account" is its only key.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static FollowOpenAccountRejectedRenewCardReasonsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FollowOpenAccountRejectedRenewCardReasonsFragmentArgs __result = new FollowOpenAccountRejectedRenewCardReasonsFragmentArgs();
    // A missing key means the caller skipped a required argument, since no default is declared for
    // it.
    if (savedStateHandle.contains("account")) {
      GetLastOpenAccountResponse account;
      account = (GetLastOpenAccountResponse) savedStateHandle.get("account");
      // Rejects a key that is present but holds null, because the argument is declared non-null.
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
  public static FollowOpenAccountRejectedRenewCardReasonsFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    FollowOpenAccountRejectedRenewCardReasonsFragmentArgs __result = new FollowOpenAccountRejectedRenewCardReasonsFragmentArgs();
    // If CoreUiHelpers.hasBundleKey reports the key absent for this class, the else branch throws
    // the required-argument error.
    if (CoreUiHelpers.hasBundleKey(FollowOpenAccountRejectedRenewCardReasonsFragmentArgs.class, bundle, "account")) {
      GetLastOpenAccountResponse account;
      // Fails fast when the account class could not have been stored in a Bundle at all.
      if (!Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) && !Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
        throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns the stored Parcelable or Serializable, which is then cast to the
      // account type.
      account = (GetLastOpenAccountResponse) bundle.get("account");
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("account", account);
    } else {
      throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Private, so the static factories are the only way to build an instance.
   */
  private FollowOpenAccountRejectedRenewCardReasonsFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the given map.
   */
  private FollowOpenAccountRejectedRenewCardReasonsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public GetLastOpenAccountResponse getAccount() {
    return (GetLastOpenAccountResponse) arguments.get("account");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("account")) {
      GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) arguments.get("account");
      // The check is on the class, so it gives the same answer for every instance; a null value
      // also passes here.
      if (Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) || account == null) {
        __result.putParcelable("account", Parcelable.class.cast(account));
      } else if (Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
        // Used when the account class is Serializable but not Parcelable.
        __result.putSerializable("account", Serializable.class.cast(account));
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
    if (arguments.containsKey("account")) {
      GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) arguments.get("account");
      // Mirrors toBundle, putting the value into a new SavedStateHandle under the same key for
      // fromSavedStateHandle to read.
      if (Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) || account == null) {
        __result.set("account", Parcelable.class.cast(account));
      } else if (Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
        __result.set("account", Serializable.class.cast(account));
      } else {
        throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    FollowOpenAccountRejectedRenewCardReasonsFragmentArgs that = (FollowOpenAccountRejectedRenewCardReasonsFragmentArgs) object;
    // An instance with the key and one without it are unequal even before the values are compared.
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
    // The hash follows the account only, so two args with equal accounts hash alike; an account
    // hashing to 10 gives 31 + 10 = 41.
    result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FollowOpenAccountRejectedRenewCardReasonsFragmentArgs{"
        + "account=" + getAccount()
        + "}";
  }
}
