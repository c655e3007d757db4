/*
 * Holds the single required account argument of the rejected-cancellation screen and converts it
 * between the navigation Bundle, a SavedStateHandle and a typed getter. Both factories reject a
 * missing key or a null account with IllegalArgumentException, so any instance they return holds a
 * non-null account. toBundle and toSavedStateHandle write it back under the same "account" key, so
 * the factories can read their own output.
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

public class FollowOpenAccountRejectedCancellationFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key used is "account".
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static FollowOpenAccountRejectedCancellationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FollowOpenAccountRejectedCancellationFragmentArgs __result = new FollowOpenAccountRejectedCancellationFragmentArgs();
    // Presence and null are checked separately, so a missing argument and an explicitly null one
    // give different messages.
    if (savedStateHandle.contains("account")) {
      GetLastOpenAccountResponse account;
      account = (GetLastOpenAccountResponse) savedStateHandle.get("account");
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
  public static FollowOpenAccountRejectedCancellationFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    FollowOpenAccountRejectedCancellationFragmentArgs __result = new FollowOpenAccountRejectedCancellationFragmentArgs();
    // Presence is decided by CoreUiHelpers.hasBundleKey with this class and the key; if it reports
    // the key absent, the required-argument error below is thrown.
    if (CoreUiHelpers.hasBundleKey(FollowOpenAccountRejectedCancellationFragmentArgs.class, bundle, "account")) {
      GetLastOpenAccountResponse account;
      // Checks the account class before reading, since a Bundle can only have stored the account
      // through one of these two interfaces.
      if (!Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) && !Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
        throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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

  private FollowOpenAccountRejectedCancellationFragmentArgs() {
  }

  /**
   * Copies every entry of the given map into this instance's own map, so later changes to the
   * source map do not reach it.
   */
  private FollowOpenAccountRejectedCancellationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public GetLastOpenAccountResponse getAccount() {
    // Casts on read; for instances built by either factory it never returns null.
    return (GetLastOpenAccountResponse) arguments.get("account");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("account")) {
      GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) arguments.get("account");
      // Storage is chosen by the declared class; a null account would also take this branch and be
      // stored as null, though the factories never allow one.
      if (Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) || account == null) {
        __result.putParcelable("account", Parcelable.class.cast(account));
      } else if (Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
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
      if (Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) || account == null) {
        // Stores the same object the Bundle path would, so fromSavedStateHandle can rebuild the
        // args from this handle.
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
    FollowOpenAccountRejectedCancellationFragmentArgs that = (FollowOpenAccountRejectedCancellationFragmentArgs) object;
    // Equality needs the key present in both or in neither, and the two accounts equal by their
    // own equals.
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
    // With account hash 5 the result is 31 * 1 + 5 = 36, and it is 31 when there is no account.
    result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FollowOpenAccountRejectedCancellationFragmentArgs{"
        + "account=" + getAccount()
        + "}";
  }
}
