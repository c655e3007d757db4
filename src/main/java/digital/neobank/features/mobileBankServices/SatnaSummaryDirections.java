/*
 * Builds navigation actions from the Satna summary screen to the transaction PIN screen. One
 * factory returns an argument-free action. The other returns a SatnaSummaryToPinAction that is
 * seeded with a required type and id, can be changed through chained setters, and turns its
 * argument map into a Bundle on request. Equality and hashing include every argument and the
 * action id, so actions that differ only in arguments are not equal.
 */
package digital.neobank.features.mobileBankServices;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class SatnaSummaryDirections {
  private SatnaSummaryDirections() {
  }

  @NonNull
  public static NavDirections actionToPinScreen() {
    // Has no arguments and a resource id distinct from the one SatnaSummaryToPinAction returns
    // from getActionId.
    return new ActionOnlyNavDirections(R.id.resourceIdSatnaSummaryToPin);
  }

  @NonNull
  public static SatnaSummaryToPinAction createAction(@NonNull String transactionType,
      long transactionId) {
    return new SatnaSummaryToPinAction(transactionType, transactionId);
  }

  public static class SatnaSummaryToPinAction implements NavDirections {
    /**
     * Maps each argument name to its boxed value: a String, a Long or a Boolean.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SatnaSummaryToPinAction(@NonNull String transactionType, long transactionId) {
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionType", transactionType);
      this.arguments.put("transactionId", transactionId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SatnaSummaryToPinAction setTransactionType(@NonNull String transactionType) {
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionType", transactionType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SatnaSummaryToPinAction setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SatnaSummaryToPinAction setSaveDestination(boolean saveDestination) {
      this.arguments.put("saveDestination", saveDestination);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies every present argument into a new Bundle and fills saveDestination with false when
      // it was never set, matching the PIN screen's default.
      Bundle __result = new Bundle();
      if (arguments.containsKey("transactionType")) {
        String transactionType = (String) arguments.get("transactionType");
        __result.putString("transactionType", transactionType);
      }
      if (arguments.containsKey("transactionId")) {
        long transactionId = (long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      if (arguments.containsKey("saveDestination")) {
        boolean saveDestination = (boolean) arguments.get("saveDestination");
        __result.putBoolean("saveDestination", saveDestination);
      } else {
        __result.putBoolean("saveDestination", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.resourceIdSatnaToPinAction;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTransactionType() {
      return (String) arguments.get("transactionType");
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      return (long) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    public boolean getSaveDestination() {
      return (boolean) arguments.get("saveDestination");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SatnaSummaryToPinAction that = (SatnaSummaryToPinAction) object;
      if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
        return false;
      }
      if (getTransactionType() != null ? !getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
        return false;
      }
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      if (getTransactionId() != that.getTransactionId()) {
        return false;
      }
      if (arguments.containsKey("saveDestination") != that.arguments.containsKey("saveDestination")) {
        return false;
      }
      if (getSaveDestination() != that.getSaveDestination()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes type, id, flag and action id with the multiplier 31; the id is folded by XORing its
      // upper half into its lower half, so an id of 7 adds 7.
      int __result = 1;
      __result = 31 * __result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
      __result = 31 * __result + (int)(getTransactionId() ^ (getTransactionId() >>> 32));
      __result = 31 * __result + (getSaveDestination() ? 1 : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionSatnaSummeryScreenToTransactionPinScreen(actionId=" + getActionId() + "){"
          + "transactionType=" + getTransactionType()
          + ", transactionId=" + getTransactionId()
          + ", saveDestination=" + getSaveDestination()
          + "}";
    }
  }
}
