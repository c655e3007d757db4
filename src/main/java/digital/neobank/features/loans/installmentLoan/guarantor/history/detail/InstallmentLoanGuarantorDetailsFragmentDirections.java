/*
 * Builds the navigation directions that leave the guarantor details screen. Two of them carry no
 * arguments and are made with ActionOnlyNavDirections; the third goes to the step screen with a
 * non-null advanceMoneyId. The step directions keep the id in a private map and copy it into a new
 * Bundle on each getArguments call, and base equality and hashing on that id and the action id.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history.detail;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class InstallmentLoanGuarantorDetailsFragmentDirections {
  private InstallmentLoanGuarantorDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToGuarantorDetails() {
    // ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so nothing
    // is passed with this action.
    return new ActionOnlyNavDirections(R.id.action_installmentLoanGuarantorDetailsFragment_self);
  }

  @NonNull
  /** The guarantor's guide (the toolbar's guide icon). */
  public static NavDirections actionToGuarantorGuide() {
    return new ActionOnlyNavDirections(R.id.action_details_to_guarantor_guide);
  }

  /**
   * Unlike the two factories above, this one returns a typed object, so the id can be read with
   * getAdvanceMoneyId or replaced with setAdvanceMoneyId before navigating; a null id throws
   * IllegalArgumentException.
   */
  public static ActionDetailsToStep actionToGuarantorStep(@NonNull String advanceMoneyId) {
    return new ActionDetailsToStep(advanceMoneyId);
  }

  public static class ActionDetailsToStep implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDetailsToStep(@NonNull String advanceMoneyId) {
      if (advanceMoneyId == null) {
        throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("advanceMoneyId", advanceMoneyId);
    }

    /**
     * Returns this for chaining; a null throws before the map changes, so the previous id is kept.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDetailsToStep setAdvanceMoneyId(@NonNull String advanceMoneyId) {
      if (advanceMoneyId == null) {
        throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("advanceMoneyId", advanceMoneyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call and puts the id in with putString under "advanceMoneyId",
      // the same key name InstallmentLoanDetailsFragmentArgs reads.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("advanceMoneyId")) {
        String advanceMoneyId = (String) arguments.get("advanceMoneyId");
        __outBundle.putString("advanceMoneyId", advanceMoneyId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This id differs from the one in the requests screen's step directions, so the two can
      // carry the same advanceMoneyId yet hash differently.
      return R.id.action_installmentLoanGuarantorDetailsFragment_to_installmentLoanGuarantorStepFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAdvanceMoneyId() {
      return (String) arguments.get("advanceMoneyId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailsToStep that = (ActionDetailsToStep) object;
      if (arguments.containsKey("advanceMoneyId") != that.arguments.containsKey("advanceMoneyId")) {
        return false;
      }
      if (getAdvanceMoneyId() != null ? !getAdvanceMoneyId().equals(that.getAdvanceMoneyId()) : that.getAdvanceMoneyId() != null) {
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
      // For an id hash h and an action id a the result is 961 + 31h + a, wrapping on overflow; a
      // null id gives 961 + a.
      result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the details and step screens in full, not the nested class name
      // ActionDetailsToStep.
      return "ActionInstallmentLoanGuarantorDetailsFragmentToInstallmentLoanGuarantorStepFragment(actionId=" + getActionId() + "){"
          + "advanceMoneyId=" + getAdvanceMoneyId()
          + "}";
    }
  }
}
