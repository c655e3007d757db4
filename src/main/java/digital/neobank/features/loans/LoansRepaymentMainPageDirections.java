/*
 * Builds the NavDirections the loans repayment main page uses to leave for other destinations.
 * Seven factory methods return an ActionOnlyNavDirections that carries just an action id. The
 * follow-other-loans action instead returns a nested builder with four optional string arguments,
 * set by chained calls and read by navigation through getArguments and getActionId. Unset
 * arguments reach the destination as empty strings.
 */
package digital.neobank.features.loans;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class LoansRepaymentMainPageDirections {
  /**
   * The constructor is private, so the class is used only through its static methods.
   */
  private LoansRepaymentMainPageDirections() {
  }

  /**
   * Returns a builder with no arguments set. Chain the setters before navigating, since every
   * unset argument becomes an empty string in the Bundle.
   */
  public static ActionLoansRepaymentMainPageToFollowOtherLoansFragment2 actionLoansRepaymentMainPageToFollowOtherLoansFragment2(
      ) {
    return new ActionLoansRepaymentMainPageToFollowOtherLoansFragment2();
  }

  /**
   * The ActionOnlyNavDirections returned here and by the methods below carries an action id and an
   * empty argument Bundle.
   */
  public static NavDirections actionLoansRepaymentMainPageToVaminoSettlementNav() {
    return new ActionOnlyNavDirections(R.id.loansRepaymentToVaminoSettlementNav);
  }

  public static NavDirections actionLoansRepaymentMainPageToVaminoFollowNav() {
    return new ActionOnlyNavDirections(R.id.loansRepaymentToVaminoFollowNav);
  }

  public static NavDirections actionToLoanInstallmentDetails() {
    return new ActionOnlyNavDirections(R.id.loansRepaymentToLoanInstallmentDetails);
  }

  public static NavDirections actionToLoanInfo() {
    return new ActionOnlyNavDirections(R.id.loansRepaymentToLoanInfo);
  }

  public static NavDirections actionToLoanGuaranteeRequest() {
    return new ActionOnlyNavDirections(R.id.loansRepaymentToLoanGuaranteeRequest);
  }

  public static NavDirections actionToLoanRequest() {
    return new ActionOnlyNavDirections(R.id.loansRepaymentToLoanRequest);
  }

  public static NavDirections actionToLoanTypes() {
    return new ActionOnlyNavDirections(R.id.loansRepaymentToLoanTypes);
  }

  public static class ActionLoansRepaymentMainPageToFollowOtherLoansFragment2 implements NavDirections {
    /**
     * Raw map keyed by argument name. Only keys whose setter was called are present, and that
     * presence is what getArguments and equals test.
     */
    private final HashMap arguments = new HashMap();

    private ActionLoansRepaymentMainPageToFollowOtherLoansFragment2() {
    }

    @SuppressWarnings("unchecked")
    public ActionLoansRepaymentMainPageToFollowOtherLoansFragment2 setAdvanceMoneyId(
        String advanceMoneyId) {
      // Each setter stores the value as given, null included, replaces any earlier value for the
      // same key and returns this for chaining.
      this.arguments.put("advanceMoneyId", advanceMoneyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionLoansRepaymentMainPageToFollowOtherLoansFragment2 setBusinessProductType(
        String businessProductType) {
      this.arguments.put("businessProductType", businessProductType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionLoansRepaymentMainPageToFollowOtherLoansFragment2 setProductLoanType(
        String productLoanType) {
      this.arguments.put("productLoanType", productLoanType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionLoansRepaymentMainPageToFollowOtherLoansFragment2 setTitle(
        String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each of the four keys is always written, so the destination sees all of them. Worked
      // example: after only setTitle("A"), the Bundle holds advanceMoneyId "", businessProductType
      // "", productLoanType "" and title "A".
      Bundle __result = new Bundle();
      if (arguments.containsKey("advanceMoneyId")) {
        String advanceMoneyId = (String) arguments.get("advanceMoneyId");
        __result.putString("advanceMoneyId", advanceMoneyId);
      } else {
        __result.putString("advanceMoneyId", "");
      }
      if (arguments.containsKey("businessProductType")) {
        String businessProductType = (String) arguments.get("businessProductType");
        __result.putString("businessProductType", businessProductType);
      } else {
        __result.putString("businessProductType", "");
      }
      if (arguments.containsKey("productLoanType")) {
        String productLoanType = (String) arguments.get("productLoanType");
        __result.putString("productLoanType", productLoanType);
      } else {
        __result.putString("productLoanType", "");
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A fixed action id shared by every instance of this builder.
      return R.id.loansRepaymentToFollowOtherLoans;
    }

    @SuppressWarnings("unchecked")
    public String getAdvanceMoneyId() {
      // Each getter returns null for an argument that was never set, while getArguments would emit
      // an empty string for it.
      return (String) arguments.get("advanceMoneyId");
    }

    @SuppressWarnings("unchecked")
    public String getBusinessProductType() {
      return (String) arguments.get("businessProductType");
    }

    @SuppressWarnings("unchecked")
    public String getProductLoanType() {
      return (String) arguments.get("productLoanType");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoansRepaymentMainPageToFollowOtherLoansFragment2 that = (ActionLoansRepaymentMainPageToFollowOtherLoansFragment2) object;
      // For each argument, key presence is checked before the value. An unset argument and one
      // explicitly set to null therefore make two builders unequal, although both getters return
      // null.
      if (arguments.containsKey("advanceMoneyId") != that.arguments.containsKey("advanceMoneyId")) {
        return false;
      }
      if (getAdvanceMoneyId() != null ? !getAdvanceMoneyId().equals(that.getAdvanceMoneyId()) : that.getAdvanceMoneyId() != null) {
          return false;
      }
      if (arguments.containsKey("businessProductType") != that.arguments.containsKey("businessProductType")) {
        return false;
      }
      if (getBusinessProductType() != null ? !getBusinessProductType().equals(that.getBusinessProductType()) : that.getBusinessProductType() != null) {
          return false;
      }
      if (arguments.containsKey("productLoanType") != that.arguments.containsKey("productLoanType")) {
        return false;
      }
      if (getProductLoanType() != null ? !getProductLoanType().equals(that.getProductLoanType()) : that.getProductLoanType() != null) {
          return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
          return false;
      }
      // Always equal between two instances of this class, since getActionId returns a constant.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each null argument adds 0 after multiplying by 31. Worked example with all four unset: the
      // result goes from 1 to 31, 961, 29791, then 923521. The last step gives 31 * 923521 +
      // actionId = 28629151 + actionId, wrapping on int overflow.
      result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
      result = 31 * result + (getBusinessProductType() != null ? getBusinessProductType().hashCode() : 0);
      result = 31 * result + (getProductLoanType() != null ? getProductLoanType().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Null arguments print as null, not as the empty string getArguments would send.
      return "ActionLoansRepaymentMainPageToFollowOtherLoansFragment2(actionId=" + getActionId() + "){"
          + "advanceMoneyId=" + getAdvanceMoneyId()
          + ", businessProductType=" + getBusinessProductType()
          + ", productLoanType=" + getProductLoanType()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
