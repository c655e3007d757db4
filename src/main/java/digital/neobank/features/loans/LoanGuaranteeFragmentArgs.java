/*
 * Carries one optional argument, showGuaranteeRequests, held as a String in a private map. Both
 * factories store "" when the source lacks the key, and the stored value, possibly null, when it
 * is present. Both writers emit "" for an absent key, so every Bundle or SavedStateHandle they
 * produce holds the key. The getter, equals and hashCode read that single entry.
 */
package digital.neobank.features.loans;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class LoanGuaranteeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LoanGuaranteeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoanGuaranteeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoanGuaranteeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoanGuaranteeFragmentArgs __result = new LoanGuaranteeFragmentArgs();
    // Presence is decided by CoreUiHelpers.hasBundleKey. Example: an empty bundle gives
    // getShowGuaranteeRequests() == "", while a bundle mapping the key to null gives null.
    if (CoreUiHelpers.hasBundleKey(LoanGuaranteeFragmentArgs.class, bundle, "showGuaranteeRequests")) {
      String showGuaranteeRequests;
      showGuaranteeRequests = bundle.getString("showGuaranteeRequests");
      __result.arguments.put("showGuaranteeRequests", showGuaranteeRequests);
    } else {
      __result.arguments.put("showGuaranteeRequests", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoanGuaranteeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LoanGuaranteeFragmentArgs __result = new LoanGuaranteeFragmentArgs();
    // contains is true for a key set to null, so a stored null passes through unchanged.
    if (savedStateHandle.contains("showGuaranteeRequests")) {
      String showGuaranteeRequests;
      showGuaranteeRequests = savedStateHandle.get("showGuaranteeRequests");
      __result.arguments.put("showGuaranteeRequests", showGuaranteeRequests);
    } else {
      __result.arguments.put("showGuaranteeRequests", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getShowGuaranteeRequests() {
    // null only when the source stored null, or when a map-built instance lacks the key.
    return (String) arguments.get("showGuaranteeRequests");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("showGuaranteeRequests")) {
      String showGuaranteeRequests = (String) arguments.get("showGuaranteeRequests");
      // putString stores a null value as null; the "" default applies only to a missing key.
      __result.putString("showGuaranteeRequests", showGuaranteeRequests);
    } else {
      __result.putString("showGuaranteeRequests", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("showGuaranteeRequests")) {
      String showGuaranteeRequests = (String) arguments.get("showGuaranteeRequests");
      __result.set("showGuaranteeRequests", showGuaranteeRequests);
    } else {
      __result.set("showGuaranteeRequests", "");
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
    LoanGuaranteeFragmentArgs that = (LoanGuaranteeFragmentArgs) object;
    // Presence is compared first, so an absent key and a null value are not equal.
    if (arguments.containsKey("showGuaranteeRequests") != that.arguments.containsKey("showGuaranteeRequests")) {
      return false;
    }
    if (getShowGuaranteeRequests() != null ? !getShowGuaranteeRequests().equals(that.getShowGuaranteeRequests()) : that.getShowGuaranteeRequests() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null value and "" both hash to 31 * 1 + 0 = 31, though equals separates them; "a"
    // gives 31 + 97 = 128.
    result = 31 * result + (getShowGuaranteeRequests() != null ? getShowGuaranteeRequests().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoanGuaranteeFragmentArgs{"
        + "showGuaranteeRequests=" + getShowGuaranteeRequests()
        + "}";
  }
}
