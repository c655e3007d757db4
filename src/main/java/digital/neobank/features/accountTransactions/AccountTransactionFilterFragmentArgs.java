/*
 * Carries the single string argument "ReportRequest" for the transaction filter screen. It is read
 * from a Bundle or a SavedStateHandle and written back to either. When the key is absent on read,
 * the literal default "empty" is stored. A key that is present with a null value is rejected with
 * IllegalArgumentException, so after either factory getReportRequest returns a non-null string.
 */
package digital.neobank.features.accountTransactions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class AccountTransactionFilterFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AccountTransactionFilterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AccountTransactionFilterFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AccountTransactionFilterFragmentArgs __result = new AccountTransactionFilterFragmentArgs();
    // Only key presence is checked here, and the value is then cast to String, so a non-string
    // value under this key throws ClassCastException.
    if (savedStateHandle.contains("ReportRequest")) {
      String ReportRequest = (String) savedStateHandle.get("ReportRequest");
      if (ReportRequest == null) {
        throw new IllegalArgumentException("Argument \"ReportRequest\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ReportRequest", ReportRequest);
    } else {
      __result.arguments.put("ReportRequest", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AccountTransactionFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AccountTransactionFilterFragmentArgs __result = new AccountTransactionFilterFragmentArgs();
    // Key presence is tested through CoreUiHelpers.hasBundleKey rather than on the Bundle
    // directly. getString then returns null for a non-string value, and the next check rejects
    // that null.
    if (CoreUiHelpers.hasBundleKey(AccountTransactionFilterFragmentArgs.class, bundle, "ReportRequest")) {
      String ReportRequest;
      ReportRequest = bundle.getString("ReportRequest");
      if (ReportRequest == null) {
        throw new IllegalArgumentException("Argument \"ReportRequest\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ReportRequest", ReportRequest);
    } else {
      __result.arguments.put("ReportRequest", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReportRequest() {
    return (String) arguments.get("ReportRequest");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The "empty" fallback runs only for an instance whose map lacks the key, which the private
    // map constructor allows; instances built by the factories always take the first branch.
    if (arguments.containsKey("ReportRequest")) {
      String ReportRequest = (String) arguments.get("ReportRequest");
      __result.putString("ReportRequest", ReportRequest);
    } else {
      __result.putString("ReportRequest", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ReportRequest")) {
      String ReportRequest = (String) arguments.get("ReportRequest");
      __result.set("ReportRequest", ReportRequest);
    } else {
      __result.set("ReportRequest", "empty");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AccountTransactionFilterFragmentArgs that = (AccountTransactionFilterFragmentArgs) object;
    // Key presence is checked separately because getReportRequest returns null both for a missing
    // key and for a null value.
    if (arguments.containsKey("ReportRequest") != that.arguments.containsKey("ReportRequest")) {
      return false;
    }
    if (getReportRequest() != null ? !getReportRequest().equals(that.getReportRequest()) : that.getReportRequest() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 plus the string's hash, or exactly 31 when the value is null.
    result = 31 * result + (getReportRequest() != null ? getReportRequest().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccountTransactionFilterFragmentArgs{"
        + "ReportRequest=" + getReportRequest()
        + "}";
  }

  private AccountTransactionFilterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
