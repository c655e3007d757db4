/*
 * Builds the single navigation action from the transaction receipt screen back to the term-deposit
 * list, carrying one optional boolean, isSuccessWithdrawal. The flag lives in a per-instance map
 * filled by a chainable setter. getArguments always writes the key, using false when the setter
 * never ran. equals, hashCode and toString read the same map together with the fixed action id.
 */
package digital.neobank.features.broker.termDeposit.history;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class TermDepositTransactionReceiptFragmentDirections {
  private TermDepositTransactionReceiptFragmentDirections() {
  }

  @NonNull
  public static ActionTermDepositTransactionReceiptFragmentToTermDepositListFragment actionToTermDepositList(
      ) {
    // Each call returns a new object with no flag stored.
    return new ActionTermDepositTransactionReceiptFragmentToTermDepositListFragment();
  }

  public static class ActionTermDepositTransactionReceiptFragmentToTermDepositListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTermDepositTransactionReceiptFragmentToTermDepositListFragment() {
    }

    @Nullable
    public boolean getIsSuccessWithdrawal() {
      return (boolean) arguments.get("isSuccessWithdrawal");
    }

    @Nullable
    public ActionTermDepositTransactionReceiptFragmentToTermDepositListFragment setIsSuccessWithdrawal(
        @Nullable boolean value) {
      arguments.put("isSuccessWithdrawal", value);
      // Returning this lets callers chain the setter onto actionToTermDepositList().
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
      ActionTermDepositTransactionReceiptFragmentToTermDepositListFragment that = (ActionTermDepositTransactionReceiptFragmentToTermDepositListFragment) object;
      // Presence is compared before value, so an unset flag and an explicit false make unequal
      // objects, even though their Bundles are identical.
      if (arguments.containsKey("isSuccessWithdrawal") != that.arguments.containsKey("isSuccessWithdrawal")) {
        return false;
      }
      if (getIsSuccessWithdrawal() != that.getIsSuccessWithdrawal()) {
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
      // With the flag false the first step gives 31 * 1 + 0 = 31, then 31 * 31 + action id, which
      // is 961 plus the id.
      result = 31 * result + ((getIsSuccessWithdrawal()) ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isSuccessWithdrawal")) {
        boolean isSuccessWithdrawal = (boolean) arguments.get("isSuccessWithdrawal");
        __outBundle.putBoolean("isSuccessWithdrawal", isSuccessWithdrawal);
      } else {
        // Keeps the key present for the list destination even when no setter ran.
        __outBundle.putBoolean("isSuccessWithdrawal", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionTermDepositTransactionReceiptFragmentToTermDepositListFragment;
    }

    @Override
    public String toString() {
      return "ActionTermDepositTransactionReceiptFragmentToTermDepositListFragment(actionId=" + getActionId() + "){"
          + "isSuccessWithdrawal=" + getIsSuccessWithdrawal()
          + "}";
    }
  }
}
