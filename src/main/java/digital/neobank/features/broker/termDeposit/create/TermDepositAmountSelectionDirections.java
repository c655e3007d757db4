/*
 * Builds the navigation actions that leave the term-deposit amount selection screen: one to an
 * info screen with an optional isInfo flag, and two to terms-and-rules screens with a required
 * units count. Each static factory returns a NavDirections object that keeps its arguments by name
 * in a HashMap. getArguments turns that map into a Bundle, and getActionId picks the navigation
 * graph action to run. Setters return the same object so arguments can be chained before
 * navigating, and equals and hashCode take both the argument values and the action id into
 * account.
 */
package digital.neobank.features.broker.termDeposit.create;

import digital.neobank.R;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class TermDepositAmountSelectionDirections {
  private TermDepositAmountSelectionDirections() {
  }

  /**
   * Starts with no isInfo entry, so getArguments writes false unless setIsInfo is called.
   */
  @NonNull
  public static ToInfoArgs toInfo() {
    return new ToInfoArgs();
  }

  /**
   * units is stored at construction, so the Bundle always contains it. This action differs from
   * toTermsAndRules only by its action id, which points at the second terms-and-rules destination.
   */
  @NonNull
  public static ToTermsAndRulesSecondArgs toTermsAndRulesSecond(long units) {
    return new ToTermsAndRulesSecondArgs(units);
  }

  @NonNull
  public static ToTermsAndRulesArgs toTermsAndRules(long units) {
    return new ToTermsAndRulesArgs(units);
  }

  public static class ToInfoArgs implements NavDirections {
    /**
     * Holds argument values boxed under their names, and these keys are the ones written into the
     * Bundle the destination receives.
     */
    private final HashMap arguments = new HashMap();

    private ToInfoArgs() {
    }

    @NonNull
    public ToInfoArgs setIsInfo(boolean isInfo) {
      this.arguments.put("isInfo", isInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A missing isInfo is still written as an explicit false, so the destination always finds
      // the key.
      if (arguments.containsKey("isInfo")) {
        boolean isInfo = (Boolean) arguments.get("isInfo");
        __result.putBoolean("isInfo", isInfo);
      } else {
        __result.putBoolean("isInfo", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_termDepositAmountSelectionFragment_to_termDepositInfoFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsInfo() {
      // Precondition: setIsInfo must have been called, because the stored Boolean is unboxed here
      // without the false default that getArguments applies.
      return (boolean) arguments.get("isInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToInfoArgs that = (ToInfoArgs) object;
      // Two instances are unequal if only one has isInfo stored, even when the stored value is
      // false and both would produce the same Bundle.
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
      // Uses the usual 31-multiplier scheme. With isInfo true the partial result is 31*1 + 1 = 32,
      // and the next step gives 32*31 plus the action id.
      result = 31 * result + (getIsInfo() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTermDepositAmountSelectionFragmentToTermDepositInfoFragment(actionId=" + getActionId() + "){"
          + "isInfo=" + getIsInfo()
          + "}";
    }
  }

  public static class ToTermsAndRulesSecondArgs implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor stores units right away, so instances of this type never lack the key.
     */
    private ToTermsAndRulesSecondArgs(long units) {
      this.arguments.put("units", units);
    }

    @NonNull
    public ToTermsAndRulesSecondArgs setUnits(long units) {
      this.arguments.put("units", units);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Because the constructor always stores the key, this branch always runs and the Bundle
      // carries units as a long.
      if (arguments.containsKey("units")) {
        long units = (Long) arguments.get("units");
        __result.putLong("units", units);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_termDepositAmountSelectionFragment_to_termDepositTermsAndRulesFragment2;
    }

    @SuppressWarnings("unchecked")
    public long getUnits() {
      return (long) arguments.get("units");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTermsAndRulesSecondArgs that = (ToTermsAndRulesSecondArgs) object;
      if (arguments.containsKey("units") != that.arguments.containsKey("units")) {
        return false;
      }
      if (getUnits() != that.getUnits()) {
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
      // Folds the 64-bit units into 32 bits by XORing its high and low halves. For example, units
      // 5 contributes 5, and units 2^32 contributes 1.
      result = 31 * result + (int)(getUnits() ^ (getUnits() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTermDepositAmountSelectionFragmentToTermDepositTermsAndRulesFragment2(actionId=" + getActionId() + "){"
          + "units=" + getUnits()
          + "}";
    }
  }

  /**
   * Handles units the same way as ToTermsAndRulesSecondArgs and only the action id differs. equals
   * rejects an instance of the other class by getClass before any values are compared.
   */
  public static class ToTermsAndRulesArgs implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToTermsAndRulesArgs(long units) {
      this.arguments.put("units", units);
    }

    @NonNull
    public ToTermsAndRulesArgs setUnits(long units) {
      this.arguments.put("units", units);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("units")) {
        long units = (Long) arguments.get("units");
        __result.putLong("units", units);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_termDepositAmountSelectionFragment_to_termDepositTermsAndRulesFragment;
    }

    @SuppressWarnings("unchecked")
    public long getUnits() {
      return (long) arguments.get("units");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTermsAndRulesArgs that = (ToTermsAndRulesArgs) object;
      if (arguments.containsKey("units") != that.arguments.containsKey("units")) {
        return false;
      }
      if (getUnits() != that.getUnits()) {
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
      result = 31 * result + (int)(getUnits() ^ (getUnits() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTermDepositAmountSelectionFragmentToTermDepositTermsAndRulesFragment(actionId=" + getActionId() + "){"
          + "units=" + getUnits()
          + "}";
    }
  }
}
