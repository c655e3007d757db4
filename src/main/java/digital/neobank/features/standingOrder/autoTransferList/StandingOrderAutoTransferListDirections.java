/*
 * Builds the two navigation actions that leave the auto-transfer list: one to a receipt screen and
 * one to a details screen for transfers that were not done. Each action starts empty from a static
 * factory and is filled through chained setters that return the same instance. Navigation then
 * reads getActionId and getArguments from it. getArguments writes every argument, using an empty
 * transactionId and false for any argument never set, so the destination always finds both keys.
 * equals and hashCode also include the action id.
 */
package digital.neobank.features.standingOrder.autoTransferList;

import digital.neobank.R;


import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class StandingOrderAutoTransferListDirections {
  /**
   * Private so that actions are obtained only through the static factory methods.
   */
  private StandingOrderAutoTransferListDirections() {
  }

  @NonNull
  public static ActionToReceipt actionToReceipt() {
    return new ActionToReceipt();
  }

  @NonNull
  public static ActionToNotDoneDetails actionToNotDoneDetails() {
    return new ActionToNotDoneDetails();
  }

  /**
   * Receipt action carrying a transactionId and an isFromTransaction flag, whose defaults match
   * those read by StandingOrderReceiptFragmentArgs.
   */
  public static class ActionToReceipt implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionToReceipt() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToReceipt setTransactionId(@NonNull String transactionId) {
      // The explicit check enforces @NonNull at runtime, because the annotation alone does not
      // stop a null argument.
      if (transactionId == null) {
        throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToReceipt setIsFromTransaction(boolean isFromTransaction) {
      // The boolean is autoboxed to Boolean when stored in the raw map.
      this.arguments.put("isFromTransaction", isFromTransaction);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An empty string stands in the bundle whenever setTransactionId was never called.
      if (arguments.containsKey("transactionId")) {
        String transactionId = (String) arguments.get("transactionId");
        __result.putString("transactionId", transactionId);
      }
      else {
        __result.putString("transactionId", "");
      }
      if (arguments.containsKey("isFromTransaction")) {
        boolean isFromTransaction = (boolean) arguments.get("isFromTransaction");
        __result.putBoolean("isFromTransaction", isFromTransaction);
      }
      else {
        __result.putBoolean("isFromTransaction", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionToReceipt;
    }

    @SuppressWarnings("unchecked")
    public String getTransactionId() {
      // Returns null when setTransactionId was never called, while getArguments puts "" for the
      // same case.
      return (String) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromTransaction() {
      // Precondition: setIsFromTransaction must have been called first, since the map holds no
      // default for this key.
      return (boolean) arguments.get("isFromTransaction");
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
      ActionToReceipt that = (ActionToReceipt) object;
      // Presence is compared first, so an action whose transactionId was set to "" is not equal to
      // one left unset, even though both yield "" from getArguments.
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      // Null-safe string comparison: two null ids match, and a null id never equals a non-null
      // one.
      if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
        return false;
      }
      if (arguments.containsKey("isFromTransaction") != that.arguments.containsKey("isFromTransaction")) {
        return false;
      }
      if (getIsFromTransaction() != that.getIsFromTransaction()) {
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
      // Worked value: with the id unset and the flag true, result goes 1 → 31 → 31 * 31 + 1 = 962,
      // then 31 * 962 + actionId.
      result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
      result = 31 * result + (getIsFromTransaction() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStandingOrderAutoTransferListFragmentToStandingBorderReceiptFragment(actionId=" + getActionId() + "){"
          + "transactionId=" + getTransactionId()
          + ", isFromTransaction=" + getIsFromTransaction()
          + "}";
    }
  }

  /**
   * Action to the details screen for transfers not done, carrying a transactionId and an
   * isDisabled flag; it has the same structure and defaults as ActionToReceipt.
   */
  public static class ActionToNotDoneDetails implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionToNotDoneDetails() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToNotDoneDetails setTransactionId(@NonNull String transactionId) {
      // Runtime guard behind @NonNull, because a null argument would otherwise be stored silently.
      if (transactionId == null) {
        throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToNotDoneDetails setIsDisabled(boolean isDisabled) {
      this.arguments.put("isDisabled", isDisabled);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("transactionId")) {
        String transactionId = (String) arguments.get("transactionId");
        __result.putString("transactionId", transactionId);
      }
      else {
        // An unset transactionId is sent as an empty string.
        __result.putString("transactionId", "");
      }
      if (arguments.containsKey("isDisabled")) {
        boolean isDisabled = (boolean) arguments.get("isDisabled");
        __result.putBoolean("isDisabled", isDisabled);
      }
      else {
        // An unset isDisabled is sent as false.
        __result.putBoolean("isDisabled", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionToNotDoneDetails;
    }

    @SuppressWarnings("unchecked")
    public String getTransactionId() {
      return (String) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDisabled() {
      // Precondition: setIsDisabled must have been called first, because this unboxing cast has no
      // default to fall back on.
      return (boolean) arguments.get("isDisabled");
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
      ActionToNotDoneDetails that = (ActionToNotDoneDetails) object;
      // Comparing key presence first makes an explicitly set value differ from the same value
      // supplied only as a default.
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
        return false;
      }
      if (arguments.containsKey("isDisabled") != that.arguments.containsKey("isDisabled")) {
        return false;
      }
      if (getIsDisabled() != that.getIsDisabled()) {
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
      // Worked value: with the id "abc" and isDisabled false, result is 31 * (31 +
      // "abc".hashCode()) + 0, then 31 times that plus the action id.
      result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
      result = 31 * result + (getIsDisabled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStandingOrderAutoTransferListFragmentToStandingOrderAutoTransferNotDoneDetailsFragment(actionId=" + getActionId() + "){"
          + "transactionId=" + getTransactionId()
          + ", isDisabled=" + getIsDisabled()
          + "}";
    }
  }
}
