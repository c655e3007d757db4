/*
 * Builds the NavDirections the loans main page uses to navigate. Most factory methods return an
 * ActionOnlyNavDirections holding just an action id and no arguments. The guarantee action instead
 * returns a nested builder whose one string argument is set by chaining, before navigation reads
 * getArguments and getActionId.
 */
package digital.neobank.features.loans;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class LoansMainPageFragmentDirections {
  /**
   * The constructor is private, so the class is used only through its static methods.
   */
  private LoansMainPageFragmentDirections() {
  }

  /**
   * The ActionOnlyNavDirections factories differ only in the action id they pass, and each carries
   * an empty argument Bundle.
   */
  public static NavDirections actionToLoanInstallmentDetails() {
    return new ActionOnlyNavDirections(R.id.loansMainPageToLoanInstallmentDetails);
  }

  public static NavDirections actionToLoanInfo() {
    return new ActionOnlyNavDirections(R.id.loansMainPageToLoanInfo);
  }

  /**
   * Returns an unset builder. Call setShowGuaranteeRequests on it before navigating, otherwise
   * getArguments supplies an empty string.
   */
  public static ActionLoansMainPageFragment2ToLoanGuaranteeFragment actionToLoanGuaranteeFragment(
      ) {
    return new ActionLoansMainPageFragment2ToLoanGuaranteeFragment();
  }

  public static NavDirections actionToLoanRequest() {
    return new ActionOnlyNavDirections(R.id.loansMainPageToLoanRequest);
  }

  public static NavDirections actionToLoanRepayment() {
    return new ActionOnlyNavDirections(R.id.loansMainPageToLoanRepayment);
  }

  public static NavDirections actionToLoanOverview() {
    return new ActionOnlyNavDirections(R.id.loansMainPageToLoanOverview);
  }

  public static NavDirections actionToLoanHistory() {
    return new ActionOnlyNavDirections(R.id.loansMainPageToLoanHistory);
  }

  public static NavDirections actionToLoanTypes() {
    return new ActionOnlyNavDirections(R.id.loansMainPageToLoanTypes);
  }

  public static class ActionLoansMainPageFragment2ToLoanGuaranteeFragment implements NavDirections {
    /**
     * Raw map holding only arguments that were set. A missing key is what triggers the
     * empty-string default.
     */
    private final HashMap arguments = new HashMap();

    private ActionLoansMainPageFragment2ToLoanGuaranteeFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionLoansMainPageFragment2ToLoanGuaranteeFragment setShowGuaranteeRequests(
        String showGuaranteeRequests) {
      // Stores the value as given, null included, and returns this so calls can be chained. A
      // second call replaces the first.
      this.arguments.put("showGuaranteeRequests", showGuaranteeRequests);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Always writes the key, so the destination finds showGuaranteeRequests whether or not it
      // was set.
      Bundle __result = new Bundle();
      if (arguments.containsKey("showGuaranteeRequests")) {
        String showGuaranteeRequests = (String) arguments.get("showGuaranteeRequests");
        __result.putString("showGuaranteeRequests", showGuaranteeRequests);
      } else {
        __result.putString("showGuaranteeRequests", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.loansMainPageToLoanGuarantee;
    }

    @SuppressWarnings("unchecked")
    public String getShowGuaranteeRequests() {
      return (String) arguments.get("showGuaranteeRequests");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoansMainPageFragment2ToLoanGuaranteeFragment that = (ActionLoansMainPageFragment2ToLoanGuaranteeFragment) object;
      // Key presence is part of equality: an unset builder and one set to null both return null
      // from the getter but are not equal.
      if (arguments.containsKey("showGuaranteeRequests") != that.arguments.containsKey("showGuaranteeRequests")) {
        return false;
      }
      if (getShowGuaranteeRequests() != null ? !getShowGuaranteeRequests().equals(that.getShowGuaranteeRequests()) : that.getShowGuaranteeRequests() != null) {
          return false;
      }
      // getActionId returns the same constant for every instance, so this check always passes
      // between two instances of this class.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: an unset argument gives 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 +
      // actionId. int arithmetic wraps silently on overflow.
      result = 31 * result + (getShowGuaranteeRequests() != null ? getShowGuaranteeRequests().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoansMainPageFragment2ToLoanGuaranteeFragment(actionId=" + getActionId() + "){"
          + "showGuaranteeRequests=" + getShowGuaranteeRequests()
          + "}";
    }
  }
}
