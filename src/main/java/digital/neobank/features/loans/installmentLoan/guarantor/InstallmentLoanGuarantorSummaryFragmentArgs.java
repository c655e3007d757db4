/*
 * Carries the summary screen's one required navigation argument, advanceMoneyId, in a private map.
 * The public ways to build it, fromBundle and fromSavedStateHandle, both demand the key with a
 * non-null value and throw IllegalArgumentException otherwise, so any instance they return holds
 * the id. The bundle key is the same one StepFragmentDirections.ToSummaryAction writes, so that
 * action's arguments can be read back here; toBundle and toSavedStateHandle write the id out
 * again, and equals, hashCode and toString depend on the id alone.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InstallmentLoanGuarantorSummaryFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; every access uses the literal key advanceMoneyId, so renaming it
   * in one place breaks the round trip.
   */
  private final HashMap arguments = new HashMap();

  private InstallmentLoanGuarantorSummaryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InstallmentLoanGuarantorSummaryFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static InstallmentLoanGuarantorSummaryFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    InstallmentLoanGuarantorSummaryFragmentArgs __result = new InstallmentLoanGuarantorSummaryFragmentArgs();
    // Absent key and null value are separate failures: the else branch covers the first, the inner
    // check the second.
    if (savedStateHandle.contains("advanceMoneyId")) {
      String advanceMoneyId;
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
  public static InstallmentLoanGuarantorSummaryFragmentArgs fromBundle(Bundle bundle) {
    InstallmentLoanGuarantorSummaryFragmentArgs __result = new InstallmentLoanGuarantorSummaryFragmentArgs();
    // Key presence is decided by CoreUiHelpers.hasBundleKey; a false result goes straight to the
    // missing-argument exception.
    if (CoreUiHelpers.hasBundleKey(InstallmentLoanGuarantorSummaryFragmentArgs.class, bundle, "advanceMoneyId")) {
      String advanceMoneyId;
      // A value stored under the key that is not a String comes back from getString as null and is
      // rejected the same way as a real null.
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
  public String getAdvanceMoneyId() {
    return (String) arguments.get("advanceMoneyId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("advanceMoneyId")) {
      String advanceMoneyId = (String) arguments.get("advanceMoneyId");
      __result.putString("advanceMoneyId", advanceMoneyId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Writes only when the id is present, which every instance built by the public factories
    // satisfies.
    if (arguments.containsKey("advanceMoneyId")) {
      String advanceMoneyId = (String) arguments.get("advanceMoneyId");
      __result.set("advanceMoneyId", advanceMoneyId);
    }
    return __result;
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
    InstallmentLoanGuarantorSummaryFragmentArgs that = (InstallmentLoanGuarantorSummaryFragmentArgs) object;
    if (arguments.containsKey("advanceMoneyId") != that.arguments.containsKey("advanceMoneyId")) {
      return false;
    }
    // Two null ids compare equal; otherwise String.equals decides.
    if (getAdvanceMoneyId() != null ? !getAdvanceMoneyId().equals(that.getAdvanceMoneyId()) : that.getAdvanceMoneyId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For the id "ab" this gives 31 × 1 + 3105 = 3136; a null id gives 31.
    result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InstallmentLoanGuarantorSummaryFragmentArgs{"
        + "advanceMoneyId=" + getAdvanceMoneyId()
        + "}";
  }
}
