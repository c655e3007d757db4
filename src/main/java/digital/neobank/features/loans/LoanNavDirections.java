/*
 * Builds navigation directions from the loan details screen to two destinations, each needing one
 * non-null string. loanId goes to the multiple-installment payment screen and advanceMoneyId to
 * the guaranteed-details screen. The static factories call private constructors that validate the
 * value and store it in a per-instance map, and a setter replaces it under the same null check.
 * getArguments turns the map into a Bundle, and getActionId supplies the resource id that
 * NavController.navigate reads alongside it.
 */
package digital.neobank.features.loans;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class LoanNavDirections {
  private LoanNavDirections() {
  }

  @NonNull
  public static ActionLoanDetailsToInstallmentLoanMultipleInstallmentPayment actionLoanDetailsToInstallmentLoanMultipleInstallmentPayment(
      @NonNull String loanId) {
    return new ActionLoanDetailsToInstallmentLoanMultipleInstallmentPayment(loanId);
  }

  @NonNull
  public static ActionLoanDetailsToLoanGuaranteedDetails actionLoanDetailsToLoanGuaranteedDetails(
      @NonNull String advanceMoneyId) {
    return new ActionLoanDetailsToLoanGuaranteedDetails(advanceMoneyId);
  }

  public static class ActionLoanDetailsToInstallmentLoanMultipleInstallmentPayment implements NavDirections {
    /**
     * Holds only "loanId". The constructor and setter both reject null, so after construction the
     * key is always present and non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoanDetailsToInstallmentLoanMultipleInstallmentPayment(@NonNull String loanId) {
      // @NonNull does not stop a null at run time; this check throws IllegalArgumentException
      // before anything is stored.
      if (loanId == null) {
        throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loanId", loanId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoanDetailsToInstallmentLoanMultipleInstallmentPayment setLoanId(
        @NonNull String loanId) {
      if (loanId == null) {
        throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
      }
      // Replaces the value in place and returns this for chaining. Example:
      // actionLoanDetailsToInstallmentLoanMultipleInstallmentPayment("a").setLoanId("b").getLoanId()
      // returns "b".
      this.arguments.put("loanId", loanId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on each call, so changes a caller makes to it do not reach this object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("loanId")) {
        String loanId = (String) arguments.get("loanId");
        __result.putString("loanId", loanId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_loanDetailsFragment_to_installmentLoanMultipleInstallmentPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLoanDetailsToInstallmentLoanMultipleInstallmentPayment that = (ActionLoanDetailsToInstallmentLoanMultipleInstallmentPayment) object;
      // Both objects share a class and the action id is constant, so in practice only loanId can
      // make two instances differ.
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: a loanId of "" gives 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId.
      int result = 1;
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label is printed as shown and includes the numeric action id before the argument.
      return "ActionLoanDetailsFragmentToInstallmentLoanMultipleInstallmentPaymentFragment(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + "}";
    }
  }

  public static class ActionLoanDetailsToLoanGuaranteedDetails implements NavDirections {
    /**
     * Holds only "advanceMoneyId", kept non-null by the same checks as the other action class.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoanDetailsToLoanGuaranteedDetails(@NonNull String advanceMoneyId) {
      // Throws before storing, so no instance can exist without a non-null advanceMoneyId.
      if (advanceMoneyId == null) {
        throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("advanceMoneyId", advanceMoneyId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoanDetailsToLoanGuaranteedDetails setAdvanceMoneyId(
        @NonNull String advanceMoneyId) {
      if (advanceMoneyId == null) {
        throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the previous value and returns this; a null argument throws and leaves the old
      // value in place.
      this.arguments.put("advanceMoneyId", advanceMoneyId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Written under the same key that LoanGuaranteedDetailsFragmentArgs reads.
      Bundle __result = new Bundle();
      if (arguments.containsKey("advanceMoneyId")) {
        String advanceMoneyId = (String) arguments.get("advanceMoneyId");
        __result.putString("advanceMoneyId", advanceMoneyId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_loanDetailsFragment_to_loanGuaranteedDetailsFragment;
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
      ActionLoanDetailsToLoanGuaranteedDetails that = (ActionLoanDetailsToLoanGuaranteedDetails) object;
      // The action id check that follows is constant per class, so advanceMoneyId decides
      // equality.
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
      // Example: "7" hashes to 55, giving 31 * 1 + 55 = 86 and then 86 * 31 + actionId = 2666 +
      // actionId.
      result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoanDetailsFragmentToLoanGuaranteedDetailsFragment(actionId=" + getActionId() + "){"
          + "advanceMoneyId=" + getAdvanceMoneyId()
          + "}";
    }
  }
}
