/*
 * Builds the navigation actions that leave the guarantor step screen. Six of them are
 * argument-free ActionOnlyNavDirections around fixed action ids; the summary action is the nested
 * ToSummaryAction, which keeps the required advanceMoneyId in a map and writes it into the
 * argument bundle under the key that the summary screen's argument class reads back. Null ids are
 * refused whenever the action is built or changed, so every ToSummaryAction holds a non-null id.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class StepFragmentDirections {
  private StepFragmentDirections() {
  }

  public static NavDirections actionToTermAndRules() {
    return new ActionOnlyNavDirections(R.id.action_step_to_term_and_rules);
  }

  public static NavDirections actionToTransactionPin() {
    return new ActionOnlyNavDirections(R.id.action_step_to_transaction_pin);
  }

  public static NavDirections actionToDigitalSign() {
    return new ActionOnlyNavDirections(R.id.action_step_to_digital_sign);
  }

  /**
   * The only factory here that takes an argument; a null id throws IllegalArgumentException from
   * the ToSummaryAction constructor.
   */
  public static ToSummaryAction actionToSummary(String advanceMoneyId) {
    return new ToSummaryAction(advanceMoneyId);
  }

  /** The guarantor's guide (the left icon). */
  public static NavDirections actionToGuide() {
    return new ActionOnlyNavDirections(R.id.action_step_to_guide);
  }

  /** Back to the guarantee requests (the close icon, the back key). */
  public static NavDirections actionToRequests() {
    return new ActionOnlyNavDirections(R.id.action_step_to_requests);
  }

  public static NavDirections actionToRequestCancellation() {
    return new ActionOnlyNavDirections(R.id.action_step_to_request_cancellation);
  }

  public static class ToSummaryAction implements NavDirections {
    /**
     * Keyed by argument name; always holds advanceMoneyId after construction, since both writers
     * reject null first.
     */
    private final HashMap arguments = new HashMap();

    private ToSummaryAction(String advanceMoneyId) {
      if (advanceMoneyId == null) {
        throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("advanceMoneyId", advanceMoneyId);
    }

    @SuppressWarnings("unchecked")
    public ToSummaryAction setAdvanceMoneyId(String advanceMoneyId) {
      if (advanceMoneyId == null) {
        throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("advanceMoneyId", advanceMoneyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("advanceMoneyId")) {
        String advanceMoneyId = (String) arguments.get("advanceMoneyId");
        __result.putString("advanceMoneyId", advanceMoneyId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_installmentLoanGuarantorStepFragment_to_installmentLoanGuarantorSummaryFragment;
    }

    @SuppressWarnings("unchecked")
    public String getAdvanceMoneyId() {
      return (String) arguments.get("advanceMoneyId");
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
      ToSummaryAction that = (ToSummaryAction) object;
      if (arguments.containsKey("advanceMoneyId") != that.arguments.containsKey("advanceMoneyId")) {
        return false;
      }
      if (getAdvanceMoneyId() != null ? !getAdvanceMoneyId().equals(that.getAdvanceMoneyId()) : that.getAdvanceMoneyId() != null) {
        return false;
      }
      // Two actions are equal only when both the id and the action id match; getActionId returns a
      // constant, so for two ToSummaryAction objects the id alone decides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
      // With the id "ab" (string hash 3105) the first step gives 31 + 3105 = 3136 and this step 31
      // × 3136 + actionId = 97216 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInstallmentLoanGuarantorStepFragmentToInstallmentLoanGuarantorSummaryFragment("
          + "actionId=" + getActionId()
          + "){"
          + "advanceMoneyId=" + getAdvanceMoneyId()
          + "}";
    }
  }
}
