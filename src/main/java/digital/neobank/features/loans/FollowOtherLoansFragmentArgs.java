/*
 * Carries four optional string arguments (advanceMoneyId, businessProductType, productLoanType,
 * title) for a loans screen in one private HashMap keyed by argument name. Instances come from
 * fromBundle or fromSavedStateHandle, which fill every key and store "" for any key the source
 * lacks. toBundle and toSavedStateHandle turn an instance back into storage form, applying the
 * same "" default. Getters read the map and cast to String, so a key whose stored value is null
 * yields null, not "". equals and hashCode compare the four values, so two instances holding the
 * same values are interchangeable.
 */
package digital.neobank.features.loans;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class FollowOtherLoansFragmentArgs implements NavArgs {
  /**
   * Raw-typed map from argument name to value, so every read is cast to String. Only the factories
   * and the map-copying constructor put entries; no method changes it afterwards.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; both factories fill every key themselves right after calling this.
   */
  private FollowOtherLoansFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FollowOtherLoansFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FollowOtherLoansFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FollowOtherLoansFragmentArgs __result = new FollowOtherLoansFragmentArgs();
    // The presence of advanceMoneyId is decided by CoreUiHelpers.hasBundleKey, while the other
    // three keys use Bundle.containsKey. In every case a missing key stores "" and a present key
    // stores whatever getString returns. Example: a bundle holding only title="X" yields "" for
    // advanceMoneyId, businessProductType and productLoanType, and "X" for title.
    if (CoreUiHelpers.hasBundleKey(FollowOtherLoansFragmentArgs.class, bundle, "advanceMoneyId")) {
      String advanceMoneyId;
      // Bundle.getString returns null when the key maps to null or to a non-String value, which is
      // why the getters are @Nullable.
      advanceMoneyId = bundle.getString("advanceMoneyId");
      __result.arguments.put("advanceMoneyId", advanceMoneyId);
    } else {
      __result.arguments.put("advanceMoneyId", "");
    }
    if (bundle.containsKey("businessProductType")) {
      String businessProductType;
      businessProductType = bundle.getString("businessProductType");
      __result.arguments.put("businessProductType", businessProductType);
    } else {
      __result.arguments.put("businessProductType", "");
    }
    if (bundle.containsKey("productLoanType")) {
      String productLoanType;
      productLoanType = bundle.getString("productLoanType");
      __result.arguments.put("productLoanType", productLoanType);
    } else {
      __result.arguments.put("productLoanType", "");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FollowOtherLoansFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FollowOtherLoansFragmentArgs __result = new FollowOtherLoansFragmentArgs();
    // Same rules as fromBundle, reading from a SavedStateHandle. contains is true for a key set to
    // null, so get can still hand back null.
    if (savedStateHandle.contains("advanceMoneyId")) {
      String advanceMoneyId;
      // get is generic and infers String here, so a stored value of another type throws
      // ClassCastException at this assignment.
      advanceMoneyId = savedStateHandle.get("advanceMoneyId");
      __result.arguments.put("advanceMoneyId", advanceMoneyId);
    } else {
      __result.arguments.put("advanceMoneyId", "");
    }
    if (savedStateHandle.contains("businessProductType")) {
      String businessProductType;
      businessProductType = savedStateHandle.get("businessProductType");
      __result.arguments.put("businessProductType", businessProductType);
    } else {
      __result.arguments.put("businessProductType", "");
    }
    if (savedStateHandle.contains("productLoanType")) {
      String productLoanType;
      productLoanType = savedStateHandle.get("productLoanType");
      __result.arguments.put("productLoanType", productLoanType);
    } else {
      __result.arguments.put("productLoanType", "");
    }
    if (savedStateHandle.contains("title")) {
      String title;
      title = savedStateHandle.get("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getAdvanceMoneyId() {
    // The factories always put "advanceMoneyId", so null here means the source held null; an
    // instance built from a map lacking the key also returns null.
    return (String) arguments.get("advanceMoneyId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getBusinessProductType() {
    return (String) arguments.get("businessProductType");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getProductLoanType() {
    return (String) arguments.get("productLoanType");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes all four keys, substituting "" for an absent one. putString keeps a null value as
    // null rather than replacing it with the default.
    Bundle __result = new Bundle();
    if (arguments.containsKey("advanceMoneyId")) {
      String advanceMoneyId = (String) arguments.get("advanceMoneyId");
      __result.putString("advanceMoneyId", advanceMoneyId);
    } else {
      __result.putString("advanceMoneyId", "");
    }
    if (arguments.containsKey("businessProductType")) {
      String businessProductType = (String) arguments.get("businessProductType");
      __result.putString("businessProductType", businessProductType);
    } else {
      __result.putString("businessProductType", "");
    }
    if (arguments.containsKey("productLoanType")) {
      String productLoanType = (String) arguments.get("productLoanType");
      __result.putString("productLoanType", productLoanType);
    } else {
      __result.putString("productLoanType", "");
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Same as toBundle: each key is set, and null values are stored as given.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("advanceMoneyId")) {
      String advanceMoneyId = (String) arguments.get("advanceMoneyId");
      __result.set("advanceMoneyId", advanceMoneyId);
    } else {
      __result.set("advanceMoneyId", "");
    }
    if (arguments.containsKey("businessProductType")) {
      String businessProductType = (String) arguments.get("businessProductType");
      __result.set("businessProductType", businessProductType);
    } else {
      __result.set("businessProductType", "");
    }
    if (arguments.containsKey("productLoanType")) {
      String productLoanType = (String) arguments.get("productLoanType");
      __result.set("productLoanType", productLoanType);
    } else {
      __result.set("productLoanType", "");
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    } else {
      __result.set("title", "");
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
    FollowOtherLoansFragmentArgs that = (FollowOtherLoansFragmentArgs) object;
    // Key presence is compared before the value for each argument. A map-built instance missing a
    // key therefore differs from one that holds null for it, even though both getters return null.
    if (arguments.containsKey("advanceMoneyId") != that.arguments.containsKey("advanceMoneyId")) {
      return false;
    }
    if (getAdvanceMoneyId() != null ? !getAdvanceMoneyId().equals(that.getAdvanceMoneyId()) : that.getAdvanceMoneyId() != null) {
      return false;
    }
    if (arguments.containsKey("businessProductType") != that.arguments.containsKey("businessProductType")) {
      return false;
    }
    if (getBusinessProductType() != null ? !getBusinessProductType().equals(that.getBusinessProductType()) : that.getBusinessProductType() != null) {
      return false;
    }
    if (arguments.containsKey("productLoanType") != that.arguments.containsKey("productLoanType")) {
      return false;
    }
    if (getProductLoanType() != null ? !getProductLoanType().equals(that.getProductLoanType()) : that.getProductLoanType() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Only the values feed the hash, with null counting as 0. Example: four null values give 1,
    // 31, 961, 29791, 923521. Four "" values give the same 923521 because "".hashCode() is 0,
    // although equals tells the two instances apart.
    int result = 1;
    result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
    result = 31 * result + (getBusinessProductType() != null ? getBusinessProductType().hashCode() : 0);
    result = 31 * result + (getProductLoanType() != null ? getProductLoanType().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // A null value prints as "null"; an empty string leaves nothing after "=".
    return "FollowOtherLoansFragmentArgs{"
        + "advanceMoneyId=" + getAdvanceMoneyId()
        + ", businessProductType=" + getBusinessProductType()
        + ", productLoanType=" + getProductLoanType()
        + ", title=" + getTitle()
        + "}";
  }
}
