/*
 * Carries the one navigation argument, loanAccountNumber, into the settlement invoice screen. It
 * is read from a Bundle or a SavedStateHandle into a private map, and written back out to either
 * form. Both factories store an empty string when the key is absent and throw when the key holds
 * null, so after either factory the getter returns a non-null String. Equality, hashing and
 * toString all go through that one value.
 */
package digital.neobank.features.advanceMoney;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class AdvanceMoneySettlementInvoiceFragmentArgs implements NavArgs {
  /**
   * Key-to-value store for the arguments; each factory puts "loanAccountNumber" into it, so the
   * key is present on every instance they return.
   */
  private final HashMap arguments = new HashMap();

  private AdvanceMoneySettlementInvoiceFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AdvanceMoneySettlementInvoiceFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later puts on either map do not
    // affect the other.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AdvanceMoneySettlementInvoiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AdvanceMoneySettlementInvoiceFragmentArgs __result = new AdvanceMoneySettlementInvoiceFragmentArgs();
    // A present key with a null value is rejected rather than defaulted; only a missing key falls
    // back to "" below.
    if (CoreUiHelpers.hasBundleKey(AdvanceMoneySettlementInvoiceFragmentArgs.class,bundle, "loanAccountNumber")) {
      String loanAccountNumber;
      loanAccountNumber = bundle.getString("loanAccountNumber");
      if (loanAccountNumber == null) {
        throw new IllegalArgumentException("Argument \"loanAccountNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("loanAccountNumber", loanAccountNumber);
    } else {
      // The default keeps getLoanAccountNumber non-null, so callers can pass the value on without
      // a null check.
      __result.arguments.put("loanAccountNumber", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AdvanceMoneySettlementInvoiceFragmentArgs fromSavedStateHandle(@NonNull
      SavedStateHandle savedStateHandle) {
    AdvanceMoneySettlementInvoiceFragmentArgs __result = new AdvanceMoneySettlementInvoiceFragmentArgs();
    // Applies the same present-null-throws and absent-defaults-to-"" rule as fromBundle, so both
    // sources give the same result for the same input.
    if (savedStateHandle.contains("loanAccountNumber")) {
      String loanAccountNumber;
      loanAccountNumber = (String) savedStateHandle.get("loanAccountNumber");
      if (loanAccountNumber == null) {
        throw new IllegalArgumentException("Argument \"loanAccountNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("loanAccountNumber", loanAccountNumber);
    } else {
      __result.arguments.put("loanAccountNumber", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLoanAccountNumber() {
    // The cast is unchecked; the factories only ever store a String here.
    return (String) arguments.get("loanAccountNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch writes "" so that fromBundle(toBundle()) gives back an equal instance even
    // when the map lacks the key.
    if (arguments.containsKey("loanAccountNumber")) {
      String loanAccountNumber = (String) arguments.get("loanAccountNumber");
      __result.putString("loanAccountNumber", loanAccountNumber);
    } else {
      __result.putString("loanAccountNumber", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("loanAccountNumber")) {
      String loanAccountNumber = (String) arguments.get("loanAccountNumber");
      __result.set("loanAccountNumber", loanAccountNumber);
    } else {
      __result.set("loanAccountNumber", "");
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
    AdvanceMoneySettlementInvoiceFragmentArgs that = (AdvanceMoneySettlementInvoiceFragmentArgs) object;
    // Key presence is compared before the values, so an instance holding the key with a null value
    // is not equal to one without the key.
    if (arguments.containsKey("loanAccountNumber") != that.arguments.containsKey("loanAccountNumber")) {
      return false;
    }
    if (getLoanAccountNumber() != null ? !getLoanAccountNumber().equals(that.getLoanAccountNumber()) : that.getLoanAccountNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For an empty account number this gives 31 * 1 + "".hashCode() = 31 + 0 = 31, the same result
    // as for a null value.
    result = 31 * result + (getLoanAccountNumber() != null ? getLoanAccountNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdvanceMoneySettlementInvoiceFragmentArgs{"
        + "loanAccountNumber=" + getLoanAccountNumber()
        + "}";
  }
}
