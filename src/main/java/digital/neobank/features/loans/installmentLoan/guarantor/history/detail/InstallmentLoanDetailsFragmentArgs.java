/*
 * Reads and writes the one required argument of a details screen, a non-null advanceMoneyId
 * string. Instances come from fromBundle or fromSavedStateHandle, and both throw unless the id is
 * present and non-null. toBundle and toSavedStateHandle write the id back under the same key, so a
 * round trip gives an equal object.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InstallmentLoanDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "advanceMoneyId" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private InstallmentLoanDetailsFragmentArgs() {
  }

  /**
   * Copies every entry of the given map into arguments, so later changes to that map don't change
   * this object.
   */
  @SuppressWarnings("unchecked")
  private InstallmentLoanDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static InstallmentLoanDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InstallmentLoanDetailsFragmentArgs __result = new InstallmentLoanDetailsFragmentArgs();
    // Presence is decided by CoreUiHelpers.hasBundleKey, not bundle.containsKey. A missing key and
    // a key holding null both throw IllegalArgumentException, with different messages, which tells
    // the two cases apart in logs.
    if (CoreUiHelpers.hasBundleKey(InstallmentLoanDetailsFragmentArgs.class, bundle,"advanceMoneyId")) {
      String advanceMoneyId;
      advanceMoneyId = bundle.getString("advanceMoneyId");
      if (advanceMoneyId == null) {
        throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("advanceMoneyId", advanceMoneyId);
    } else {
      throw new IllegalArgumentException("Required argument \"advanceMoneyId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static InstallmentLoanDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InstallmentLoanDetailsFragmentArgs __result = new InstallmentLoanDetailsFragmentArgs();
    // Follows the same rules as fromBundle, but presence is checked with SavedStateHandle.contains
    // directly.
    if (savedStateHandle.contains("advanceMoneyId")) {
      String advanceMoneyId;
      // The generic get returns whatever type is stored, so a non-String value fails here with
      // ClassCastException instead of the IllegalArgumentException used for null.
      advanceMoneyId = savedStateHandle.get("advanceMoneyId");
      if (advanceMoneyId == null) {
        throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("advanceMoneyId", advanceMoneyId);
    } else {
      throw new IllegalArgumentException("Required argument \"advanceMoneyId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAdvanceMoneyId() {
    return (String) arguments.get("advanceMoneyId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present; an instance from either factory always has it, so the
    // Bundle holds the id in those cases.
    if (arguments.containsKey("advanceMoneyId")) {
      String advanceMoneyId = (String) arguments.get("advanceMoneyId");
      __result.putString("advanceMoneyId", advanceMoneyId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("advanceMoneyId")) {
      String advanceMoneyId = (String) arguments.get("advanceMoneyId");
      __result.set("advanceMoneyId", advanceMoneyId);
    }
    return __result;
  }

  /**
   * Equality rests on the id alone, since argument objects carry no action id.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InstallmentLoanDetailsFragmentArgs that = (InstallmentLoanDetailsFragmentArgs) object;
    if (arguments.containsKey("advanceMoneyId") != that.arguments.containsKey("advanceMoneyId")) {
      return false;
    }
    if (getAdvanceMoneyId() != null ? !getAdvanceMoneyId().equals(that.getAdvanceMoneyId()) : that.getAdvanceMoneyId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For an id hash h the result is 31 + h; a null id gives 31.
    int result = 1;
    result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InstallmentLoanDetailsFragmentArgs{"
        + "advanceMoneyId=" + getAdvanceMoneyId()
        + "}";
  }
}
