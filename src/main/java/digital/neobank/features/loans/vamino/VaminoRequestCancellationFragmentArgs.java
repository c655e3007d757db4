/*
 * Holds the single boolean argument of the request-cancellation screen and moves it between a
 * Bundle, a SavedStateHandle and a typed getter. Both factories read the value if present and
 * otherwise store false. Every instance built by a factory therefore holds the key, and toBundle
 * and toSavedStateHandle write it back under the same name. equals and hashCode depend only on
 * that boolean.
 */
package digital.neobank.features.loans.vamino;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import digital.neobank.core.util.CoreUiHelpers;

public class VaminoRequestCancellationFragmentArgs implements NavArgs {
  /**
   * This map backs every accessor. Values are boxed Booleans under the key
   * "collateralHasToBeGuaranteed".
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private VaminoRequestCancellationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VaminoRequestCancellationFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VaminoRequestCancellationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VaminoRequestCancellationFragmentArgs __result = new VaminoRequestCancellationFragmentArgs();
    // CoreUiHelpers.hasBundleKey decides whether the bundle carries the flag. When it does not,
    // the default false is stored so getCollateralHasToBeGuaranteed can always unbox a value.
    if (CoreUiHelpers.hasBundleKey(VaminoRequestCancellationFragmentArgs.class, bundle, "collateralHasToBeGuaranteed")) {
      boolean collateralHasToBeGuaranteed;
      collateralHasToBeGuaranteed = bundle.getBoolean("collateralHasToBeGuaranteed");
      __result.arguments.put("collateralHasToBeGuaranteed", collateralHasToBeGuaranteed);
    } else {
      __result.arguments.put("collateralHasToBeGuaranteed", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VaminoRequestCancellationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VaminoRequestCancellationFragmentArgs __result = new VaminoRequestCancellationFragmentArgs();
    if (savedStateHandle.contains("collateralHasToBeGuaranteed")) {
        // The value read here is unboxed into a primitive boolean before it is stored.
        boolean collateralHasToBeGuaranteed = savedStateHandle.get("collateralHasToBeGuaranteed");
        __result.arguments.put("collateralHasToBeGuaranteed", collateralHasToBeGuaranteed);
    } else {
        __result.arguments.put("collateralHasToBeGuaranteed", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getCollateralHasToBeGuaranteed() {
    // This unboxing cast relies on the key being present, which both factories ensure by storing
    // false as a fallback.
    return (boolean) arguments.get("collateralHasToBeGuaranteed");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("collateralHasToBeGuaranteed")) {
      boolean collateralHasToBeGuaranteed = (boolean) arguments.get("collateralHasToBeGuaranteed");
      __result.putBoolean("collateralHasToBeGuaranteed", collateralHasToBeGuaranteed);
    } else {
      __result.putBoolean("collateralHasToBeGuaranteed", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("collateralHasToBeGuaranteed")) {
        boolean collateralHasToBeGuaranteed = (boolean) arguments.get("collateralHasToBeGuaranteed");
        __result.set("collateralHasToBeGuaranteed", collateralHasToBeGuaranteed);
    } else {
        __result.set("collateralHasToBeGuaranteed", false);
    }
    return __result;
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }

    VaminoRequestCancellationFragmentArgs that = (VaminoRequestCancellationFragmentArgs) object;
    if (arguments.containsKey("collateralHasToBeGuaranteed") != that.arguments.containsKey("collateralHasToBeGuaranteed")) {
        return false;
    }
    if (getCollateralHasToBeGuaranteed() != that.getCollateralHasToBeGuaranteed()) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked value: true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getCollateralHasToBeGuaranteed() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VaminoRequestCancellationFragmentArgs{"
        + "collateralHasToBeGuaranteed=" + getCollateralHasToBeGuaranteed()
        + "}";
  }
}
