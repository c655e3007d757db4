/*
 * Wraps the single required account argument of the renew-request screen, so the fragment can read
 * it typed and the navigation library can carry it. fromBundle and fromSavedStateHandle validate
 * and load it, throwing IllegalArgumentException when it is missing or null. toBundle and
 * toSavedStateHandle write it under the "account" key that those factories read.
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

public class FollowOpenAccountRenewRequestFragmentArgs implements NavArgs {
  /**
   * Values are stored untyped and cast back on each read; "account" is the only key.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static FollowOpenAccountRenewRequestFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FollowOpenAccountRenewRequestFragmentArgs __result = new FollowOpenAccountRenewRequestFragmentArgs();
    // Unlike fromBundle, this path makes no Parcelable or Serializable check and relies on the
    // cast alone.
    if (savedStateHandle.contains("account")) {
      GetLastOpenAccountResponse account;
      account = (GetLastOpenAccountResponse) savedStateHandle.get("account");
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("account", account);
    } else {
      // Thrown because the argument has no default to fall back on.
      throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FollowOpenAccountRenewRequestFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FollowOpenAccountRenewRequestFragmentArgs __result = new FollowOpenAccountRenewRequestFragmentArgs();
    // Presence is decided by CoreUiHelpers.hasBundleKey; when it reports the key absent, the else
    // branch throws.
    if (CoreUiHelpers.hasBundleKey(FollowOpenAccountRenewRequestFragmentArgs.class, bundle, "account")) {
      GetLastOpenAccountResponse account;
      // The account class must implement Parcelable or Serializable for a Bundle to have held it,
      // so the check runs before the value is read.
      if (!Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) && !Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
        throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      account = (GetLastOpenAccountResponse) bundle.get("account");
      // A present key with a null value is rejected as well, which keeps the account non-null in
      // every built instance.
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("account", account);
    } else {
      throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  private FollowOpenAccountRenewRequestFragmentArgs() {
  }

  /**
   * Copies all entries of the given map into a fresh map owned by this instance.
   */
  private FollowOpenAccountRenewRequestFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public GetLastOpenAccountResponse getAccount() {
    // Never null for instances from the factories, since both refuse a null account.
    return (GetLastOpenAccountResponse) arguments.get("account");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("account")) {
      GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) arguments.get("account");
      // Chooses putParcelable when the class is Parcelable; for example, a Serializable-only
      // account class skips to putSerializable below.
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
    // Without the key the handle stays empty, which fromSavedStateHandle would reject as a missing
    // argument.
    if (arguments.containsKey("account")) {
      GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) arguments.get("account");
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
    FollowOpenAccountRenewRequestFragmentArgs that = (FollowOpenAccountRenewRequestFragmentArgs) object;
    // Compares key presence first, then the accounts with their own equals, guarding against null
    // on both sides.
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
    // Consistent with equals: equal accounts give equal hashes, and an account hashing to 0 and no
    // account both yield 31.
    result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FollowOpenAccountRenewRequestFragmentArgs{"
        + "account=" + getAccount()
        + "}";
  }
}
