/*
 * Holds the single argument of the report main page, "accountNumber", and converts it between a
 * Bundle, a SavedStateHandle and a typed getter. Both readers always store a value: the incoming
 * one if the key exists, otherwise the literal "empty". A null stored under the key is rejected
 * with IllegalArgumentException. toBundle and toSavedStateHandle write the value back under the
 * same key, so a round trip keeps it.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class AccountTransactionsReportMainPageArgs implements NavArgs {
  /**
   * Raw map from argument name to value. After fromBundle or fromSavedStateHandle it always
   * contains "accountNumber".
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AccountTransactionsReportMainPageArgs() {
  }

  /**
   * Copies every entry of the given map into this instance's own map with putAll.
   */
  @SuppressWarnings("unchecked")
  private AccountTransactionsReportMainPageArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Builds the args from a navigation Bundle. A key that is present but null fails, while a
   * missing key falls back to "empty".
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static AccountTransactionsReportMainPageArgs fromBundle(@NonNull Bundle bundle) {
    AccountTransactionsReportMainPageArgs __result = new AccountTransactionsReportMainPageArgs();
    String accountNumber;
    // Key presence is decided by CoreUiHelpers.hasBundleKey, which also receives this class,
    // rather than by bundle.containsKey.
    if (CoreUiHelpers.hasBundleKey(AccountTransactionsReportMainPageArgs.class, bundle, "accountNumber")) {
      accountNumber = bundle.getString("accountNumber");
      // A Bundle that holds the key with a null value ends up here and throws instead of storing
      // null.
      if (accountNumber == null) {
        throw new IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountNumber", accountNumber);
    } else {
      // Same default as the sender writes, so a caller that never set an account number and a
      // direct "empty" both read as "empty".
      __result.arguments.put("accountNumber", "empty");
    }
    return __result;
  }

  /**
   * Does the same as fromBundle, but reads from a SavedStateHandle and checks presence with
   * contains.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static AccountTransactionsReportMainPageArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AccountTransactionsReportMainPageArgs __result = new AccountTransactionsReportMainPageArgs();
    String accountNumber;
    if (savedStateHandle.contains("accountNumber")) {
      // The cast to String throws ClassCastException if a value of another type was saved under
      // this key.
      accountNumber = (String) savedStateHandle.get("accountNumber");
      if (accountNumber == null) {
        throw new IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountNumber", accountNumber);
    } else {
      __result.arguments.put("accountNumber", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAccountNumber() {
    // Never returns null for instances built by the two factory methods, since both always store a
    // non-null value.
    return (String) arguments.get("accountNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // The else branch only matters for instances whose map lacks the key; instances from the
    // factories always take the first branch.
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("accountNumber")) {
      String accountNumber = (String) arguments.get("accountNumber");
      __outBundle.putString("accountNumber", accountNumber);
    } else {
      __outBundle.putString("accountNumber", "empty");
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Returns a new SavedStateHandle holding just this one key, with the same "empty" fallback as
    // toBundle.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("accountNumber")) {
      String accountNumber = (String) arguments.get("accountNumber");
      __outSavedStateHandle.set("accountNumber", accountNumber);
    } else {
      __outSavedStateHandle.set("accountNumber", "empty");
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    // Equal when both instances hold the key or both lack it, and the values match, with null
    // matching null.
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (getClass() != object.getClass()) {
      return false;
    }
    final AccountTransactionsReportMainPageArgs other = (AccountTransactionsReportMainPageArgs) object;
    if (this.arguments.containsKey("accountNumber") != other.arguments.containsKey("accountNumber")) {
      return false;
    }
    if (getAccountNumber() != null ? !getAccountNumber().equals(other.getAccountNumber()) : other.getAccountNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With account number hash h the result is 31 + h, which is 31 when the value is null.
    int result = 1;
    result = 31 * result + (getAccountNumber() != null ? getAccountNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccountTransactionsReportMainPageArgs{"
        + "accountNumber=" + getAccountNumber()
        + "}";
  }
}
