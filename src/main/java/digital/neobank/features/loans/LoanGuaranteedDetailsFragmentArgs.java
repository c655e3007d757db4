/*
 * Carries one required non-null string, advanceMoneyId, in a private map. Both factories throw
 * IllegalArgumentException when the key is missing or holds null, so there is no "" default as
 * with the optional arguments. toBundle and toSavedStateHandle write the key only when the map has
 * it. The key name matches the one
 * LoanNavDirections.ActionLoanDetailsToLoanGuaranteedDetails.getArguments writes.
 */
package digital.neobank.features.loans;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class LoanGuaranteedDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LoanGuaranteedDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoanGuaranteedDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoanGuaranteedDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoanGuaranteedDetailsFragmentArgs __result = new LoanGuaranteedDetailsFragmentArgs();
    // Two failures, told apart by message: an absent key throws "is missing…", while a key present
    // with a null value throws "marked as non-null…". Example: a bundle holding advanceMoneyId="7"
    // yields getAdvanceMoneyId() == "7".
    if (CoreUiHelpers.hasBundleKey(LoanGuaranteedDetailsFragmentArgs.class, bundle, "advanceMoneyId")) {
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

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoanGuaranteedDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LoanGuaranteedDetailsFragmentArgs __result = new LoanGuaranteedDetailsFragmentArgs();
    // Same two failures for a SavedStateHandle; contains is true for a key set to null, so the
    // null check is still reached.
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
  @NonNull
  public String getAdvanceMoneyId() {
    // Non-null for factory-built instances; only a map-built instance without the key returns
    // null.
    return (String) arguments.get("advanceMoneyId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // No default branch: without the key the bundle is left empty.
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
    // Without the key nothing is set, and passing the result to fromSavedStateHandle would throw
    // the "is missing" exception.
    if (arguments.containsKey("advanceMoneyId")) {
      String advanceMoneyId = (String) arguments.get("advanceMoneyId");
      __result.set("advanceMoneyId", advanceMoneyId);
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
    LoanGuaranteedDetailsFragmentArgs that = (LoanGuaranteedDetailsFragmentArgs) object;
    // Presence and value are compared separately, mirroring the optional-argument classes.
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
    int result = 1;
    // Example: "7" hashes to 55, giving 31 * 1 + 55 = 86.
    result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoanGuaranteedDetailsFragmentArgs{"
        + "advanceMoneyId=" + getAdvanceMoneyId()
        + "}";
  }
}
