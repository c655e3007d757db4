/*
 * Builds the single navigation action from the term-deposit terms-and-rules screen to the contract
 * screen, carrying the chosen units as a long. toContract creates a ToContractArgs whose argument
 * map already holds units, and setUnits may replace that value before navigating. getArguments
 * copies it into the Bundle under the key units.
 */
package digital.neobank.features.broker.termDeposit.create;

import digital.neobank.R;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class TermsAndRulesDirections {
  private TermsAndRulesDirections() {
  }

  @NonNull
  public static ToContractArgs toContract(long units) {
    return new ToContractArgs(units);
  }

  public static class ToContractArgs implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToContractArgs(long units) {
      // Storing units here means getUnits can unbox it without a missing-key failure.
      this.arguments.put("units", units);
    }

    @NonNull
    public ToContractArgs setUnits(long units) {
      this.arguments.put("units", units);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present for this class, so the Bundle always carries units.
      if (arguments.containsKey("units")) {
        long units = (Long) arguments.get("units");
        __result.putLong("units", units);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_termDepositTermsAndRulesFragment_to_termDepositContractFragment;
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
      ToContractArgs that = (ToContractArgs) object;
      // Equality needs matching key presence, the same units and the same action id.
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
      // units is folded to 32 bits by XOR of its high and low halves. For example, units 3 yields
      // 31*1 + 3 = 34 before the action id is mixed in.
      result = 31 * result + (int)(getUnits() ^ (getUnits() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTermDepositTermsAndRulesFragmentToTermDepositContractFragment(actionId=" + getActionId() + "){"
          + "units=" + getUnits()
          + "}";
    }
  }
}
