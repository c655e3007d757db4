/*
 * Holds the single required navigation argument, advanceMoneyId, for the guarantor step screen in
 * a private map. The public ways to build it, fromBundle and fromSavedStateHandle, both throw
 * IllegalArgumentException unless the key is present with a non-null value, so any instance they
 * return carries the id. toBundle and toSavedStateHandle write it back under the same key, and
 * equals, hashCode and toString all read it through the getter.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InstallmentLoanGuarantorStepFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; the literal key "advanceMoneyId" has to match across
   * every read and write below.
   */
  private final HashMap arguments = new HashMap();

  private InstallmentLoanGuarantorStepFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InstallmentLoanGuarantorStepFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static InstallmentLoanGuarantorStepFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    InstallmentLoanGuarantorStepFragmentArgs __result = new InstallmentLoanGuarantorStepFragmentArgs();
    // A key that is present but mapped to null is rejected separately from an absent key, so both
    // cases throw, with different messages.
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
  public static InstallmentLoanGuarantorStepFragmentArgs fromBundle(Bundle bundle) {
    InstallmentLoanGuarantorStepFragmentArgs __result = new InstallmentLoanGuarantorStepFragmentArgs();
    // Presence is decided by CoreUiHelpers.hasBundleKey; when it reports the key absent, the else
    // branch throws the missing-argument exception.
    if (CoreUiHelpers.hasBundleKey(InstallmentLoanGuarantorStepFragmentArgs.class, bundle, "advanceMoneyId")) {
      String advanceMoneyId;
      // getString yields null when the stored value is not a String as well as when it is null, so
      // either case ends in the null-value exception.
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
    // The containsKey guard leaves the bundle empty for an instance without the id, though both
    // public factories always store one.
    if (arguments.containsKey("advanceMoneyId")) {
      String advanceMoneyId = (String) arguments.get("advanceMoneyId");
      __result.putString("advanceMoneyId", advanceMoneyId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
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
    InstallmentLoanGuarantorStepFragmentArgs that = (InstallmentLoanGuarantorStepFragmentArgs) object;
    if (arguments.containsKey("advanceMoneyId") != that.arguments.containsKey("advanceMoneyId")) {
      return false;
    }
    // Null-safe comparison: two null ids count as equal, a null and a non-null id do not.
    if (getAdvanceMoneyId() != null ? !getAdvanceMoneyId().equals(that.getAdvanceMoneyId()) : that.getAdvanceMoneyId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeded with 1, so a null id hashes to 31 and the id "ab" (string hash 3105) to 31 + 3105 =
    // 3136, in line with equals, which also compares only the id.
    result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InstallmentLoanGuarantorStepFragmentArgs{"
        + "advanceMoneyId=" + getAdvanceMoneyId()
        + "}";
  }
}
