/*
 * Builds the navigation actions that lead to the charge-package screen. The typed factory takes
 * the account id up front, and the builder adds an optional phone number that getArguments writes
 * as "" when unset. The NoArgs factory sends an empty bundle under a separate action id.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;


public class ChargePackageSelectTypeDirections {
  private ChargePackageSelectTypeDirections() {
  }

  @NonNull
  public static ActionToChargePackageFragment actionToChargePackageFragment(long accountId) {
    return new ActionToChargePackageFragment(accountId);
  }

  @NonNull
  public static NavDirections actionToChargePackageFragmentNoArgs() {
    return new ActionOnlyNavDirections(R.id.actionToChargePackageFragmentNoArgs);
  }

  public static class ActionToChargePackageFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToChargePackageFragment(long accountId) {
        // The constructor always stores accountId, so every instance has the key and
        // getAccountId's unboxing never meets a missing value.
        this.arguments.put("accountId", accountId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToChargePackageFragment setAccountId(long accountId) {
      // Overwrites the id given to the factory, so the last call wins.
      this.arguments.put("accountId", accountId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToChargePackageFragment setPhoneNumber(@NonNull String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // There is no else branch because accountId needs no default: the constructor already
      // guarantees the key.
      if (arguments.containsKey("accountId")) {
        long accountId = (long) arguments.get("accountId");
        __result.putLong("accountId", accountId);
      }
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __result.putString("phoneNumber", phoneNumber);
      } else {
        __result.putString("phoneNumber", "");
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      return R.id.actionToChargePackageFragment;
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
      ActionToChargePackageFragment that = (ActionToChargePackageFragment) object;
      // Phone presence is compared first, so an unset phone and an explicit "" make two actions
      // unequal even though their Bundles match.
      if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
        return false;
      }
      if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
        return false;
      }
      if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
        return false;
      }
      if (getAccountId() != that.getAccountId()) {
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
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      // Folds the long into an int by XORing its high and low 32 bits. For example, accountId 5
      // gives 5, and -1 gives 0 because the two halves cancel.
      result = 31 * result + (int)(getAccountId() ^ (getAccountId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
      // Returns null until setPhoneNumber runs; only getArguments substitutes the empty string.
      return (String) arguments.get("phoneNumber");
    }

    @SuppressWarnings("unchecked")
    public long getAccountId() {
      // The cast unboxes the stored Long. It could throw only if the key were missing, which the
      // constructor prevents.
      return (long) arguments.get("accountId");
    }

    @NonNull
    @Override
    public String toString() {
      // Prints through the getters, so an unset phone shows as null.
      return "ActionChargePackageSelectTypeChargeAndAmountIranCellFragmentToChargePackageFragment(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + ", accountId=" + getAccountId()
          + "}";
    }
  }
}
