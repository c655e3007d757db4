/*
 * Builds the navigation actions that leave the report main page. Two of them carry no arguments
 * and wrap just an action id. The third carries a required account number and mail and turns them
 * into a Bundle in getArguments. equals and hashCode use that argument map and the action id. The
 * last three factories forward to AddressDirections.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.AddressDirections;
import digital.neobank.R;

import java.util.HashMap;

/**
 * Static factories only; the private constructor blocks instantiation.
 */
public class AccountTransactionsReportMainPageDirections {
  private AccountTransactionsReportMainPageDirections() {
  }

  /**
   * ActionOnlyNavDirections carries just the action id and an empty argument Bundle, so the
   * destination receives no values from here.
   */
  @NonNull
  public static NavDirections reportMainPageToRequest() {
    return new ActionOnlyNavDirections(R.id.reportMainPageToRequest);
  }

  /**
   * Both strings are required and null-checked in the constructor, so a null fails here with
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionAccountTransactionsReportMainPageToTransactionReportExportRequestFragment toReportExportRequest(
      @NonNull String accountNo, @NonNull String mail) {
    return new ActionAccountTransactionsReportMainPageToTransactionReportExportRequestFragment(accountNo, mail);
  }

  /**
   * A second argument-free action with its own id, kept apart from reportMainPageToRequest.
   */
  @NonNull
  public static NavDirections reportMainPageToRequestShort() {
    return new ActionOnlyNavDirections(R.id.reportMainPageToRequestShort);
  }

  /**
   * Has the same argument keys as the account-transaction screen's request action, so one
   * destination can read both, but it uses a different action id.
   */
  public static class ActionAccountTransactionsReportMainPageToTransactionReportExportRequestFragment implements NavDirections {
    /**
     * Map from argument name to value. The constructor always fills both keys, so later presence
     * checks always pass.
     */
    private final HashMap arguments = new HashMap();

    /**
     * accountNo is checked and stored before mail, so that error is reported first when both are
     * null.
     */
    @SuppressWarnings("unchecked")
    private ActionAccountTransactionsReportMainPageToTransactionReportExportRequestFragment(
        @NonNull String accountNo, @NonNull String mail) {
      if (accountNo == null) {
        throw new IllegalArgumentException("Argument \"accountNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountNo", accountNo);
      if (mail == null) {
        throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mail", mail);
    }

    /**
     * Replaces the stored value and returns this for chaining, and null is rejected.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAccountTransactionsReportMainPageToTransactionReportExportRequestFragment setAccountNo(
        @NonNull String accountNo) {
      if (accountNo == null) {
        throw new IllegalArgumentException("Argument \"accountNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountNo", accountNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAccountTransactionsReportMainPageToTransactionReportExportRequestFragment setMail(
        @NonNull String mail) {
      if (mail == null) {
        throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mail", mail);
      return this;
    }

    /**
     * No "empty" fallback is needed because both values are required at construction.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("accountNo")) {
        String accountNo = (String) arguments.get("accountNo");
        __outArguments.putString("accountNo", accountNo);
      }
      if (arguments.containsKey("mail")) {
        String mail = (String) arguments.get("mail");
        __outArguments.putString("mail", mail);
      }
      return __outArguments;
    }

    /**
     * Must name an action declared on the report main page in the navigation graph. It differs
     * from the id used for the same arguments on the transaction screen.
     */
    @Override
    public int getActionId() {
      return R.id.accountTransactionsReportMainPageToRequest;
    }

    /**
     * Two actions are equal only if they are the same class, the key presence and values of both
     * arguments match, and the action ids are equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null) {
        return false;
      }
      if (getClass() != object.getClass()) {
        return false;
      }
      final ActionAccountTransactionsReportMainPageToTransactionReportExportRequestFragment other = (ActionAccountTransactionsReportMainPageToTransactionReportExportRequestFragment) object;
      if (this.arguments.containsKey("accountNo") != other.arguments.containsKey("accountNo")) {
        return false;
      }
      if (getAccountNo() != null ? !getAccountNo().equals(other.getAccountNo()) : other.getAccountNo() != null) {
        return false;
      }
      if (this.arguments.containsKey("mail") != other.arguments.containsKey("mail")) {
        return false;
      }
      if (getMail() != null ? !getMail().equals(other.getMail()) : other.getMail() != null) {
        return false;
      }
      if (getActionId() != other.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With accountNo hash a, mail hash m and action id i the result is 29791 + 961a + 31m + i,
     * wrapping on int overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAccountNo() != null ? getAccountNo().hashCode() : 0);
      result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountTransactionsReportMainPageToTransactionReportExportRequestFragment(actionId="
          + getActionId() + "){"
          + "accountNo=" + getAccountNo()
          + ", mail=" + getMail()
          + "}";
    }

    /**
     * Never null here, because the constructor and setter both reject null.
     */
    @NonNull
    public String getAccountNo() {
      return (String) arguments.get("accountNo");
    }

    @NonNull
    public String getMail() {
      return (String) arguments.get("mail");
    }
  }

  /**
   * Pass-through to AddressDirections, mirroring the same three factories on the transaction
   * screen's directions class.
   */
  @NonNull
  public static AddressDirections.ActionGlobalAddress actionAddress() {
    return AddressDirections.actionAddress();
  }

  @NonNull
  public static AddressDirections.ActionGlobalChargePackage actionChargePackage(long destAfterPurchase) {
    // destAfterPurchase is forwarded unchanged.
    return AddressDirections.actionChargePackage(destAfterPurchase);
  }

  @NonNull
  public static NavDirections actionFromAddress() {
    return AddressDirections.actionFromAddress();
  }
}
