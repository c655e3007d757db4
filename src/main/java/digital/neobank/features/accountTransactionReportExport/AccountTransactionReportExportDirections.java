/*
 * Builds the navigation actions that leave the account-transaction screen. Each static factory
 * returns a NavDirections object that holds an action id and a map of named arguments.
 * getArguments copies that map into a Bundle when the action is performed. Required arguments come
 * in through the factory and are null-checked in the private constructor, while optional ones are
 * added with chained setters. Each optional String argument that was never set is written to the
 * Bundle as the literal "empty". equals and hashCode are built from the same map and the action
 * id, and the last three factories forward to AddressDirections.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.resources2.AddressDirections;
import digital.neobank.R;
import digital.neobank.features.accountTransactions.AccountTransactionDto;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only static factories and nested action types live here, and the private constructor stops
 * anyone from creating an instance.
 */
public class AccountTransactionReportExportDirections {
  private AccountTransactionReportExportDirections() {
  }

  /**
   * Takes no required arguments, so the account number can only be supplied afterwards through
   * setAccountNumber on the returned object.
   */
  @NonNull
  public static ActionAccountTransactionPageToAccountTransactionsReportMainPage accountTransactionPageToReportMainPage() {
    return new ActionAccountTransactionPageToAccountTransactionsReportMainPage();
  }

  /**
   * Both values are required and are checked before they are stored, so a null passed here fails
   * at once with IllegalArgumentException rather than at navigation time.
   */
  @NonNull
  public static ActionAccountTransactionScreenToTransactionReportExportRequestFragment accountTransactionToReportExportRequest(
      @NonNull String accountNo, @NonNull String mail) {
    return new ActionAccountTransactionScreenToTransactionReportExportRequestFragment(accountNo, mail);
  }

  /**
   * The DTO is required: the constructor rejects null even though this parameter carries no
   * annotation.
   */
  @NonNull
  public static ActionAccountTransactionToDescription accountTransactionToDescription(
       AccountTransactionDto accountTransactionDto) {
    return new ActionAccountTransactionToDescription(accountTransactionDto);
  }

  /**
   * The report request string is optional and falls back to "empty" in the Bundle.
   */
  @NonNull
  public static ActionAccountTransactionToFilter accountTransactionToFilter() {
    return new ActionAccountTransactionToFilter();
  }

  /**
   * Action whose two arguments are both required, so getArguments writes no defaults for them.
   */
  public static class ActionAccountTransactionScreenToTransactionReportExportRequestFragment implements NavDirections {
    /**
     * Raw map from argument name to value; a key is present only once a constructor or setter has
     * stored it, and both equals and getArguments test for that presence.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks and stores accountNo before mail, so a call with both null reports accountNo first.
     */
    @SuppressWarnings("unchecked")
    private ActionAccountTransactionScreenToTransactionReportExportRequestFragment(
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
     * The setters overwrite the value stored by the constructor and return this, so calls can be
     * chained; null is rejected exactly as in the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAccountTransactionScreenToTransactionReportExportRequestFragment setAccountNo(@NonNull String accountNo) {
      if (accountNo == null) {
        throw new IllegalArgumentException("Argument \"accountNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountNo", accountNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAccountTransactionScreenToTransactionReportExportRequestFragment setMail(@NonNull String mail) {
      if (mail == null) {
        throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mail", mail);
      return this;
    }

    /**
     * Builds a new Bundle on each call, so changes made to the returned Bundle do not reach the
     * stored arguments.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The constructor always stores both keys, so for this action these checks always pass.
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
     * The id must match an action declared in the navigation graph; the report main page has its
     * own, different id for the same destination.
     */
    @Override
    public int getActionId() {
      return R.id.accountTransactionToReportRequest;
    }

    /**
     * Two actions are equal only if they are the same class, each argument is present on both or
     * on neither, the values are equal with null matching null, and the action ids match.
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
      final ActionAccountTransactionScreenToTransactionReportExportRequestFragment other = (ActionAccountTransactionScreenToTransactionReportExportRequestFragment) object;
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
     * Folds each value into 31 * result + hash. With accountNo hash a, mail hash m and action id i
     * the result is 29791 + 961a + 31m + i, wrapping on int overflow.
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
      return "ActionAccountTransactionScreenToTransactionReportExportRequestFragment(actionId=" + getActionId() + "){" +
               "accountNo=" + getAccountNo() +
               ", mail=" + getMail() +
           "}";
    }

    /**
     * Reads the map directly. Because the constructor requires the value, this never returns null
     * for this action.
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
   * Action that carries a required transaction DTO plus two optional strings, accountNo and
   * textSearch, which default to "empty" in the Bundle.
   */
  public static class ActionAccountTransactionToDescription implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The error message and the map key both use the capitalised name "AccountTransactionDto", and
     * getArguments and the getter must read that same key.
     */
    @SuppressWarnings("unchecked")
    private ActionAccountTransactionToDescription(AccountTransactionDto accountTransactionDto) {
      if (accountTransactionDto == null) {
        throw new IllegalArgumentException("Argument \"AccountTransactionDto\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AccountTransactionDto", accountTransactionDto);
    }

    /**
     * Optional argument. If this is never called, getArguments writes "empty" under this key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAccountTransactionToDescription setAccountNo(@NonNull String accountNo) {
      if (accountNo == null) {
        throw new IllegalArgumentException("Argument \"accountNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountNo", accountNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAccountTransactionToDescription setAccountTransactionDto(AccountTransactionDto accountTransactionDto) {
      if (accountTransactionDto == null) {
        throw new IllegalArgumentException("Argument \"AccountTransactionDto\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AccountTransactionDto", accountTransactionDto);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAccountTransactionToDescription setTextSearch(@NonNull String textSearch) {
      if (textSearch == null) {
        throw new IllegalArgumentException("Argument \"textSearch\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("textSearch", textSearch);
      return this;
    }

    /**
     * Writes all three keys every time: the two strings as real or default values, and the DTO in
     * a form chosen by its class.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("accountNo")) {
        String accountNo = (String) arguments.get("accountNo");
        __outArguments.putString("accountNo", accountNo);
      } else {
        // An accountNo that was never set still reaches the Bundle as the literal "empty", so the
        // destination always finds the key.
        __outArguments.putString("accountNo", "empty");
      }
      // The constructor always stores the DTO, so this branch is always taken.
      if (arguments.containsKey("AccountTransactionDto")) {
        AccountTransactionDto accountTransactionDto = (AccountTransactionDto) arguments.get("AccountTransactionDto");
        // The choice between putParcelable and putSerializable is made at run time from the class
        // of AccountTransactionDto, and a null value takes the Parcelable path.
        if (Parcelable.class.isAssignableFrom(AccountTransactionDto.class) || accountTransactionDto == null) {
          __outArguments.putParcelable("AccountTransactionDto", (Parcelable) Parcelable.class.cast(accountTransactionDto));
        } else if (Serializable.class.isAssignableFrom(AccountTransactionDto.class)) {
          __outArguments.putSerializable("AccountTransactionDto", (Serializable) Serializable.class.cast(accountTransactionDto));
        } else {
          // Reached only when AccountTransactionDto implements neither interface. In that case
          // every call to getArguments fails, not just the calls with unusual values.
          throw new UnsupportedOperationException(AccountTransactionDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("textSearch")) {
        String textSearch = (String) arguments.get("textSearch");
        __outArguments.putString("textSearch", textSearch);
      } else {
        // The same "empty" default as accountNo applies when setTextSearch was never called.
        __outArguments.putString("textSearch", "empty");
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.accountTransactionToDescription;
    }

    /**
     * An action whose optional string was never set does not equal one where it was set explicitly
     * to "empty", because the key-presence check fails, even though both produce the same Bundle.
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
      final ActionAccountTransactionToDescription other = (ActionAccountTransactionToDescription) object;
      if (this.arguments.containsKey("accountNo") != other.arguments.containsKey("accountNo")) {
        return false;
      }
      if (getAccountNo() != null ? !getAccountNo().equals(other.getAccountNo()) : other.getAccountNo() != null) {
        return false;
      }
      if (this.arguments.containsKey("AccountTransactionDto") != other.arguments.containsKey("AccountTransactionDto")) {
        return false;
      }
      // Compares the DTOs with their own equals, so equality here depends on how
      // AccountTransactionDto defines it.
      if (getAccountTransactionDto() != null ? !getAccountTransactionDto().equals(other.getAccountTransactionDto()) : other.getAccountTransactionDto() != null) {
        return false;
      }
      if (this.arguments.containsKey("textSearch") != other.arguments.containsKey("textSearch")) {
        return false;
      }
      if (getTextSearch() != null ? !getTextSearch().equals(other.getTextSearch()) : other.getTextSearch() != null) {
        return false;
      }
      if (getActionId() != other.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Gives the same 31-based fold over accountNo, the DTO, textSearch and the action id, and an
     * unset string adds 0 to the result.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAccountNo() != null ? getAccountNo().hashCode() : 0);
      result = 31 * result + (getAccountTransactionDto() != null ? getAccountTransactionDto().hashCode() : 0);
      result = 31 * result + (getTextSearch() != null ? getTextSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountTransactionToDescription(actionId=" + getActionId() + "){" +
               "accountNo=" + getAccountNo() +
               ", AccountTransactionDto=" + getAccountTransactionDto() +
               ", textSearch=" + getTextSearch() +
           "}";
    }

    /**
     * Reads only the map, so before setAccountNo it returns null rather than the "empty" that
     * getArguments would write.
     */
    @NonNull
    public String getAccountNo() {
      return (String) arguments.get("accountNo");
    }

    @NonNull
    public AccountTransactionDto getAccountTransactionDto() {
      return (AccountTransactionDto) arguments.get("AccountTransactionDto");
    }

    @NonNull
    public String getTextSearch() {
      return (String) arguments.get("textSearch");
    }
  }

  /**
   * Action with a single optional string argument stored under the capitalised key
   * "ReportRequest".
   */
  public static class ActionAccountTransactionToFilter implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAccountTransactionToFilter() {
    }

    /**
     * The map key and the Bundle key are both "ReportRequest", so the receiving side has to read
     * that exact spelling.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAccountTransactionToFilter setReportRequest(@NonNull String reportRequest) {
      if (reportRequest == null) {
        throw new IllegalArgumentException("Argument \"ReportRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ReportRequest", reportRequest);
      return this;
    }

    /**
     * Always produces a Bundle with the key present, holding either the set value or "empty".
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("ReportRequest")) {
        String reportRequest = (String) arguments.get("ReportRequest");
        __outArguments.putString("ReportRequest", reportRequest);
      } else {
        // The default is applied only here; getReportRequest still returns null when nothing was
        // set.
        __outArguments.putString("ReportRequest", "empty");
      }
      return __outArguments;
    }

    /**
     * The action id is the only thing that separates this action from the others in the graph;
     * there are no required arguments to compare.
     */
    @Override
    public int getActionId() {
      return R.id.accountTransactionToFilter;
    }

    /**
     * Two fresh instances with nothing set are equal, because the key is absent from both and both
     * getters return null.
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
      final ActionAccountTransactionToFilter other = (ActionAccountTransactionToFilter) object;
      if (this.arguments.containsKey("ReportRequest") != other.arguments.containsKey("ReportRequest")) {
        return false;
      }
      if (getReportRequest() != null ? !getReportRequest().equals(other.getReportRequest()) : other.getReportRequest() != null) {
        return false;
      }
      if (getActionId() != other.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With report request hash r and action id i the result is 961 + 31r + i. When nothing is set,
     * r is 0 and the result is 961 + i.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getReportRequest() != null ? getReportRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountTransactionToFilter(actionId=" + getActionId() + "){" +
               "ReportRequest=" + getReportRequest() +
           "}";
    }

    /**
     * Returns null until setReportRequest is called.
     */
    @NonNull
    public String getReportRequest() {
      return (String) arguments.get("ReportRequest");
    }
  }

  /**
   * Action to the report main page, carrying an optional account number that defaults to "empty".
   * AccountTransactionsReportMainPageArgs reads the account number back under the same key on the
   * receiving side.
   */
  public static class ActionAccountTransactionPageToAccountTransactionsReportMainPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAccountTransactionPageToAccountTransactionsReportMainPage() {
    }

    /**
     * The key "accountNumber" must stay identical to the key read by
     * AccountTransactionsReportMainPageArgs.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAccountTransactionPageToAccountTransactionsReportMainPage setAccountNumber(
        @NonNull String accountNumber) {
      if (accountNumber == null) {
        throw new IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountNumber", accountNumber);
      return this;
    }

    /**
     * Always writes "accountNumber", so the receiving fromBundle never takes its own default path
     * for a Bundle built here.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("accountNumber")) {
        String accountNumber = (String) arguments.get("accountNumber");
        __outArguments.putString("accountNumber", accountNumber);
      } else {
        // The literal "empty" matches the default that AccountTransactionsReportMainPageArgs
        // applies when the key is missing.
        __outArguments.putString("accountNumber", "empty");
      }
      return __outArguments;
    }

    /**
     * This id points at the report main page destination in the navigation graph.
     */
    @Override
    public int getActionId() {
      return R.id.accountTransactionPageToReportMainPage;
    }

    /**
     * Compares key presence first, so an unset account number and one set explicitly to "empty"
     * are not equal.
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
      final ActionAccountTransactionPageToAccountTransactionsReportMainPage other = (ActionAccountTransactionPageToAccountTransactionsReportMainPage) object;
      if (this.arguments.containsKey("accountNumber") != other.arguments.containsKey("accountNumber")) {
        return false;
      }
      if (getAccountNumber() != null ? !getAccountNumber().equals(other.getAccountNumber()) : other.getAccountNumber() != null) {
        return false;
      }
      if (getActionId() != other.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With account number hash h and action id i the result is 961 + 31h + i, and it is 961 + i
     * when nothing is set.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAccountNumber() != null ? getAccountNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountTransactionPageToAccountTransactionsReportMainPage(actionId=" + getActionId() + "){" +
               "accountNumber=" + getAccountNumber() +
           "}";
    }

    @NonNull
    public String getAccountNumber() {
      return (String) arguments.get("accountNumber");
    }
  }

  /**
   * Passes straight through to AddressDirections, so this screen can use that action without its
   * own copy.
   */
  @NonNull
  public static AddressDirections.ActionGlobalAddress actionAddress() {
    return AddressDirections.actionAddress();
  }

  /**
   * destAfterPurchase is passed on unchanged to AddressDirections.actionChargePackage.
   */
  @NonNull
  public static AddressDirections.ActionGlobalChargePackage actionChargePackage(long destAfterPurchase) {
    return AddressDirections.actionChargePackage(destAfterPurchase);
  }

  /**
   * Returns whatever AddressDirections.actionFromAddress gives, typed only as NavDirections.
   */
  @NonNull
  public static NavDirections actionFromAddress() {
    return AddressDirections.actionFromAddress();
  }
}
