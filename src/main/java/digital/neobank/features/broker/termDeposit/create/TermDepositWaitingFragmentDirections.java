/*
 * Builds the navigation actions that leave the term-deposit waiting screen: one action-only route
 * and two routes that each carry one optional boolean flag. Each factory returns a new object, and
 * its chainable setter stores the flag in a per-instance map. getArguments turns that map into the
 * Bundle passed to the destination, writing false for a flag that was never set. equals and
 * hashCode combine the flag with the fixed action id, so two objects match only when they target
 * the same action with the same flag state.
 */
package digital.neobank.features.broker.termDeposit.create;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class TermDepositWaitingFragmentDirections {
  private TermDepositWaitingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToTermDepositWaitingDefault() {
    // No arguments travel with this action, only the id.
    return new ActionOnlyNavDirections(R.id.termDepositWaitingDefaultAction);
  }

  @NonNull
  public static ActionTermDepositWaitingFragmentToTermDepositInfoFragment actionToTermDepositInfoFragment(
      ) {
    // The returned object has no flag stored yet; call setIsInfo before navigating to pass true.
    return new ActionTermDepositWaitingFragmentToTermDepositInfoFragment();
  }

  @NonNull
  public static ActionTermDepositWaitingFragmentToTermDepositListFragment actionToTermDepositListFragment(
      ) {
    return new ActionTermDepositWaitingFragmentToTermDepositListFragment();
  }

  public static class ActionTermDepositWaitingFragmentToTermDepositInfoFragment implements NavDirections {
    /**
     * Holds only "isInfo", boxed as a Boolean, once setIsInfo has run.
     */
    private final HashMap arguments = new HashMap();

    private ActionTermDepositWaitingFragmentToTermDepositInfoFragment() {
    }

    @Nullable
    public boolean getIsInfo() {
      return (boolean) arguments.get("isInfo");
    }

    @Nullable
    public ActionTermDepositWaitingFragmentToTermDepositInfoFragment setIsInfo(@Nullable boolean value) {
      // Returning this lets the setter be chained directly onto actionToTermDepositInfoFragment().
      arguments.put("isInfo", value);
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
      ActionTermDepositWaitingFragmentToTermDepositInfoFragment that = (ActionTermDepositWaitingFragmentToTermDepositInfoFragment) object;
      // Key presence is compared first. So an object whose flag was never set does not equal one
      // explicitly set to false, even though both produce the same Bundle.
      if (arguments.containsKey("isInfo") != that.arguments.containsKey("isInfo")) {
        return false;
      }
      if (getIsInfo() != that.getIsInfo()) {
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
      // With isInfo true the running value becomes 31 * 1 + 1 = 32, and the next step gives 32 *
      // 31 + action id, which is 992 plus the id.
      result = 31 * result + ((getIsInfo()) ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isInfo")) {
        boolean isInfo = (boolean) arguments.get("isInfo");
        __outBundle.putBoolean("isInfo", isInfo);
      } else {
        // The destination always receives the key, set to false when the setter was not called.
        __outBundle.putBoolean("isInfo", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionTermDepositWaitingFragmentToTermDepositInfoFragment;
    }

    @Override
    public String toString() {
      return "ActionTermDepositWaitingFragmentToTermDepositInfoFragment(actionId=" + getActionId() + "){"
          + "isInfo=" + getIsInfo()
          + "}";
    }
  }

  public static class ActionTermDepositWaitingFragmentToTermDepositListFragment implements NavDirections {
    /**
     * Holds only "isSuccessWithdrawal", once its setter has run.
     */
    private final HashMap arguments = new HashMap();

    private ActionTermDepositWaitingFragmentToTermDepositListFragment() {
    }

    @Nullable
    public boolean getIsSuccessWithdrawal() {
      return (boolean) arguments.get("isSuccessWithdrawal");
    }

    @Nullable
    public ActionTermDepositWaitingFragmentToTermDepositListFragment setIsSuccessWithdrawal(
        @Nullable boolean value) {
      arguments.put("isSuccessWithdrawal", value);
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
      ActionTermDepositWaitingFragmentToTermDepositListFragment that = (ActionTermDepositWaitingFragmentToTermDepositListFragment) object;
      // Same presence-then-value comparison as the info action, so an unset flag and an explicit
      // false are not equal.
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
        // Defaults to false so the list screen always finds the key.
        __outBundle.putBoolean("isSuccessWithdrawal", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionTermDepositWaitingFragmentToTermDepositListFragment;
    }

    @Override
    public String toString() {
      return "ActionTermDepositWaitingFragmentToTermDepositListFragment(actionId=" + getActionId() + "){"
          + "isSuccessWithdrawal=" + getIsSuccessWithdrawal()
          + "}";
    }
  }
}
