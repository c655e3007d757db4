/*
 * Builds typed navigation actions that lead to the renew-request screen, one with no arguments and
 * one carrying a required account. The account action keeps its argument in a map and turns it
 * into a Bundle only when the navigation component asks for one. It chooses Parcelable or
 * Serializable storage by the account class.
 */
package digital.neobank.features.followAccounts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;
import digital.neobank.features.openAccount.GetLastOpenAccountResponse;

import java.io.Serializable;
import java.util.HashMap;

public class FollowAccountsDirections {
  private FollowAccountsDirections() {
  }

  /**
   * Carries no arguments, so the destination gets an empty bundle.
   */
  @NonNull
  public static NavDirections actionToRenewRequestScreenWithoutAccount() {
    return new ActionOnlyNavDirections(R.id.actionToRenewRequestScreenWithoutAccount);
  }

  @NonNull
  public static ActionDeliveryScreenToRenewRequestScreen actionToRenewRequestScreen(
      @NonNull GetLastOpenAccountResponse account) {
    return new ActionDeliveryScreenToRenewRequestScreen(account);
  }

  public static class ActionDeliveryScreenToRenewRequestScreen implements NavDirections {
    /**
     * Holds the account under the key "account"; getAccount reads the same key and getArguments
     * writes it into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionDeliveryScreenToRenewRequestScreen(@NonNull GetLastOpenAccountResponse account) {
      // The @NonNull annotation is not enforced at run time, so a null is rejected here rather
      // than failing later at the destination.
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
    }

    /**
     * Replaces the stored account and returns this, so calls can be chained before navigating.
     */
    @NonNull
    public ActionDeliveryScreenToRenewRequestScreen setAccount(@NonNull GetLastOpenAccountResponse account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
      return this;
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
      ActionDeliveryScreenToRenewRequestScreen that = (ActionDeliveryScreenToRenewRequestScreen) object;
      // Two actions are equal only when both hold or both lack the key, their accounts are equal,
      // and their action ids match.
      if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
        return false;
      }
      if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes the account hash with the action id so that equal actions hash alike; with account
      // hash 5 and action id 7 the result is (31 + 5) * 31 + 7 = 1123.
      result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("account")) {
        GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) arguments.get("account");
        // The branch is picked by the declared account class, not by the object; a null account
        // also goes here and is stored as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) || account == null) {
          __result.putParcelable("account", Parcelable.class.cast(account));
        } else if (Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
          __result.putSerializable("account", Serializable.class.cast(account));
        } else {
          // Reached only when the account class implements neither interface, since a Bundle
          // cannot hold it.
          throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionDeliveryScreenToRenewRequestScreen;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public GetLastOpenAccountResponse getAccount() {
      return (GetLastOpenAccountResponse) arguments.get("account");
    }

    @Override
    public String toString() {
      return "ActionDeliveryScreenToRenewRequestScreen(actionId=" + getActionId() + "){" +
          "account=" + getAccount() +
          "}";
    }
  }
}
